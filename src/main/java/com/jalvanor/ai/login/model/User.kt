/*
 * Login result: user id, name, avatar and token, empty by default.
 */
package com.jalvanor.ai.login.model

data class User(
        var uid: String = "",
        var username: String = "",
        var avatar: String = "",
        var token: String = ""
)
