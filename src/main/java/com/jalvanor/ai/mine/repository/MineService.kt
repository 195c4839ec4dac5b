/*
 * Delegates every MineApi call to one Retrofit proxy, created when first accessed.
 */
package com.jalvanor.ai.mine.repository

import com.jalvanor.basemodule.web.retrofit

object MineService : MineApi by retrofit.create(MineApi::class.java)
