/*
 * Converts between dp, sp and pixels using the display metrics; the View overloads forward to
 * their Context.
 */
@file:JvmName("DimenUtilKt")

package com.jalvanor.basemodule.utils

import android.content.Context
import android.view.View

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5
 * = 28.
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/**
 * scaledDensity also includes the user's font scale.
 */
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()


fun View.dp(value: Int): Int = context.dp(value)

fun View.dp(value: Float): Int = context.dp(value)

fun View.sp(value: Int): Int = context.sp(value)

fun View.sp(value: Float): Int = context.sp(value)

fun View.px2dp(px: Int): Float = context.px2dp(px)

fun View.px2sp(px: Int): Float = context.px2sp(px)

/**
 * The reverse conversions return unrounded Floats.
 */
fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity
