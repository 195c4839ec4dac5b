/*
 * Runs a username and password login through UserService.bbsLogin and publishes the outcome
 * through LiveData. Each emitted JsonResponse<User> replaces the value of userLiveData, and any
 * failure is written to rxError. The subscription is handed to addDispose.
 */
package com.jalvanor.ai.login.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvanor.ai.login.model.User
import com.jalvanor.ai.login.repository.UserService
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.utils.JsonResponse

import io.reactivex.rxkotlin.subscribeBy

class BBSLoginViewModel : RxViewModel() {
    private val userLiveData = MutableLiveData<JsonResponse<User>>()
    val rxError = MutableLiveData<Throwable>()

    /**
     * Returns the private holder itself rather than a read-only view, so callers can both observe
     * it and set its value.
     */
    val loginResponseData: MutableLiveData<JsonResponse<User>>
        get() = userLiveData


    fun login(username: String, password: String) {
        addDispose(UserService.bbsLogin(username, password)
                .dispatchDefault()
                .subscribeBy(onNext = { userLiveData.value = it }, onError = {
                    rxError.value = it
                    it.printStackTrace()
                }))
    }

}
