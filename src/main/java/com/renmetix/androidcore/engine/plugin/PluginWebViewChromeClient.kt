package com.renmetix.androidcore.engine.plugin

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.renmetix.androidcore.AppComponents

/**
 * Chrome client of the plugin web views: the page's console goes to the log.
 */
class PluginWebViewChromeClient(private val appComponents: AppComponents) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("PluginWebView", "${consoleMessage.sourceId()}:${consoleMessage.lineNumber()} ${consoleMessage.message()}")
        return true
    }
}
