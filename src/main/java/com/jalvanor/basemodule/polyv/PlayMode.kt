/*
 * Two play modes, each tied to an integer code. Looking up an unknown code returns null.
 */
package com.jalvanor.basemodule.polyv

enum class PlayMode(val code: Int) {
    landScape(1),
    portrait(2);

    companion object {
        @JvmStatic
        fun getPlayMode(code: Int): PlayMode? = values().firstOrNull { it.code == code }
    }
}
