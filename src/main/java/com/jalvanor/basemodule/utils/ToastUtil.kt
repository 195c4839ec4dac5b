/*
 * Shows short toast messages from a Context or a Fragment through one shared Toast, so a new
 * message replaces the text of the one already showing. The Fragment overloads and the JVM-named
 * functions forward to the two Context functions.
 */
package com.jalvanor.basemodule.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Created lazily on the first call, never cleared, and shared by every function in this file.
 */
private var toast: Toast? = null

/**
 * 弹Toast
 */
fun Context.toast(text: CharSequence) {
    if (toast == null) {
        // The Toast is created once from the application context and reused after that, so it
        // holds no Activity alive.
        toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT)
    }
    toast?.setText(text)
    toast?.show()
}

/**
 * 弹Toast
 */
fun Context.toast(resId: Int) {
    toast(getString(resId))
}

/**
 * 弹Toast
 */
fun <T : Fragment> T.toast(text: CharSequence) {
    // When the Fragment is not attached, context is null and no toast is shown.
    context?.let {
        it.toast(text)
    }
}

/**
 * 弹Toast
 */
fun <T : Fragment> T.centerToast(text: CharSequence) {
    context?.let {
        it.centerToast(text)
    }
}

/**
 * 弹Toast
 */
fun <T : Fragment> T.toast(resId: Int) {
    toast(getString(resId))
}

/**
 * 弹Toast(居中)
 */
fun Context.centerToast(text: CharSequence) {
    if (toast == null) {
        toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT)
    }
    // The gravity is set on the shared instance and stays on it after this call returns.
    toast?.setGravity(Gravity.CENTER, 0, 0)
    toast?.setText(text)
    toast?.show()
}

/**
 * Both overloads can use the same JVM name because their parameter types differ.
 */
@JvmName("centerToastOf")
fun centerToast(context: Context, text: CharSequence) = context.centerToast(text)

@JvmName("centerToastOf")
fun centerToast(fragment: Fragment, text: CharSequence) = fragment.centerToast(text)

@JvmName("toastOf")
fun toast(context: Context, text: CharSequence) = context.toast(text)
