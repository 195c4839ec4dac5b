/*
 * Shows the privacy agreement screen below a transparent status bar with dark icons. The layout's
 * root is pushed down by the status bar height so its content clears the bar, and the back image
 * closes the screen.
 */
package com.jalvanor.ai.common.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.jalvanor.ai.R
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon

class PrivacyActivity : AppCompatActivity() {
    companion object {
        /**
         * Starts the screen from any activity without extras, since the content comes entirely
         * from the layout.
         */
        fun jumpTo(c: Activity) {
            c.startActivity(Intent(c, PrivacyActivity::class.java))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_agreement)
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // The content frame's first child is the root inflated by setContentView above, so the
        // padding only works after that call.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            setTopPadding(it, getStatusBarHeight(this))
        }
        findViewById<ImageView>(R.id.tv_back).setOnClickListener {
            finish()
        }
    }
}
