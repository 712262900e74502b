/*
 * Makes selected page buttons call native bridges and keeps navigation under the app's control. On
 * each resource load it re-attaches click handlers that call Wanna.close() or Done.doneAction(),
 * which the page expects to exist as objects. Every navigation request goes through one handler.
 * mx-scheme links are consumed, with an OAuth URL opened in an external browser, and all other
 * URLs are reloaded in the same WebView.
 */
package com.evrerio.us.ui.wallet.elements

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import org.json.JSONObject

class WannaWebClient : WebViewClient() {
    /**
     * Runs for every loaded resource, so the handlers are reassigned many times per page. Each
     * script is sent on its own, so a missing element only throws inside its own snippet.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('cancel').onclick = function() { Wanna.close(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('cancel-button').onclick = function() { Wanna.close(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.querySelector(\'.clickexit\').onclick = function() { Wanna.close(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('complete-withdraw').onclick = function() { Done.doneAction(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('not-now').onclick = function() { Wanna.close(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('try-again').onclick = function() { Done.doneAction(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('close').onclick = function() { Wanna.close(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('return-wallet').onclick = function() { Done.doneAction(); } } )()"
        )
        view?.loadUrl(
            "javascript:(function f() { document.getElementById('deposit-try-again').onclick = function() { Wanna.close(); } } )()"
        )
        super.onLoadResource(view, url)
    }

    /**
     * This older-API entry point and the overload below both go through handleUri, so behaviour
     * matches across API levels.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val uri = Uri.parse(url)
        return handleUri(view, uri)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url
        return handleUri(view, url)
    }

    private fun handleUri(webView: WebView, uri: Uri): Boolean {
        // Both branches return true, so the WebView never follows a link by itself.
        if (uri.scheme == "mx") {
            try {
                // Reads JSON from the metadata query parameter. Its url field is opened in a
                // browser app only when its scheme is http or https, compared case-insensitively.
                // Any other scheme is silently ignored.
                if (uri.path == "/oauthRequested") {
                    val metadata = JSONObject(uri.getQueryParameter("metadata"))
                    val url: Uri = Uri.parse(metadata.getString("url"))
                    val scheme = url.scheme?.lowercase()
                    if (scheme == "https" || scheme == "http") {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        webView.context.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                println("MX:Error with OAuth URL ${e.message}")
            }
            return true
        }
        // URLs with any scheme other than mx are loaded into this WebView.
        webView.loadUrl(uri.toString())
        return true
    }
}
