/*
 * Email-code check result; fields match resetPassword's uid and authstrs parameters.
 */
package com.jalvanor.ai.login.model

data class VerifyEmailCodeResp(
        var uid: String = "",
        var authstrs: String = ""
)
