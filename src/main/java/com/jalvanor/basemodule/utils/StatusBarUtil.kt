/*
 * Reads the status bar's pixel height from the platform's dimen resource. It also lets an activity
 * lay its content out behind the status bar, either tinted with a given colour and dark icons or
 * left transparent. Each public function, whether plain or an extension, ends in the one private
 * setter.
 */
package com.jalvanor.basemodule.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so the height falls back to 0 rather
    // than failing.
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/**
 * Without this JvmName, the extension and the plain function above would both compile to a static
 * getStatusBarHeight(Context) and clash.
 */
@JvmName("statusBarHeight")
fun Context.getStatusBarHeight(): Int = getStatusBarHeight(this)

/**
 * Content is laid out under the status bar (callers pad it by getStatusBarHeight), which gets
 * the given color and dark icons.
 */
fun setStatusTransAndDarkIcon(activity: Activity, color: Int) = setStatusBar(activity, color, true)

@JvmName("statusTransAndDarkIcon")
fun Activity.setStatusTransAndDarkIcon(color: Int) = setStatusBar(this, color, true)

fun setStatusTransparent(activity: Activity) = setStatusBar(activity, Color.TRANSPARENT, false)

@JvmName("statusTransparent")
fun Activity.setStatusTransparent() = setStatusBar(this, Color.TRANSPARENT, false)

private fun setStatusBar(activity: Activity, color: Int, darkIcon: Boolean) {
    val window = activity.window
    // The translucent flag is cleared and the system-bar-backgrounds flag added because
    // statusBarColor only takes effect with that pair.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            if (darkIcon) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    window.statusBarColor = color
}
