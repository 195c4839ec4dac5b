/*
 * Opens a URL in a WebView under a title bar, both read from intent extras that jumpTo sets. The
 * status bar handling matches the other screens, and JavaScript is enabled before the page loads.
 */
package com.jalvanor.ai.common.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvanor.ai.R
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import kotlin.LazyThreadSafetyMode

class WebViewActivity : AppCompatActivity() {
    /**
     * Read on first use, after onCreate, when the intent is available. It stays null if the extra
     * is absent.
     */
    private val url: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("url") }
    /**
     * The non-null assertion throws if the activity is started without a "title" extra. jumpTo
     * always supplies one.
     */
    private val pageTitle: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("title")!! }

    companion object {
        /**
         * The keys "title" and "url" must match the names read by the lazy properties above.
         */
        fun jumpTo(c: Activity, url: String, title: String) {
            val intent = Intent(c, WebViewActivity::class.java)

            intent.putExtra("title", title)
            intent.putExtra("url", url)
            c.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        init()

    }


    fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // Pads the inflated root by the status bar height so the title bar is not drawn under the
        // transparent bar.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            setTopPadding(it, getStatusBarHeight(this))
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = pageTitle
        findViewById<WebView>(R.id.wv).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wv).webChromeClient = WebChromeClient()
        // Setting a WebViewClient keeps link navigation inside this WebView.
        findViewById<WebView>(R.id.wv).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        // Loading happens last, after JavaScript and the clients are configured, so the first page
        // already runs with those settings.
        findViewById<WebView>(R.id.wv).loadUrl(url)

    }
}
