/*
 * Events of type T go from sendEvent callers into handle one at a time, through a rendezvous
 * channel drained by a coroutine on Dispatchers.Default. A periodic timer calls cleanWork, which
 * counts idle ticks while the subclass-managed runningList and readyList are empty, and calls
 * doRelease once the count passes maxEmptyCount. doRelease closes the channel, so the next
 * sendEvent rebuilds the channel and scope, restarts the timer and then sends.
 */
package com.leaf.mxnetlib.base

import android.content.Context
import java.util.Timer
import kotlin.collections.ArrayDeque
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

open class BaseEventTaskHandler<T>(context: Context) {
    var initialized = false
    var scope: CoroutineScope? = null
    private var timer: Timer? = null
    var context: Context = context
    private val tagName = javaClass.simpleName
    open val TAG: String get() = tagName
    protected var currentEmptyRunCount = 0
    val maxEmptyCount = 30
    open val workInterval: Long = 2000L
    protected val runningList = ArrayDeque<T>()
    protected val readyList = ArrayDeque<T>()

    internal var eventChannel = Channel<T>()

    init {
        eventHandlerInit()
    }


    /**
     * A workInterval of zero or less skips the timer but still marks the handler initialized.
     */
    protected open fun xInit() {
        if (initialized) return
        if (workInterval > 0L) {
            if (timer != null) {
                timer?.cancel()
            }
            // Fires at once, then every workInterval ms on a non-daemon thread named after TAG.
            timer = timer(TAG, false, 0, workInterval) {
                cleanWork()
            }
        }
        initialized = true
    }


    // Releases the handler once it has stayed idle for more than maxEmptyCount timer ticks.
    protected open fun cleanWork() {
        if (runningList.isEmpty() && readyList.isEmpty()) {
            // With the defaults (2000 ms, 30), release happens on the 31st empty tick counted
            // since the last release, about 60 s after the first.
            if (++currentEmptyRunCount > maxEmptyCount) {
                doRelease()
            }
        }
    }

    fun sendEvent(event: T) {
        try {
            if (!initialized) xInit()
            if (scope == null) eventHandlerInit()
            if (!eventChannel.isClosedForSend) {
                // Channel() is rendezvous, so await returns only after the collector has taken the
                // event; the calling thread blocks until then.
                runBlocking {
                    scope?.async {
                        eventChannel.send(event)
                    }?.await()
                }
            } else {
                // The channel was closed by a release; rebuild everything before sending.
                doRelease()
                eventHandlerInit()
                xInit()
                runBlocking {
                    scope?.async {
                        eventChannel.send(event)
                    }?.await()
                }
            }
        } catch (ex: Exception) {
            // Any failure drops the event and leaves a fresh channel with initialized false, so
            // the next sendEvent restarts the timer.
            doRelease()
            eventHandlerInit()
        }
    }

    protected open fun eventHandlerInit() {
        // Closing the old channel ends the previous collector's flow; consumeAsFlow allows only
        // one collection, so each cycle needs a new channel.
        eventChannel.close()
        eventChannel = Channel()
        scope = CoroutineScope(Dispatchers.Default + Job())
        scope?.launch {
            eventChannel.consumeAsFlow().collectLatest {
                handle(it)
            }
        }
    }

    protected open fun doRelease() {
        currentEmptyRunCount = 0
        timer?.cancel()
        eventChannel.close()
        initialized = false
    }

    /**
     * Override point, called on a Default-dispatcher coroutine for each event taken from the
     * channel.
     */
    protected open fun handle(it: T) {
    }
}
