/*
 * Declares the Retrofit endpoints for login, email codes, password reset and user info; each call
 * returns an RxJava Observable of JsonResponse, so no request is sent until something subscribes.
 * Form-encoded methods send their parameters as form fields, while weiXinLogin sends a
 * caller-built RequestBody as it is.
 */
package com.jalvanor.ai.login.repository

import com.jalvanor.ai.login.model.User
import com.jalvanor.ai.login.model.VerifyEmailCodeResp
import com.jalvanor.basemodule.utils.JsonResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    @FormUrlEncoded
    @POST("api/v1&act=login")
    fun bbsLogin(@Field("username") username: String, @Field("password") password: String): Observable<JsonResponse<User>>

    /**
     * Posts with no fields at all and leaves the payload untyped as Any.
     */
    @POST("api/v1&act=center")
    fun getUserInfo(): Observable<JsonResponse<Any>>

    @FormUrlEncoded
    @POST("api/v1&act=email_pcode")
    fun getEmailCode(@Field("email") email: String): Observable<JsonResponse<Any>>

    /**
     * Both new-password fields are sent as passed; no matching is done here.
     */
    @FormUrlEncoded
    @POST("api/v1&act=reset_pass")
    fun resetPassword(@Field("uid") uid: String, @Field("authstrs") authstrs: String, @Field("newpasswd1") newpasswd1: String, @Field("newpasswd2") newpasswd2: String): Observable<JsonResponse<Any>>

    @FormUrlEncoded
    @POST("api/v1&act=check_emailcode")
    fun verifyEmailCode(@Field("email") email: String, @Field("code") code: String): Observable<JsonResponse<VerifyEmailCodeResp>>

    /**
     * Not form-encoded, so the caller builds the RequestBody's content type and bytes.
     */
    @POST("api/v1&act=bind_openid")
    fun weiXinLogin(@Body body: RequestBody): Observable<JsonResponse<User>>

    @FormUrlEncoded
    @POST("api/v1&act=mobile_pcode")
    fun getPhoneLoginCode(@Field("mobile") mobile: String, @Field("pkey") pkey: String, @Field("ptime") ptime: String): Observable<JsonResponse<Any>>

    @FormUrlEncoded
    @POST("api/v1&act=mobile_login")
    fun phoneLogin(@Field("mobile") mobile: String, @Field("rand") rand: String): Observable<JsonResponse<User>>

}
