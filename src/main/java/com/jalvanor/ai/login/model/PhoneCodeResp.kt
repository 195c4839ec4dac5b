/*
 * Mutable state and info strings, each empty until set.
 */
package com.jalvanor.ai.login.model

class PhoneCodeResp {
    var state: String = ""
    var info: String = ""
}
