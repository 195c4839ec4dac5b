/*
 * Builds one Retrofit client on first use. Its OkHttp interceptor reads the stored token on every
 * request and adds a Bearer Authorization header only when the token is non-empty. The base URL
 * comes from the jalvanor.api.base system property when that is set, replies are parsed with Gson,
 * and calls return RxJava 2 types.
 */
package com.jalvanor.basemodule.web

import com.jalvanor.basemodule.App
import com.jalvanor.basemodule.utils.UserHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val retrofit: Retrofit by lazy {
    val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val token = UserHelper.getInstance(App.INSTANCE).token()
        val request = chain.request()
        chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }).build()
    Retrofit.Builder()
        .baseUrl(System.getProperty("jalvanor.api.base", "https://www.course-site.example/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
