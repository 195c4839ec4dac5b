/*
 * Replaces only the top padding of a view and keeps the other three sides as they are.
 */
package com.jalvanor.basemodule.extentions

import android.view.View

fun View.setTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

@JvmName("setTopPaddingOf")
fun setTopPadding(view: View, top: Int) = view.setTopPadding(top)
