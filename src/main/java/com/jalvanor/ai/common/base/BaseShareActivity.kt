/*
 * Gives subclasses a share helper that wraps a title, text, link and thumbnail in a UMWeb and
 * opens the share panel on whatever activity is passed in.
 */
package com.jalvanor.ai.common.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMWeb

open class BaseShareActivity : AppCompatActivity() {

    fun share(activity: Activity, title: String, content: String, url: String, image: String = "") {
        val web = UMWeb(url)
        web.title = title
        web.description = content
        web.thumb = image
        ShareAction(activity).withMedia(web).open()
    }
}
