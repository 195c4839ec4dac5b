/*
 * Exposes UserApi as a singleton that forwards every call unchanged to one Retrofit-generated
 * proxy, so callers can use UserService directly instead of creating the API themselves. The proxy
 * is built once, when the object is first accessed, from the shared retrofit instance.
 */
package com.jalvanor.ai.login.repository

import com.jalvanor.ai.login.model.User
import com.jalvanor.ai.login.model.VerifyEmailCodeResp
import com.jalvanor.basemodule.utils.JsonResponse
import com.jalvanor.basemodule.web.retrofit
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Field

object UserService : UserApi {
    /**
     * Built during object initialization, so any error from create shows up on first use of
     * UserService.
     */
    private val delegate: UserApi = retrofit.create(UserApi::class.java)
    override fun weiXinLogin(body: RequestBody): Observable<JsonResponse<User>> = delegate.weiXinLogin(body)

    override fun getPhoneLoginCode(mobile: String, pkey: String, ptime: String): Observable<JsonResponse<Any>> = delegate.getPhoneLoginCode(mobile, pkey, ptime)

    override fun phoneLogin(mobile: String, rand: String): Observable<JsonResponse<User>> = delegate.phoneLogin(mobile, rand)

    override fun getEmailCode(@Field("email") email: String): Observable<JsonResponse<Any>> = delegate.getEmailCode(email)

    override fun resetPassword(uid: String, authstrs: String, newpasswd1: String, newpasswd2: String): Observable<JsonResponse<Any>> = delegate.resetPassword(uid, authstrs, newpasswd1, newpasswd2)

    override fun verifyEmailCode(email: String, code: String): Observable<JsonResponse<VerifyEmailCodeResp>> = delegate.verifyEmailCode(email, code)

    /**
     * Return type is inferred from the delegate as Observable<JsonResponse<User>>.
     */
    override fun bbsLogin(username: String, password: String) = delegate.bbsLogin(username, password)

    override fun getUserInfo(): Observable<JsonResponse<Any>> {
        return delegate.getUserInfo()
    }

}
