/*
 * Shows centered toasts with a custom layout from any caller. appToast switches to the main thread
 * and, on one shared ToastView, rebuilds the Toast and its text view, sets the message, then shows
 * it. The setters and show act through nullable fields, so they do nothing until intiToast has
 * run.
 */
package com.leaf.game.edh.view

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToastView {
    companion object {
        private val ContentID = R.id.toast_text
        private val LayoutID = R.layout.toast_layout
    }

    private var toast: Toast? = null
    private var textView: TextView? = null

    /**
     * Each call creates a new Toast and replaces the previous reference. The inflated layout's
     * text view is kept so setTextView can change the message.
     */
    fun intiToast() {
        toast = Toast.makeText(ComposeLibApp.instance, "", Toast.LENGTH_SHORT)
        val view = LayoutInflater.from(ComposeLibApp.instance)
            .inflate(LayoutID, null, false)
        textView = view.findViewById(ContentID)
        toast?.view = view
        toast?.setGravity(Gravity.CENTER, 0, 0)
    }

    fun setGravity(gravity: Int) {
        toast?.setGravity(gravity, 0, 0)
    }

    fun show() {
        toast?.show()
    }

    fun setShowTime(time: Int) {
        toast?.duration = time
    }

    fun setTextView(msg: String) {
        textView?.text = msg
    }

}

/**
 * One instance is shared by every appToast call and is created on first use.
 */
private val toastView: ToastView by lazy {  ToastView() }

fun appToast(msg : String) {
    // Toasts are built and shown on the main thread, which is why this uses Dispatchers.Main.
    GlobalScope.launch(Dispatchers.Main) {
        toastView.apply {
            intiToast()
            setTextView(msg)
            show()
        }
    }
}
