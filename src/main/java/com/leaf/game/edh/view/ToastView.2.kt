package com.leaf.game.edh.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private val toastView: ToastView by lazy {  ToastView() }

fun appToast(msg : String) {
    // Hops to the main thread so callers on any thread can show a toast.
    GlobalScope.launch(Dispatchers.Main) {
        toastView.apply {
            intiToast()
            setTextView(msg)
            show()
        }
    }
}
