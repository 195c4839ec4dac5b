/*
 * Entry point for incoming URI intents: it passes the intent's data URI to ARouter for navigation
 * and then finishes itself.
 */
package com.jalvanor.ai.common.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

class SchemeFilterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = intent.data
        ARouter.getInstance().build(uri).navigation()
        // Finishing right after navigation keeps this screen out of the back stack.
        finish()

    }
}
