/*
 * Renders a lesson's HTML fragment, passed in through the arguments, inside a WebView wrapped in a
 * fixed page shell. The shell's onload script wires images to an image-opening bridge and pre
 * blocks to a touch bridge. That touch bridge in turn decides whether parent views may intercept
 * touches on the WebView. newInstance stores the fragment under the "content" key that the lazy
 * property reads back.
 */
package com.jalvanor.ai.course.ui.python.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.jalvanor.ai.R
import com.jalvanor.ai.common.utils.html.ImageJavaScriptInterface
import com.jalvanor.ai.course.ui.python.listener.CodeTouchJavaScriptInterface
import com.jalvanor.basemodule.component.fragment.LazyFragment
import kotlinx.android.synthetic.main.fragment_python_content.*

/**
 *Main: 该片段用于包含html内容页面。
**/
class PythonContentFragment : LazyFragment() {
    private val content: String by lazy {
       // Falls back to an empty string, and so an empty body, when there are no arguments or no
       // "content" entry.
       arguments?.getString("content")?:""
    }
    override fun initView() {
        wv_conent.clearCache(true)
        wv_conent.clearHistory()
        wv_conent.settings.run {
            defaultTextEncodingName = "UTF-8"
            javaScriptEnabled = true
        }
        wv_conent.webChromeClient = WebChromeClient()
        wv_conent.webViewClient = WebViewClient()


        // One instance serves both the touch listener below and the page's touchlistener bridge,
        // so calls from the page and checks from the listener go through the same object.
        val codeTouch=CodeTouchJavaScriptInterface(activity!!)
        // On every touch event, the value from getTouch() is passed to
        // requestDisallowInterceptTouchEvent. Returning false still lets the WebView handle the
        // event itself.
        wv_conent.setOnTouchListener{ _: View?, _: MotionEvent? ->
            wv_conent!!.requestDisallowInterceptTouchEvent(codeTouch.getTouch())
            false
        }
        // The bridge names must match window.imagelistener and window.touchlistener in the script
        // below. Both objects are added before the page is loaded so that the loaded page can see
        // them.
        wv_conent.addJavascriptInterface(
            ImageJavaScriptInterface(
                activity!!
            ), "imagelistener"
        )
        wv_conent.addJavascriptInterface(codeTouch, "touchlistener")

        // The script calls touch(true) on touchstart and touch(false) on touchend inside any pre
        // element. It sends a tapped pre's text to onclick and a tapped image's src to openImage.
        // Images are capped at 95% width.
        val html = "" +
                "<!DOCTYPE html>\r\n" +
                "<html>\r\n" +
                "<head lang=\"en\">\r\n" +
                "    <meta charset=\"UTF-8\">\r\n" +
                "  <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">   <style>  img{max-width:95%;height:auto;}</style>\r\n" +
                "</head><body>" +
                content +
                "\n" +
                "<script type=\"text/javascript\">\n" +
                "window.onload = function(){\n" +
                "   var objs = document.getElementsByTagName(\"img\");  \n" +
                "    for(var i=0;i<objs.length;i++){\n" +
                "     \tobjs[i].onclick=function(){\n" +
                "     \t\tif(window.imagelistener){\n" +
                "     \t\t\twindow.imagelistener.openImage(this.src);\n" +
                "     \t\t}\n" +
                "      }\n" +
                "    }\n" +

                "\n" +
                "var pres = document.getElementsByTagName(\"pre\");  \n" +
                "    for(var i=0;i<pres.length;i++){\n" +
                "     \tpres[i].addEventListener('touchstart',function(e) {\n" +
                "        window.touchlistener.touch(true)\n" +
                "      },false);\n" +
                "      pres[i].addEventListener('touchend',function(e) {\n" +
                "        window.touchlistener.touch(false)\n" +
                "      },false)\n" +
                "\n" +
                "    }\n" +
                "\n" +
                "var pres2 =document.getElementsByTagName('pre');\n" +
                "\tfor(var i = pres2.length - 1; i >= 0; i--) {\n" +
                "\t\tpres2[i].onclick = function() {\n" +
                "\t\t\tif(window.touchlistener){\n" +
                "\t\t\t\twindow.touchlistener.onclick(this.innerText);\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}" +
                "}\n" +
                "</script>\n" +
                "</body></html>"
        wv_conent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    override fun getData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_python_content

    companion object {
        fun newInstance(content:String):PythonContentFragment{
            val fragment = PythonContentFragment()
            val bundle = Bundle()
            bundle.putString("content",content)
            fragment.arguments=bundle
            return fragment
        }
    }
}
