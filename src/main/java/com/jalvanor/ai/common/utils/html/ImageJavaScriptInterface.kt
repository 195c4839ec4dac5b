/*
 * Lets page script open an image URL in a full-screen dialog, and a tap on the image closes that
 * dialog.
 */
package com.jalvanor.ai.common.utils.html

import android.app.Activity
import android.app.Dialog
import android.webkit.JavascriptInterface
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Registered as "imagelistener": a tapped page image opens full screen; a tap closes it.
 */
class ImageJavaScriptInterface(private val activity: Activity) {
    /**
     * Script calls arrive off the main thread, so the dialog and the view are built inside
     * runOnUiThread.
     */
    @JavascriptInterface
    fun openImage(src: String) {
        activity.runOnUiThread {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val image = ImageView(activity)
            image.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(image)
            // Glide binds the load to the activity's lifecycle and fills the view once the image
            // arrives, possibly after the dialog is already showing.
            Glide.with(activity).load(src).into(image)
            dialog.show()
        }
    }
}
