/*
 * Runs the checkout screen for one course. It either creates a new order or pays an unfinished
 * one, based on whether the launching intent carries a non-zero courseOrderId. The buy button
 * drives a chain of ViewModel calls: create order, then fetch pay info, then hand off to WeChat or
 * Alipay, then poll order status. Each step reports back through a LiveData observer registered in
 * setObserver. A 15-minute countdown and the status polls share one CompositeDisposable, which is
 * cleared in onDestroy.
 */
package com.jalvanor.ai.course.ui.pay.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BasePayActivity
import com.jalvanor.ai.common.dialog.ProgressDialog
import com.jalvanor.ai.course.ui.pay.dialog.PayCouponDialog
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.ai.mine.model.OrderBean
import com.jalvanor.ai.study.ui.fragment.StudyFragment
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_pay.*
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class PayActivity : BasePayActivity() {

    /**
     * Zero means no existing order, which is what jumpTo always passes, so the buy button creates
     * a new one.
     */
    private val originOrderId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("courseOrderId", 0)
    }

    /**
     * Defaults to -1 when the extra is absent (jumpTo never sets it), which initView reads as "no
     * earlier choice".
     */
    private val originPaymentMethod by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("paymentMethod", -1)
    }

    private val courseId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("courseId", 0)
    }

    private val courseName by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("courseName")
    }

    private val courseDesc by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("courseDesc")
    }

    private val courseCover by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("courseCover")
    }

    private val coursePrice by lazy(LazyThreadSafetyMode.NONE) {
        intent.getFloatExtra("coursePrice", 0f)
    }

    companion object {

        /**
         * Lives in the companion, so it is shared by every PayActivity instance. Only the WeChat
         * branch sets it, and onResume clears it after one status check.
         */
        var needCheckOrder = false

        /**
         * 创建订单并支付
         */
        fun jumpTo(c: Activity, courseId: Int, courseName: String, courseDesc: String, courseCover: String, price: Float, requestCode: Int) {
            val intent = Intent(c, PayActivity::class.java)
            intent.putExtra("courseOrderId", 0)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("courseDesc", courseDesc)
            intent.putExtra("courseCover", courseCover)
            intent.putExtra("coursePrice", price)
            c.startActivityForResult(intent, requestCode)
        }

        /**
         * 支付之前没完成的订单
         */
        fun jumpToByOrder(c: Activity, orderBean: OrderBean, requestCode: Int) {
            val intent = Intent(c, PayActivity::class.java)
            intent.putExtra("courseOrderId", orderBean.id)
            intent.putExtra("paymentMethod", orderBean.payment_method)
            intent.putExtra("courseId", orderBean.course_id)
            intent.putExtra("courseName", orderBean.course_name)
            intent.putExtra("courseDesc", orderBean.course_desc)
            intent.putExtra("courseCover", orderBean.course_cover)
            intent.putExtra("coursePrice", orderBean.course_price)
            c.startActivityForResult(intent, requestCode)
        }
    }

    internal val model: CourseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    internal var couponId = 0 //优惠券ID
    /**
     * Starts as WeChat; initView overwrites it with the resumed order's method when one was
     * passed.
     */
    private var paymentMethod: Int = 0 //支付方式 0微信 1支付宝
    /**
     * Counts follow-up status checks; reset to 0 before each fresh polling round so every round
     * gets its own budget of 20.
     */
    internal var checkCount: Int = 0 // 检查订单的次数
    /**
     * Stays 0 until a created order is free or pay info arrives, so onResume checks before then
     * use 0.
     */
    internal var orderId: Int = 0 //订单ID

    /**
     * Filled from the usable-coupon reply and handed by reference to PayCouponDialog.
     */
    internal val coupon by lazy {
        mutableListOf<CouponBean>()
    }

    private val progressDialog by lazy(LazyThreadSafetyMode.NONE) {
        ProgressDialog.build(this, "")
    }

    // The countdown and the pending order checks, disposed when the screen is destroyed.
    private val disposes = CompositeDisposable()

    /**
     * Content view and status-bar styling must come before initView and setListener, which touch
     * the synthetic views, and observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        setStatusTransAndDarkIcon(this, Color.WHITE)
        val contentView = findViewById<ViewGroup?>(android.R.id.content)
        // The status bar is made transparent, so the root child is pushed down by the status bar
        // height to keep content below it.
        contentView?.getChildAt(0)?.setTopPadding(getStatusBarHeight(this))
        initView()
        countDown()
        setListener()
        setObserver()
    }

    /**
     *  15分钟支付时间
     */
    private fun countDown() {

        // Emits 0..900 (take 901), mapped to remaining seconds 900..0. For example, 125 left gives
        // "02:05", and completion replaces the label with the timeout text.
        val countDown = 15L * 60L //支付时间时长(秒）
        disposes.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(countDown + 1)
                .map {//it : Long 从0开始每隔1秒递增
                    countDown - it//剩余秒数 900 899 ...0
                }.subscribe(
                        {
                            var second: String = (it % 60).toString()
                            second = if (second.length < 2) "0$second" else second

                            var minute: String = (it / 60).toString()
                            minute = if (minute.length < 2) "0$minute" else minute
                            tv_time.text = "支付剩余时间 $minute:$second"

                        }, {
                    Log.e("PhoneCode", "验证码倒计时", it)
                }, {
                    tv_time.text = "订单超时"
                }))
    }

    fun initView() {
        tv_name.text = courseName
        // The description is treated as HTML markup, not plain text.
        tv_desc.text = Html.fromHtml(courseDesc)
        tv_price.text = coursePrice.toString()

        Glide.with(this)
                .load(courseCover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_cover)

        // Only starts the request; the list arrives through the getUsableCouponData observer.
        model.getUsableCoupon()

        /**
         * 判断是否有之前的支付方式
         * 有：选中之前支付方式
         * 无：默认微信支付方式
         */
        if (originPaymentMethod != -1) {
            paymentMethod = originPaymentMethod
            if (paymentMethod == 1) {
                iv_wechat_checkbox.setImageResource(R.mipmap.v2_pay_check_normal)
                iv_ali_pay_checkbox.setImageResource(R.mipmap.v2_pay_checked)
            } else {
                iv_wechat_checkbox.setImageResource(R.mipmap.v2_pay_checked)
                iv_ali_pay_checkbox.setImageResource(R.mipmap.v2_pay_check_normal)
            }
        }
    }

    /**
     * After returning from the WeChat app, a pending flag triggers one status check of orderId
     * with a fresh retry budget. The button is re-enabled on every resume so a cancelled payment
     * can be retried.
     */
    override fun onResume() {
        super.onResume()
        if (needCheckOrder) {
            checkCount = 0
            model.checkOrder(orderId)
            needCheckOrder = false
        }
        rl_btn.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposes.dispose()
    }

    private fun setObserver() {
        // Appends each successful reply to coupon; the hint turns dark and prompts for selection
        // only when at least one coupon exists.
        model.getUsableCouponData().observe(this, Observer {
            Logger.i("优惠券返回的内容" + it)
            if (it == null) return@Observer
            if (it.code != 0) return@Observer
            if (it.data?.list != null) {
                coupon.addAll(it.data!!.list!!)
                if (coupon.size > 0) {
                    tv_coupon_hint.setTextColor(Color.parseColor("#333333"))
                    tv_coupon_hint.text = "请选择优惠券"
                }
            }
        })

        // Any failure (null reply, non-zero code, or missing data) re-enables the button, hides
        // the progress dialog and shows the server message or a generic one.
        model.createOrderData().observe(this, Observer {
            if (it == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "创建订单失败,请稍后再试")
                return@Observer
            }
            if (it.code != 0) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, if (it.msg.isNullOrEmpty()) "创建订单失败,请稍后再试" else it.msg)
                return@Observer
            }
            if (it.data == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "创建订单失败,请稍后再试")
                return@Observer
            }

            val order = it.data!!
            // A zero payment price needs no payment provider, so the new order is checked directly
            // instead of requesting pay info.
            if (order.payment_price == 0.0f) {
                orderId = order.id
                model.checkOrder(order.id)
                return@Observer
            }

            progressDialog.setMessage("正在生成支付信息...")
            // Uses the method stored on the created order, not the current selection.
            model.getPayInfo(order.id, order.payment_method)
        })

        model.getPayInfoData().observe(this, Observer {
            if (it == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "生成支付信息失败,请稍后再试")
                return@Observer
            }
            if (it.code != 0) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, if (it.msg.isNullOrEmpty()) "生成支付信息失败,请稍后再试" else it.msg)
                return@Observer
            }
            if (it.data == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "生成支付信息失败,请稍后再试")
                return@Observer
            }
            progressDialog.dismiss()
            val payInfo = it.data!!
            // orderId is set from the pay-info reply (or, for a free order, from the created
            // order), so later order checks use that order, whether it was just created or resumed.
            orderId = payInfo.id
            // 0 goes to WeChat, anything else to Alipay. Only the WeChat path sets needCheckOrder,
            // because its result is checked in onResume, while Alipay success is handled in
            // onAliPaySuccess.
            if (payInfo.payment_method == 0) {
                needCheckOrder = true
                wechatPay(payInfo.wechat_pay)
            } else {
                aliPay(payInfo.ali_pay, true)
            }
        })

        // Success returns RESULT_OK to the caller and flags StudyFragment to refresh. Otherwise it
        // retries every second while checkCount is below 20, so one round makes at most 21 checks.
        // Each timer sits in disposes, so closing the screen stops polling.
        model.checkOrderData().observe(this, Observer {
            if (it != null && it.code == 0) {
                checkCount = 0
                centerToast(this, "支付成功")
                StudyFragment.needRefresh = true
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
                return@Observer
            }

            if (checkCount < 20) {
                checkCount += 1
                disposes.add(Observable.timer(1, TimeUnit.SECONDS)
                        .subscribe {
                            model.checkOrder(orderId)
                        })
            }
        })
    }

    fun setListener() {
        back.setOnClickListener { finish() }
        // Both payment rows ignore taps on the method already selected and swap the two checkbox
        // icons.
        ll_ali_pay.setOnClickListener {
            if (paymentMethod == 1) return@setOnClickListener
            iv_wechat_checkbox.setImageResource(R.mipmap.v2_pay_check_normal)
            iv_ali_pay_checkbox.setImageResource(R.mipmap.v2_pay_checked)
            paymentMethod = 1
        }

        ll_wechat_pay.setOnClickListener {
            if (paymentMethod == 0) return@setOnClickListener
            iv_wechat_checkbox.setImageResource(R.mipmap.v2_pay_checked)
            iv_ali_pay_checkbox.setImageResource(R.mipmap.v2_pay_check_normal)
            paymentMethod = 0
        }

        // Disabled at once to block double taps until a failure path or onResume re-enables it. A
        // resumed order skips creation and requests pay info with the currently selected method;
        // couponId is sent only when creating a new order.
        rl_btn.setOnClickListener {
            rl_btn.isEnabled = false
            if (originOrderId != 0) {
                progressDialog.setMessage("正在生成支付信息...")
                model.getPayInfo(originOrderId, paymentMethod)
            } else {
                progressDialog.setMessage("正在生成订单...")
                progressDialog.show()
                model.createOrder(courseId, couponId, paymentMethod)
            }
        }

        ll_coupon.setOnClickListener {
            // A null pick leaves the previous coupon in place. Otherwise its id is stored for
            // createOrder and the hint shows its sub_fee as a negative amount.
            PayCouponDialog.show(this, coupon, {
                if (it == null) return@show
                couponId = it.id
                tv_coupon_hint.text = "-${it.sub_fee}"
            })
        }
    }

    /**
     * Starts a fresh polling round on orderId, which the pay-info reply set before the Alipay
     * call.
     */
    override fun onAliPaySuccess() {
        super.onAliPaySuccess()
        checkCount = 0
        model.checkOrder(orderId)
    }

}
