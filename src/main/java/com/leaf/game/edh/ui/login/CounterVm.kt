/*
 * Runs two independent one-second countdowns, each an RxJava interval observed on the main thread
 * that decrements its own StateFlow. Int.MAX_VALUE marks a countdown as not running. Starting a
 * countdown first clears any existing one, so each counter has only one live subscription. A
 * countdown that reaches zero clears itself back to the sentinel.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.BaseVm
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

class CounterVm : BaseVm() {


    var timerDispose: Disposable? = null
    /**
     * Holds Int.MAX_VALUE while idle; while running it goes from the start value down to 0.
     */
    val timerCountDown: MutableStateFlow<Int> = MutableStateFlow(Int.MAX_VALUE)

    var screenP2timerDispose: Disposable? = null
    val screenP2timerCountDown: MutableStateFlow<Int> = MutableStateFlow(Int.MAX_VALUE)


    /**
     * With the default of 10, ten ticks bring the value to 0, and the eleventh tick about a second
     * later resets it to Int.MAX_VALUE.
     */
    fun initTimerCountDown(startSeconds: Int = 10) {
        // Without this, a second call would leave two intervals decrementing the same flow, so the
        // count would drop twice per second.
        clearTimer()
        timerCountDown.value = startSeconds
        timerDispose = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (timerCountDown.value > 0) {
                    timerCountDown.value--
                } else {
                    clearTimer()
                }
            }
    }

    fun initScreenP2TimerCountDown(startSeconds: Int = 60) {
        clearScreenP2Timer()
        screenP2timerCountDown.value = startSeconds
        screenP2timerDispose = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (screenP2timerCountDown.value > 0) {
                    screenP2timerCountDown.value--
                } else {
                    clearScreenP2Timer()
                }
            }
    }

    fun isTimerCleared(): Boolean {
        // Compares against half of Int.MAX_VALUE instead of testing equality, so any value in that
        // upper range counts as cleared.
        return this.timerCountDown.value > Int.MAX_VALUE / 2
    }

    fun isTimerCounting(): Boolean {
        return !isTimerCleared()
    }

    fun isTimerScreenP2Cleared(): Boolean {
        return this.screenP2timerCountDown.value > Int.MAX_VALUE / 2
    }

    fun clearTimer() {
        timerCountDown.value = Int.MAX_VALUE
        if (timerDispose != null && !timerDispose!!.isDisposed) {
            timerDispose?.dispose()
        }
        // Nulling the reference makes the null check above skip dispose on the next clear.
        timerDispose = null
    }

    fun clearScreenP2Timer() {
        screenP2timerCountDown.value = Int.MAX_VALUE
        if (screenP2timerDispose != null && !screenP2timerDispose!!.isDisposed) {
            screenP2timerDispose?.dispose()
        }
        screenP2timerDispose = null
    }
}
