/*
 * Exposes the shared lazily built Retrofit instance through a plain function.
 */
package com.jalvanor.basemodule.web

fun getRetrofit() = retrofit
