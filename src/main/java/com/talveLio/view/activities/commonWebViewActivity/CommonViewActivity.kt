/*
 * Builds a WebView as the whole screen and loads the link that the saved configuration gives for
 * the requested page type.
 */
package com.talveLio.view.activities.commonWebViewActivity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.talveLio.controller.sharedPreferences.PrefData

/*Shows, in a WebView, the link that the saved configuration gives for the "webViewType" extra*/
class CommonViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mWebView = WebView(this)
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        mWebView.webViewClient = WebViewClient()
        setContentView(mWebView)

        val mType = intent?.extras?.getString("webViewType")
        // Until HomeServiceClass has saved a configuration, the screen stays blank.
        val mConfiguration = PrefData.getStringPrefs(this, "key_configuration") ?: return
        val mLink = JsonParser.parseString(mConfiguration).asJsonObject.get(mType)
        // A type with no entry in the configuration leaves the page empty.
        if (mLink != null) mWebView.loadUrl(mLink.asString)
    }
}
