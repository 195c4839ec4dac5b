/*
 * Keeps the home screen's coupon list as LiveData on an RxViewModel.
 */
package com.jalvanor.ai.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.basemodule.component.lifecycle.RxViewModel
import com.jalvanor.basemodule.utils.JsonResponse

class HomeViewModel : RxViewModel() {

    // 优惠券列表
    private val mCouponData = MutableLiveData<JsonResponse<List<CouponBean>>>()

    private val mCouponError = MutableLiveData<Throwable>()

    /**
     * Hands out the mutable LiveData itself, so callers may observe or set it.
     */
    fun mineCouponData() = mCouponData

}
