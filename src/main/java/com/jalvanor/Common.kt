/*
 * Holds shared constants: an API path prefix, a status string, an event key, a learning-time
 * interval, and pieces of HTML and JavaScript for building one page. The pieces fit together in
 * this order: HTML_START, the body content, HTML_ONLOAD_SCRIPT_START, one or more of the listener
 * scripts, HTML_ONLOAD_SCRIPT_END, and finally HTML_END. The scripts call objects named
 * touchlistener and imagelistener on the page's window, so whatever hosts the page must supply
 * them.
 */
package com.jalvanor

object Common {

    const val API_PREFIX = "api/v1"
    const val OK = "1"

    const val LOGIN_STATUS_CHANGED = "loginStatusChanged"

    const val LEARNING_DURATION_INTERVAL = 5L //记录学习时长间隔

    //网页的开头
    const val HTML_START = "<!DOCTYPE html>\r\n" +

            "<html>\r\n" +

            "<head lang=\"en\">\r\n" +

            "    <meta charset=\"UTF-8\">\r\n" +

            "  <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">   <style>  img{max-width:95%;height:auto;}</style>\r\n" +

            "</head><body>"


    /**
     * Closes the body and html tags opened by HTML_START, so page content goes between
     * the two.
     */
    const val HTML_END = "</body></html>"


    /**
     * Registers touchstart and touchend on every pre element, reporting true when a touch begins
     * and false when it ends through window.touchlistener.touch.
     */
    const val HTML_TOUCH_FUN="\nvar pres = document.getElementsByTagName(\"pre\");  \n" +

            "    for(var i=0;i<pres.length;i++){\n" +

            "     \tpres[i].addEventListener('touchstart',function(e) {\n" +

            "        window.touchlistener.touch(true)\n" +

            "      },false);\n" +

            "      pres[i].addEventListener('touchend',function(e) {\n" +

            "        window.touchlistener.touch(false)\n" +

            "      },false)\n" +

            "\n" +

            "    }\n"



    /**
     * Sends a tapped pre element's innerText to window.touchlistener.onclick, and only when that
     * object exists; the distinct variable name lets it sit beside HTML_TOUCH_FUN in one onload
     * function.
     */
    const val HTML_CODE_CLICK_FUN="\nvar pres2 =document.getElementsByTagName('pre');\n" +

            "\tfor(var i = pres2.length - 1; i >= 0; i--) {\n" +

            "\t\tpres2[i].onclick = function() {\n" +

            "\t\t\tif(window.touchlistener){\n" +

            "\t\t\t\twindow.touchlistener.onclick(this.innerText);\n" +

            "\t\t\t}\n" +

            "\t\t}\n" +

            "\t}";



    //for循环添加img点击事件

    const val HTML_OPEN_IMG_FUN="   var objs = document.getElementsByTagName(\"img\");  \n" +

            "    for(var i=0;i<objs.length;i++){\n" +

            "     \tobjs[i].onclick=function(){\n" +

            "     \t\tif(window.imagelistener){\n" +

            "     \t\t\twindow.imagelistener.openImage(this.src);\n" +

            "     \t\t}\n" +

            "      }\n" +

            "    }\n"





    /**
     * Opens a script tag and a window.onload function body, which HTML_ONLOAD_SCRIPT_END closes,
     * so the listener scripts run only after the images and pre elements are loaded.
     */
    const val HTML_ONLOAD_SCRIPT_START="\n<script type=\"text/javascript\">\n" +

            "window.onload = function(){\n"



    const val HTML_ONLOAD_SCRIPT_END="}\n" +

            "</script>\n"




}
