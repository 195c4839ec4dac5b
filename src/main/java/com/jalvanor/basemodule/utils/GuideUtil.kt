/*
 * Keeps first-visit flags in one private SharedPreferences file named by GUIDE. Each flag reads
 * true until its setter stores false, and the setters use commit, which writes synchronously
 * before returning.
 */
package com.jalvanor.basemodule.utils

import android.content.Context

/**
 * Description: 导航相关首次标记工具类
 */
object GuideUtil {
    /**
     * Public and mutable: reassigning it makes every later call read and write a different
     * preferences file.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var GUIDE = "jalvanor_v2_guide"

    /**
     * Defaults to true when the key has never been written.
     */
    fun getFirstVisitTest(c: Context): Boolean {
        return c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).getBoolean("first_visit_test", true)
    }

    fun setFirstVisitTest(c: Context) {
        c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit().putBoolean("first_visit_test", false).commit()
    }

    fun getFirstVisitGuide(c: Context): Boolean {
        return c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).getBoolean("first_visit_guide", true)
    }

    fun setFirstVisitGuide(c: Context) {
        c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit().putBoolean("first_visit_guide", false).commit()
    }

    fun getFirstVisitAgreement(c: Context): Boolean {
        return c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).getBoolean("first_visit_agreement", true)
    }

    fun setFirstVisitAgreement(c: Context) {
        c.getSharedPreferences(GUIDE, Context.MODE_PRIVATE).edit().putBoolean("first_visit_agreement", false).commit()
    }
}
