/*
 * Requests a phone login code and submits a weiXin login form through UserService. Each response
 * is published to its own LiveData, and every failure goes to the shared rxError. getCode signs
 * its request with the same upper-case MD5 scheme as CodeViewModel.getCode.
 */
package com.jalvanor.ai.login.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvanor.ai.login.model.User
import com.jalvanor.ai.login.repository.UserService
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.utils.JsonResponse
import com.jalvanor.basemodule.utils.MD5Util

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.FormBody

class PhoneLoginViewModel : RxViewModel() {
    val TAG = "PhoneCodeViewModel"
    private val phoneCodeLiveData = MutableLiveData<JsonResponse<Any>>()
    val rxError = MutableLiveData<Throwable>()
    private val weiXinLiveData = MutableLiveData<JsonResponse<User>>()


    /**
     * The timestamp is taken once so that the hashed value and the time parameter sent with the
     * request match.
     */
    fun getCode(mobile: String) {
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

    fun getCodeResponse(): MutableLiveData<JsonResponse<Any>> {
        return phoneCodeLiveData
    }

    /**
     * Each map entry becomes one form field. HashMap order is unspecified, so the field order in
     * the body can vary. An empty map produces an empty form.
     */
    fun weiXinLogin(data: HashMap<String, String>) {
        val builder = FormBody.Builder()
        data.forEach {
            builder.add(it.key, it.value)
        }
        addDispose(UserService.weiXinLogin(builder.build())
                .dispatchDefault()
                .subscribeBy(onNext = { weiXinLiveData.value = it }, onError = {
                    rxError.value = it
                    it.printStackTrace()
                }))
    }

    /**
     * The same mutable instance is returned each time, so callers observe the one stream of weiXin
     * login results.
     */
    fun getWeiXinResp(): MutableLiveData<JsonResponse<User>> {
        return weiXinLiveData
    }
}
