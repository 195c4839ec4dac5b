/*
 * Declares the Retrofit endpoints for the user's account area. Each one returns an RxJava
 * Observable that sends the request and emits the parsed response once subscribed. Most calls wrap
 * their payload in RespBean, but the two phone-code calls return PhoneCodeResp directly. For the
 * write calls, callers build the JSON RequestBody themselves. The paged lists take page and
 * pageSize query parameters.
 */
package com.jalvanor.ai.mine.repository

import com.jalvanor.ai.common.base.RespBean
import com.jalvanor.ai.common.base.ResultPageList
import com.jalvanor.ai.login.model.PhoneCodeResp
import com.jalvanor.ai.mine.model.AccountBean
import com.jalvanor.ai.mine.model.CoinList
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.ai.mine.model.FieldBean
import com.jalvanor.ai.mine.model.FileBean
import com.jalvanor.ai.mine.model.MessageList
import com.jalvanor.ai.mine.model.OrderList
import com.jalvanor.ai.mine.model.UserBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MineApi {

    @GET("api/v1/user")
    fun getLoginUser(): Observable<RespBean<UserBean>>

    /**
     * An absolute URL here makes Retrofit ignore the configured base URL, so uploads go to a
     * separate host.
     */
    @POST("https://upload.app.example/api/v1/file")
    fun uploadImage(@Body body: RequestBody): Observable<RespBean<FileBean>>

    /**
     * Sends the body as a whole-user update declared as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("api/v1/user")
    fun putUser(@Body body: RequestBody): Observable<RespBean<String>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/v1/feedback")
    fun feedback(@Body body: RequestBody): Observable<RespBean<String>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @PATCH("api/v1/user/avatar")
    fun patchUserAvatar(@Query("value") value: String): Observable<RespBean<String>>

    @GET("api/v1/fields")
    fun getFieldsList(): Observable<RespBean<List<FieldBean>>>

    @GET("api/v1/user/jwt")
    fun getUserJwt(@Query("sso_hash") ssoHash: String): Observable<RespBean<String>>

    @GET("api/v1/message")
    fun getMessageList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RespBean<MessageList>>

    /**
     * op is passed through unchanged as a string filter on the coupon query.
     */
    @GET("api/v1/coupon")
    fun getCouponList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("op") op: String
    ): Observable<RespBean<ResultPageList<CouponBean>>>

    /**
     * type is an integer filter the server applies to the order list.
     */
    @GET("api/v1/order")
    fun getOrderList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): Observable<RespBean<OrderList>>

    @GET("api/v1/learning_coin")
    fun getCoinList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RespBean<CoinList>>

    @GET("api/v1/user/account")
    fun getAccountInfo(): Observable<RespBean<AccountBean>>

    @GET("p/login/sendsms")
    fun getPhoneCode(
        @Query("mobile") mobile: String,
        @Query("rand") rand: String,
        @Query("hash") hash: String,
        @Query("etag") etag: String
    ): Observable<PhoneCodeResp>

    @GET("p/login/dologin")
    fun checkPhoneCode(
        @Query("mobile") mobile: String,
        @Query("checkcode") checkcode: String,
        @Query("etag") etag: String
    ): Observable<PhoneCodeResp>

    /**
     * The order id is substituted into the path, and the response payload type is left as Any.
     */
    @DELETE("api/v1/order/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: Int): Observable<RespBean<Any>>
}
