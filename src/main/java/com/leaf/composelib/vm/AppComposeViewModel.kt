/*
 * Holds app-wide UI state and debounces click handlers. The flutter-load and fragment-lifecycle
 * getters return the mutable flows themselves, so callers can both read and write them.
 * debounceClick stores a lambda, and a collector started at construction runs it.
 */
package com.leaf.composelib.vm

import androidx.lifecycle.ViewModel
import com.leaf.composelib.ext.FcLifecycleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppComposeViewModel : ViewModel() {
    private val isFlutterViewLoad = MutableStateFlow(false)
    fun isFlutterViewLoad() = isFlutterViewLoad
    private val fragmentLifecycleState = MutableStateFlow<FcLifecycleState>(FcLifecycleState.None)
    fun getFragmentLifecycleState() = fragmentLifecycleState

    /**
     * Starts as an empty lambda, so the collector's first run does nothing.
     */
    private val debounceState = MutableStateFlow<() -> Unit>({})

    init {
        // Runs the latest click on the main thread, then resets it after 250 ms so clicks in between are dropped
        GlobalScope.launch {
            debounceState.collect {
                withContext(Dispatchers.Main) {
                    it()
                }
                withContext(Dispatchers.IO) {
                    delay(250)
                    debounceState.value = {}
                }
            }
        }
    }

    /**
     * Only the lambda stored last before the collector resumes will run.
     */
    fun debounceClick(call: () -> Unit) {
        debounceState.value = call
    }

}
