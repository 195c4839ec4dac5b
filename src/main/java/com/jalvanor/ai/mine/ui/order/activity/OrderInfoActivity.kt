/*
 * Shows one order passed in the launching intent, lets the user cancel it or pay for it again, and
 * confirms payment by polling the order status. init wires the buttons, fills the views from the
 * order, then registers observers on the MineViewModel and CourseViewModel results. A create-order
 * result leads to a pay-info request, and the pay info starts a WeChat or Alipay payment. A status
 * check then starts from onAliPaySuccess or, through the companion flag needCheckOrder, from
 * onResume. orderId and checkCount are shared by the pay-info observer, the check observer and
 * those two hooks.
 */
package com.jalvanor.ai.mine.ui.order.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.app.Activity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BasePayActivity
import com.jalvanor.ai.course.ui.pay.activity.PayActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.mine.model.OrderBean
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.ai.study.ui.fragment.StudyFragment
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransparent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_order_info.*

import java.util.concurrent.TimeUnit

class OrderInfoActivity : BasePayActivity() {

    /**
     * Read once, on first use, from the "order" extra that jumpTo writes; an empty OrderBean is
     * used when the extra is absent.
     */
    private val order: OrderBean by lazy {
        (intent.getSerializableExtra("order") ?: OrderBean()) as OrderBean
    }
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }
    /**
     * Both view models come from ViewModelProviders.of(this), so they live as long as this
     * activity.
     */
    internal val courseModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }
    /**
     * Only the title is set here; the message is set once order creation succeeds.
     */
    private val progressDialog: ProgressDialog by lazy(LazyThreadSafetyMode.NONE) {
        ProgressDialog(this).apply {
            setTitle("提示")
        }
    }
    /**
     * checkCount counts status-check retries. orderId is 0 until a pay-info result stores the id
     * that every checkOrder call uses.
     */
    var checkCount = 0
    var orderId = 0
    // The pending status check retries, disposed when the screen is destroyed.
    private val disposes = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_info)
        init()
    }


    fun init() {
        setStatusTransparent(this)
        rl_head?.setTopPadding(getStatusBarHeight(this))
        back.setOnClickListener {
            finish()
        }
        // The outcome arrives later in the deleteOrderData observer, not here.
        tv_cancle.setOnClickListener {
            model.deleteOrder(order.id)
        }
        tv_buy.setOnClickListener {
            // The button branches on its own label: any label other than 立即支付, such as the 重新购买
            // set in setDataView, starts a fresh purchase of the course at payment_price. Both
            // paths use request code 1021, which onActivityResult checks.
            if (tv_buy.text.toString()=="立即支付"){
                PayActivity.jumpToByOrder(this,order, 1021)
            }else{
                PayActivity.jumpTo(this, order.course_id, order.course_name, order.course_desc, order.course_cover, order.payment_price, 1021)
            }
        }

        setDataView()

        setObserve()
    }

    fun setObserve() {
        model.deleteOrderData.observe(this,Observer {
            if (it == null) {
                centerToast(this, "取消失败,请稍后再试")
                return@Observer
            }
            if (it.code != 0) {
                centerToast(this, it.msg.ifEmpty { "取消失败,请稍后再试" })
                return@Observer
            }
            tv_status.text = "已取消"
            iv_order_status.setImageResource(R.mipmap.v2_order_info_close)
            // The next onResume then runs one status check.
            needCheckOrder = true
        })
        courseModel.getPayInfoData().observe(this,Observer {
            if (it == null) {
                progressDialog.dismiss()
                centerToast(this, "生成支付信息失败,请稍后再试")
                return@Observer
            }
            if (it.code != 0) {
                progressDialog.dismiss()
                centerToast(this, it.msg.ifEmpty { "生成支付信息失败,请稍后再试" })
                return@Observer
            }
            if (it.data == null) {
                progressDialog.dismiss()
                centerToast(this, "生成支付信息失败,请稍后再试")
                return@Observer
            }
            progressDialog.dismiss()
            orderId = it.data!!.id
            // payment_method 0 is WeChat, which is checked when the user returns to this screen in
            // onResume. Any other value goes to Alipay, whose success callback starts the check
            // itself.
            if (it.data!!.payment_method==0){
                needCheckOrder = true
                wechatPay(it.data!!.wechat_pay)
            }else{
                aliPay(it.data!!.ali_pay, true)
            }

        })
        // Each non-zero or null check result schedules one more checkOrder after a one-second
        // timer, up to 10 retries; checkCount is reset to 0 before every fresh check so a new
        // payment gets its full 10 tries. The timer fires off the main thread and is disposed when
        // the activity is destroyed.
        courseModel.checkOrderData().observe(this, Observer {
            // Worked case: failures with checkCount 0 through 9 each schedule one retry. The
            // eleventh failing result finds checkCount at 10 and stops, so there are at most 11
            // checks in total.
            if (it == null || it.code != 0) {
                // Poll the order status again after a second, at most 10 times
                if (checkCount < 10) {
                    checkCount++
                    disposes.add(Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        courseModel.checkOrder(orderId)
                    })
                }
                return@Observer
            }
            // Reset on success so a later payment starts from zero.
            checkCount = 0
            centerToast(this, "支付成功")
            StudyFragment.needRefresh =true
        })
        // On any failure the button row is re-enabled so the user can try again. On success, the
        // new order's id and method chain into the pay-info observer above.
        courseModel.createOrderData().observe(this, Observer {
            if (it == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "创建订单失败,请稍后再试")
                return@Observer
            }
            if (it.code != 0) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, it.msg.ifEmpty { "创建订单失败,请稍后再试" })
                return@Observer
            }
            if (it.data == null) {
                rl_btn.isEnabled = true
                progressDialog.dismiss()
                centerToast(this, "创建订单失败,请稍后再试")
                return@Observer
            }
            progressDialog.setMessage("正在生成支付信息...")
            courseModel.getPayInfo(it.data!!.id,it.data!!.payment_method)
        })
    }

    fun setDataView() {
        Glide.with(this).load(order.course_cover).into(iv_cover)
        tv_course_name.text = order.course_name
        tv_course_desc.text = Html.fromHtml(order.course_desc)
        tv_course_price.text = order.course_price.toString()
        tv_discounted_price.text = order.discounted_price.toString()
        // Only 1 shows Alipay; 0 or any other value shows WeChat.
        if (order.payment_method==1){
            tv_payment_method.text = "支付宝"
        }else{
            tv_payment_method.text = "微信"
        }

        tv_payment_price.text = order.payment_price.toString()
        tv_order_no.text = order.order_no
        tv_create_time.text = order.created_on

        // 0 keeps both buttons. 1 hides the bottom bar. 2, 3 and -1 hide cancel and turn the buy
        // button into re-purchase. Any other status leaves the layout's defaults.
        if (order.status == 0) {
            tv_status.text = "待支付"
            iv_order_status.setImageResource(R.mipmap.v2_order_info_to_be_paid)
        } else if (order.status == 1) {
            tv_status.text = "订单完成"
            ll_bottom.visibility = View.GONE
            iv_order_status.setImageResource(R.mipmap.v2_order_info_finished)
        } else if (order.status == 2) {
            tv_cancle.visibility = View.GONE
            tv_buy.text = "重新购买"
            tv_status.text = "订单超时"
            iv_order_status.setImageResource(R.mipmap.v2_order_info_close)
        } else if (order.status == 3) {
            tv_cancle.visibility = View.GONE
            tv_buy.text = "重新购买"
            tv_status.text = "订单取消"

            iv_order_status.setImageResource(R.mipmap.v2_order_info_close)
        } else if (order.status == -1){
            tv_cancle.visibility = View.GONE
            tv_buy.text = "重新购买"
            tv_status.text = "支付失败"
            iv_order_status.setImageResource(R.mipmap.v2_order_info_close)
        }
    }

    override fun onAliPaySuccess() {
        super.onAliPaySuccess()
        // Reset first so this payment gets its full set of retries.
        checkCount = 0
        courseModel.checkOrder(orderId)
    }
    override fun onResume() {
        super.onResume()
        // The flag lives in the companion object, so it is shared across instances. Clearing it
        // makes each request trigger only one check.
        if (needCheckOrder){
            checkCount = 0
            courseModel.checkOrder(orderId)
            needCheckOrder = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending retry timers, so no checkOrder fires after the screen is gone.
        disposes.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful PayActivity return shows success directly, without polling.
        if (resultCode == RESULT_OK && requestCode == 1021) {
            centerToast(this,"支付成功")
            StudyFragment.needRefresh =true
        }
    }

    companion object {
        var needCheckOrder = false
        /**
         * The order is stored under the same "order" key that the order property reads.
         */
        fun jumpTo(c:Activity,order: OrderBean){
            c.startActivity(Intent(c, OrderInfoActivity::class.java).putExtra("order",order))

        }
    }
}
