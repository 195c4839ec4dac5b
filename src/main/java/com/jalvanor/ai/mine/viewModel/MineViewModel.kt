/*
 * Runs the user-centre network calls through MineService and hands each result to a LiveData that
 * screens observe. Each call is subscribed with dispatchDefault and subscribeBy, and its outcome
 * lands in one LiveData: a success copies code, data and msg into a new ResultBean, and an error
 * posts a ResultBean with code -1, null data and the exception message. The two phone-code calls
 * differ, posting the raw PhoneCodeResp on success and null on error. Some LiveData are public
 * fields; the rest are private behind accessor functions.
 */
package com.jalvanor.ai.mine.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvanor.AppKey
import com.jalvanor.ai.common.base.ResultBean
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
import com.jalvanor.ai.mine.repository.MineService
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.utils.MD5Util

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import java.io.File

class MineViewModel : RxViewModel() {
    val coinListData = MutableLiveData<ResultBean<CoinList>>()
    val couponListData = MutableLiveData<ResultBean<ResultPageList<CouponBean>>>()
    val messageListData = MutableLiveData<ResultBean<MessageList>>()
    val orderListData = MutableLiveData<ResultBean<OrderList>>()
    val deleteOrderData = MutableLiveData<ResultBean<Any>>()
    val loginUserData = MutableLiveData<ResultBean<UserBean>>()
    val fieldListData = MutableLiveData<ResultBean<List<FieldBean>>>()
    val accountInfoData = MutableLiveData<ResultBean<AccountBean>>()
    val phoneCodeData = MutableLiveData<PhoneCodeResp?>()
    /**
     * These private holders are reached only through the accessor functions below, which return
     * the same objects.
     */
    private val mFeedbackData = MutableLiveData<ResultBean<String>>()
    private val mPutUserData = MutableLiveData<ResultBean<String>>()
    private val mUploadImageData = MutableLiveData<ResultBean<FileBean>>()
    private val mUpdateUserAvatarData = MutableLiveData<ResultBean<String>>()
    private val mCheckPhoneCodeData = MutableLiveData<PhoneCodeResp?>()
    private val mUserJWTData = MutableLiveData<ResultBean<String>>()

    /**
     * The public loginUserData property already produces a JVM getter named getLoginUserData, so
     * this function is renamed to loginUserLiveData to avoid a signature clash; both return the
     * same object.
     */
    @JvmName("loginUserLiveData")
    fun getLoginUserData(): MutableLiveData<ResultBean<UserBean>> = loginUserData

    fun feedbackData(): MutableLiveData<ResultBean<String>> = mFeedbackData

    fun putUserData(): MutableLiveData<ResultBean<String>> = mPutUserData

    fun uploadImageData(): MutableLiveData<ResultBean<FileBean>> = mUploadImageData

    fun updateUserAvatarData(): MutableLiveData<ResultBean<String>> = mUpdateUserAvatarData

    fun checkPhoneCodeData(): MutableLiveData<PhoneCodeResp?> = mCheckPhoneCodeData

    fun getUserJWTData(): MutableLiveData<ResultBean<String>> = mUserJWTData

    fun getCoinList(page: Int) {
        // Pages are fetched 20 entries at a time, and the page number is passed through unchanged;
        // the other list calls use the same size.
        MineService.getCoinList(page, 20)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            coinListData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { coinListData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    /**
     * op is forwarded as given; CouponActivity supplies usable, used or expire.
     */
    fun getCouponList(page: Int, op: String) {
        MineService.getCouponList(page, 20, op)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            couponListData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { couponListData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun getMessageList(page: Int) {
        MineService.getMessageList(page, 20)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            messageListData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { messageListData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun getOrderList(page: Int, type: Int) {
        // type is forwarded unchanged along with the page and the size of 20.
        MineService.getOrderList(page, 20, type)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            orderListData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { orderListData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun deleteOrder(orderId: Int) {
        // The outcome goes to deleteOrderData, with the same code -1 on failure as the list calls.
        MineService.deleteOrder(orderId)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            deleteOrderData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { deleteOrderData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun feedback(type: Int, content: String) {
        val json = JSONObject()
        json.put("type", type)
        json.put("content", content)
        // The JSON is sent as a string body typed application/json, e.g. type 1 and content "hi"
        // give {"type":1,"content":"hi"}.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        MineService.feedback(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mFeedbackData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mFeedbackData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    /**
     * loginUserData receives the result, so observers of loginUserLiveData see it too.
     */
    fun getLoginUser() {
        MineService.getLoginUser()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            loginUserData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { loginUserData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun getFieldList() {
        MineService.getFieldsList()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            fieldListData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { fieldListData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun getAccountInfo() {
        MineService.getAccountInfo()
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            accountInfoData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { accountInfoData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun putUser(nickname: String, signature: String, job: String, workingYears: String, fieldId: Int) {
        val json = JSONObject()
        json.put("nickname", nickname)
        json.put("signature", signature)
        json.put("job", job)
        json.put("working_years", workingYears)
        // All five keys are always sent, even when a string is empty; the keys working_years and
        // field_id differ in case from the parameters.
        json.put("field_id", fieldId)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json.toString())
        MineService.putUser(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mPutUserData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mPutUserData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun uploadImage(file: File) {
        val body: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        MineService.uploadImage(body)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mUploadImageData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mUploadImageData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    fun updateUserAvatar(path: String) {
        // path is passed as is; the result lands in mUpdateUserAvatarData.
        MineService.patchUserAvatar(path)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mUpdateUserAvatarData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mUpdateUserAvatarData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }

    /**
     * rand is the time in ms, hash the MD5 of mobile + APP_SEND_SMS_KEY + rand.
     */
    fun getPhoneCode(mobile: String) {
        val rand = System.currentTimeMillis().toString()
        // !! throws before any request is made if MD5Util.encode returns null.
        val hash = MD5Util.encode(mobile + AppKey.APP_SEND_SMS_KEY + rand)!!
        // "app" is a fixed last argument, the same as in checkPhoneCode.
        MineService.getPhoneCode(mobile, rand, hash, "app")
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            phoneCodeData.value = null
                            it.printStackTrace()
                        },
                        onNext = { phoneCodeData.value = it }
                )
    }

    fun checkPhoneCode(mobile: String, code: String) {
        // Same shape as getPhoneCode: the raw response on success, null on error, delivered
        // through checkPhoneCodeData.
        MineService.checkPhoneCode(mobile, code, "app")
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mCheckPhoneCodeData.value = null
                            it.printStackTrace()
                        },
                        onNext = { mCheckPhoneCodeData.value = it }
                )
    }

    fun getUserJWT(ssoHash: String) {
        // ssoHash is forwarded unchanged; the String result arrives as the data of the ResultBean
        // posted to mUserJWTData.
        MineService.getUserJwt(ssoHash)
                .dispatchDefault()
                .subscribeBy(
                        onError = {
                            mUserJWTData.value = ResultBean(-1, null, it.message.toString())
                            it.printStackTrace()
                        },
                        onNext = { mUserJWTData.value = ResultBean(it.code, it.data, it.msg) }
                )
    }
}
