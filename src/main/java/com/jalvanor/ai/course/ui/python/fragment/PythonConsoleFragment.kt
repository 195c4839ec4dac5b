/*
 * Shows program output in a WebView that loads a bundled console page, and implements CodeConsole
 * so callers can push a result string into that page through its setCodeResult JavaScript
 * function. initView must run before console is called, because it enables JavaScript and loads
 * the page that defines the function.
 */
package com.jalvanor.ai.course.ui.python.fragment

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CodeConsole
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_python_console.*

import java.net.URLEncoder

/**
 *Main: 该片段用于包含html运行结果页面。
**/
class PythonConsoleFragment : LazyFragment(), CodeConsole {

    override fun console(result: String) {
        // URLEncoder would encode spaces as "+", so each space is first swapped for the {{%20}}
        // token; e.g. "a b" becomes "a{{%20}}b" and then "a%7B%7B%2520%7D%7Db".
        val result2 = result.replace(" ", "{{%20}}")
        Logger.i("运行结果$result")
        // Encoding also keeps quotes and line breaks in the output from ending the JavaScript
        // string literal early.
        val jsCode = "javascript:setCodeResult(\"" + URLEncoder.encode(result2, "UTF-8") + "\")"
        wv.evaluateJavascript(jsCode) {
        }
    }

    override fun initView() {
        wv.settings.run {
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
        }
        wv.webChromeClient = WebChromeClient()
        wv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        wv.loadUrl("file:///android_asset/console/index.html")
    }

    override fun getData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_python_console

    companion object {
        fun newInstance(): PythonConsoleFragment {
            return PythonConsoleFragment()
        }
    }
}
