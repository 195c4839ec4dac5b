/*
 * Gives the MD5 digest of a string as 32 lowercase hex digits.
 */
package com.jalvanor.basemodule.utils

import java.security.MessageDigest

object MD5Util {
    fun encode(s: String): String? =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
