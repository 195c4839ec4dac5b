/*
 * Returns parts of the current local time as strings, each read from a fresh Calendar, so separate
 * calls may fall on either side of a boundary.
 */
@file:JvmName("DateUtilKt")

package com.jalvanor.basemodule.utils

import java.util.Calendar

/**
 * Description: 时间工具类
 */
fun getYear(): String {
    // Keeps the last two digits of a four-digit year.
    return Calendar.getInstance().get(Calendar.YEAR).toString().substring(2..3)
}

fun getMonth(): String {
    // Calendar.MONTH counts from zero; adding one and padding gives 01 to 12.
    return (Calendar.getInstance().get(Calendar.MONTH) + 1).toString().run {
        if (length == 1) "0$this" else this
    }
}

fun getDay(): String {
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString().run {
        if (length == 1) "0$this" else this
    }
}

fun getHour(): String {
    return Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toString().run {
        if (length == 1) "0$this" else this
    }
}

fun getMinute(): String {
    return Calendar.getInstance().get(Calendar.MINUTE).toString().run {
        if (length == 1) "0$this" else this
    }
}
