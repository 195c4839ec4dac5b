/*
 * Context helpers that read the app's version name and put plain text on the system clipboard.
 * There is also a function form for Java callers.
 */
package com.jalvanor.basemodule.extentions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * A missing version name gives an empty string.
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Context.copyToClipBoard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
}

@JvmName("copyToClipBoardOf")
fun copyToClipBoard(context: Context, text: String) = context.copyToClipBoard(text)
