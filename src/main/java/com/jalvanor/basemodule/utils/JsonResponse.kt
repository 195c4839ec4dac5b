/*
 * Holds a parsed response: code, message, redirect and a nullable payload.
 */
package com.jalvanor.basemodule.utils

class JsonResponse<T> {
    var code: String = ""
    var data: T? = null
    var redirect: String = ""
    var msg: String = ""
}
