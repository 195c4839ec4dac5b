/*
 * Shows a static about screen whose back button finishes the activity; init runs before the
 * listener and observer setup.
 */
package com.jalvanor.ai.mine.ui.setting.activity

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.jalvanor.ai.R
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        init()
        setListener()
        setObserver()
    }

    /**
     * 点击事件
     */
    private fun setListener() {

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }


    private fun init() {
        // White, transparent status bar with dark icons; the padding below keeps the layout out
        // from under it.
        setStatusTransAndDarkIcon(this,Color.WHITE)
        // The first child of the content frame is the inflated layout's root.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight(this))
    }

    private fun setObserver() {

    }

}
