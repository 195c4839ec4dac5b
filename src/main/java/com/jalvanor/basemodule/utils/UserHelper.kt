/*
 * Keeps the signed-in user's uid, token, avatar, names, signature and last code-request time in
 * the "user_info" SharedPreferences file, behind one process-wide instance. Each string setter
 * updates the in-memory field and then writes it to disk with commit. Each getter returns the
 * field when it is non-empty; otherwise it reads the stored value and caches it. Login state comes
 * only from the token, and exit blanks every string both in memory and on disk.
 */
package com.jalvanor.basemodule.utils

import android.content.Context

/**
 * token 封装
 */
class UserHelper private constructor(var context: Context) {

    /**
     * The getters treat an empty string as "not loaded yet", so a value stored as empty is read
     * from preferences again on every call.
     */
    var uid: String = ""
    var token: String = ""
    var avatar: String = ""
    var username: String = ""
    var nickname: String = ""
    var signature: String = ""
    /**
     * lastGetCodeTime(...) never reads or writes this field and goes straight to preferences.
     */
    var lastGetCodeTime: Long = 0

    /**
     * The first call can trigger a disk read through token(). After that call, the cached field
     * answers.
     */
    fun isLogin(): Boolean {
        return token().isNotEmpty()
    }

    fun isNotLogin(): Boolean {
        return !isLogin()
    }

    fun uid(uid: String) {
        this.uid = uid
        // commit blocks until the value is written, so it is on disk when this method returns.
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("uid", uid).commit()
    }

    fun uid(): String {
        // For example, after uid("42") the field holds "42" and no read happens. In a fresh
        // process the field is "", so the stored "42" is read and cached.
        if (uid.isNotEmpty()) return uid
        // getString is declared nullable, so a null result becomes "".
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("uid", "") ?: "").apply {
                    this@UserHelper.uid = this
                }
    }

    fun token(token: String) {
        this.token = token
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("token", token).commit()
    }

    fun token(): String {
        if (token.isNotEmpty()) return token
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("token", "") ?: "").apply {
                    this@UserHelper.token = this
                }
    }

    fun avatar(avatar: String) {
        this.avatar = avatar
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("avatar", avatar).commit()
    }

    fun avatar(): String {
        if (avatar.isNotEmpty()) return avatar
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("avatar", "") ?: "").apply {
                    this@UserHelper.avatar = this
                }
    }

    fun username(username: String) {
        this.username = username
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("username", username).commit()
    }

    fun username(): String {
        if (username.isNotEmpty()) return username
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("username", "") ?: "").apply {
                    this@UserHelper.username = this
                }
    }

    fun nickname(nickname: String) {
        this.nickname = nickname
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("nickname", nickname).commit()
    }

    fun nickname(): String {
        if (nickname.isNotEmpty()) return nickname
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("nickname", "") ?: "").apply {
                    this@UserHelper.nickname = this
                }
    }

    fun signature(signature: String) {
        this.signature = signature
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("signature", signature).commit()
    }

    fun lastGetCodeTime(time: Long) {
        // Unlike the other setters, this one writes only to preferences.
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putLong("lastGetCodeTime", time).commit()
    }

    fun lastGetCodeTime(): Long {
        // A time that was never stored reads back as 0.
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getLong("lastGetCodeTime", 0)
    }

    fun signature(): String {
        if (signature.isNotEmpty()) return signature
        return (context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .getString("signature", "") ?: "").apply {
                    this@UserHelper.signature = this
                }
    }

    /**
     * Each key is written with its own commit, which makes six synchronous writes. lastGetCodeTime
     * is left as stored.
     */
    fun exit() {
        uid = ""
        token = ""
        avatar = ""
        username = ""
        nickname = ""
        signature = ""
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("uid", uid).commit()
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("token", token).commit()
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("avatar", avatar).commit()
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("username", username).commit()
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("nickname", nickname).commit()
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
                .edit().putString("signature", signature).commit()
    }

    companion object {
        /**
         * The instance is built with the first Context passed to getInstance. Later calls return
         * that same instance whatever Context they pass.
         */
        private var mInstance: UserHelper? = null
        /**
         * This is a var, so assigning it changes which preferences file every method reads and
         * writes from then on.
         */
        var USER_INFO = "user_info"

        fun getInstance(context: Context): UserHelper {
            if (mInstance == null) {
                mInstance = UserHelper(context)
            }
            return mInstance!!
        }
    }

}
