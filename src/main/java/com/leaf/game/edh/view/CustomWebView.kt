package com.leaf.game.edh.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Root view of layout view_web (ViewWebBinding); MyWebView and MyWebHtmlView load into it.
 */
class CustomWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
