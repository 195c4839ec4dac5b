/*
 * Shows a VIP invitation page in a WebView and lets the user share an invite link. onCreate sets
 * the layout and then calls init, which pads the content below the status bar, wires the back
 * button to finish, and loads the page with the user's uid and token as query parameters. Tapping
 * the share row calls shareVip, which hands a title, a description and a link carrying only the
 * uid to the inherited share method. Other activities open this screen through jumpTo.
 */
package com.jalvanor.ai.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BaseShareActivity
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.UserHelper
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout

class VipSharedActivity : BaseShareActivity() {
    /**
     * Built on first use without locking; its first read happens in init on the main thread.
     */
    private val helper by lazy(LazyThreadSafetyMode.NONE) { UserHelper.getInstance(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_shared)
        // Must follow setContentView, because every findViewById in init looks up views of that
        // layout.
        init()
    }

    fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // keep the content below the transparent status bar
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.apply {
            setTopPadding(getStatusBarHeight(this@VipSharedActivity))
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        findViewById<WebView>(R.id.wv).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wv).webChromeClient=WebChromeClient()
        findViewById<WebView>(R.id.wv).webViewClient=object :WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        findViewById<WebView>(R.id.wv).loadUrl("https://www.course-portal.example/m/active/2021/vip?invite_from_uid="+helper.uid()+"&token="+helper.token())

        findViewById<QMUIAlphaRelativeLayout>(R.id.rl_shared)
            .setOnClickListener {
                shareVip()
            }
    }

    fun shareVip(){
        share(this,"送你一张vip，所有课程任意学","数据分析带你飞","https://www.course-portal.example/m/active/2021/vip/share/?invite_from_uid="+helper.uid())
    }

    companion object {
        fun jumpTo(c: Activity) {
            c.startActivity(Intent(c, VipSharedActivity::class.java))
        }

    }
}
