/*
 * Mutable response envelope holding a status code, optional typed data and a message.
 */
package com.jalvanor.ai.common.base

class RespBean<T> {
    var code = 0
    var data: T? = null
    var msg = ""
}
