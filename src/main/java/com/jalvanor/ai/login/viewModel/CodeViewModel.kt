/*
 * Drives a code-based sign-in flow. It requests SMS or email codes, then either logs in with a
 * phone code or verifies an email code. Each public action subscribes to one UserService call and
 * writes each emitted response into its own LiveData. Every failure goes into the single shared
 * rxError, so an observer of rxError cannot tell which of the four requests failed. The accessors
 * hand out the mutable instances themselves.
 */
package com.jalvanor.ai.login.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvanor.ai.login.model.User
import com.jalvanor.ai.login.model.VerifyEmailCodeResp
import com.jalvanor.ai.login.repository.UserService
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.utils.JsonResponse
import com.jalvanor.basemodule.utils.MD5Util

import io.reactivex.rxkotlin.subscribeBy

class CodeViewModel : RxViewModel() {
    private val phoneLoginData = MutableLiveData<JsonResponse<User>>()
    val rxError = MutableLiveData<Throwable>()
    /**
     * This getter has no backing field and reads emailCodeData on each access. Declaring it above
     * emailCodeData's initializer is therefore harmless.
     */
    val verifyEmailCodeResp: MutableLiveData<JsonResponse<VerifyEmailCodeResp>>
        get() = emailCodeData

    private val emailCodeData = MutableLiveData<JsonResponse<VerifyEmailCodeResp>>()

    val phoneLoginResp: MutableLiveData<JsonResponse<User>>
        get() = phoneLoginData

    /**
     * The result is observed through phoneLoginResp, and errors are observed through rxError.
     */
    fun phoneLogin(mobile: String, rand: String) {
        addDispose(UserService.phoneLogin(mobile, rand)
                .dispatchDefault()
                .subscribeBy(onNext = { phoneLoginData.value = it }, onError = {
                    rxError.value = it
                    it.printStackTrace()
                }))
    }


    fun verifyEmailCode(email: String, code: String) {
        addDispose(UserService.verifyEmailCode(email, code)
                .dispatchDefault()
                .subscribeBy(onNext = { emailCodeData.value = it }, onError = {
                    rxError.value = it
                    it.printStackTrace()
                }))
    }


    private val phoneCodeLiveData = MutableLiveData<JsonResponse<Any>>()

    fun getCode(mobile: String) {
        // One timestamp string is both hashed into the signature and passed to getPhoneLoginCode,
        // so both must use this single value. A null result from MD5Util.encode throws at the !!
        // before any request is made.
        val time = System.currentTimeMillis().toString()
        // Request signature: upper-case MD5 of mobile + salt + timestamp
        val md5 = MD5Util.encode((mobile + "YOUR_SMS_SIGN_SALT") + time)!!.toUpperCase()
        addDispose(UserService.getPhoneLoginCode(mobile, md5, time)
                .dispatchDefault()
                .subscribeBy(onNext = { phoneCodeLiveData.value = it }, onError = {
                    rxError.value = it
                    it.printStackTrace()
                }))
    }

    /**
     * The same instance is returned on every call, so all observers share one stream of code
     * responses.
     */
    fun getCodeResponse(): MutableLiveData<JsonResponse<Any>> {
        return phoneCodeLiveData
    }

    private val mEmailData = MutableLiveData<JsonResponse<Any>>()


    fun onEmailCodeResponse(): MutableLiveData<JsonResponse<Any>> {
        return mEmailData
    }

    /**
     * Errors from this request reach rxError but, unlike the other actions, no stack trace is
     * printed.
     */
    fun getEmailCode(email: String) {
        addDispose(UserService.getEmailCode(email)
                .dispatchDefault()
                .subscribeBy(onNext = { mEmailData.value = it }, onError = {
                    rxError.value = it
                }))
    }


}
