/*
 * Treats any string not starting with "http" as a third-party-app link.
 */
@file:JvmName("NetworkUtilKt")

package com.jalvanor.basemodule.utils

/**
 * 判断是否需要打开三方APP
 */
fun String.isOpenApp(): Boolean {
    return !startsWith("http") && !startsWith("https")
}
