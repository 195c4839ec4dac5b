/*
 * Collects a phone number, asks the activity's MineViewModel for a verification code and opens
 * CodeActivity for a result. The send button is enabled only while the field holds 11 characters
 * and the rule box is ticked. setListener and setResponseObserve work together: a tap reads the
 * number into mobile and calls getPhoneCode, and the phoneCodeData observer opens the code page on
 * success and records codeMobile. A later tap for the same number inside the stored time window
 * reopens the code page without a new request. When the code page returns loginStatusChanged 0,
 * that result is passed on to this screen's caller and this screen closes.
 */
package com.jalvanor.ai.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.UserHelper
import com.umeng.socialize.UMShareAPI
import java.util.Date
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class PhoneLoginActivity : AppCompatActivity() {

    private val TAG: String by lazy(LazyThreadSafetyMode.NONE) {
        localClassName
    }

    /**
     * Scoped to this activity, so the observer and the click handler share one instance and its
     * phoneCodeData.
     */
    private val model: MineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    private val mShareAPI: UMShareAPI by lazy(LazyThreadSafetyMode.NONE) {
        UMShareAPI.get(this)
    }
    /**
     * Gives the time of the last code request, which decides whether a tap reuses the earlier
     * code.
     */
    private val helper: UserHelper by lazy(LazyThreadSafetyMode.NONE) {
        UserHelper.getInstance(this)
    }

    /**
     * Set on every send tap; on a success reply the observer copies it into codeMobile.
     */
    var mobile = ""
    /**
     * Starts true, so at first only the length check in afterTextChanged gates the send button.
     */
    var agreeRule = true
    // The number that the last code from this screen was sent to.
    private var codeMobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        setStatusTransAndDarkIcon(Color.WHITE)

        // Pads the layout root by the status bar height so content does not sit under the
        // transparent bar set just above.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight())

        setListener()
        setResponseObserve()
    }

    private fun setResponseObserve() {
        // A null reply only shows an error toast; otherwise a success state opens the code page. A
        // non-empty info is toasted whether or not the state is success.
        model.phoneCodeData.observe(this, Observer {resp->
            if (resp == null) {
                centerToast("获取验证码错误,请稍后再试")
                return@Observer
            }
            if ("success" == resp.state) {  // 验证码发送成功 跳转验证码页面
                codeMobile = mobile
                CodeActivity.newInstanceForResult(this, mobile, "phone",
                    REQUEST_LOGIN_CODE
                )
            }
            if (resp.info.isNotEmpty()) {
                centerToast(resp.info)
            }
        })
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, 10 characters gives disabled, and 11 with agreeRule true gives
                // enabled. Only the length is checked, not the characters.
                findViewById<TextView>(R.id.tv_get_code).isEnabled = s != null && (s.length == 11) && agreeRule
            }

        })
        findViewById<TextView>(R.id.tv_policy).setOnClickListener {
            ProtocolActivity.jumpTo(this,1)
        }
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            ProtocolActivity.jumpTo(this,0)
        }



        // Unticking always disables the send button. Ticking enables it again only if the field
        // already holds 11 characters, which keeps the same rule as afterTextChanged.
        findViewById<ImageView>(R.id.iv_rule_check).setOnClickListener {
            if (agreeRule) {
                findViewById<ImageView>(R.id.iv_rule_check).setImageResource(R.mipmap.v2_pay_check_normal)
                agreeRule = false
                if(findViewById<TextView>(R.id.tv_get_code).isEnabled)
                findViewById<TextView>(R.id.tv_get_code).isEnabled = false
            } else {
                findViewById<ImageView>(R.id.iv_rule_check).setImageResource(R.mipmap.v2_pay_checked)
                agreeRule = true
                if(!findViewById<TextView>(R.id.tv_get_code).isEnabled){
                    if(findViewById<EditText>(R.id.et_phone).text.toString().length==11)
                        findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                }
            }


        }
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            mobile = findViewById<EditText>(R.id.et_phone).text.toString()
            // Seconds left in a 60-second window since the last code request. For example, a
            // request 20 s ago gives 60 - 20 = 40, so the user goes straight to the code page
            // without asking again, if the number is the one that code was sent to.
            val dif = 60L - ((Date().time - helper.lastGetCodeTime()) / 1000)
            // Only a wait strictly between 3 and 60 seconds for the same number skips the request.
            // For another number, at 3 s or less, or once the window has passed (or no time was
            // stored), a new code is requested.
            if (mobile == codeMobile && dif > 3 && dif < 60L) {
                CodeActivity.newInstanceForResult(this, mobile, "phone",
                    REQUEST_LOGIN_CODE
                )
                return@setOnClickListener
            }
            //获取验证码
            // The window is cleared so the code page starts a full countdown for the new code.
            helper.lastGetCodeTime(0)
            // Nothing navigates here; the reply arrives through the phoneCodeData observer
            // registered in onCreate.
            model.getPhoneCode(mobile )
        }
    }

    companion object{
        /**
         * Matched against requestCode in onActivityResult; the private setter lets only this class
         * change it.
         */
        var REQUEST_LOGIN_CODE = 10011
            private set
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(RESULT_OK==resultCode){
            if(REQUEST_LOGIN_CODE==requestCode){
                // Null data gives null and a missing extra gives 1, so only an explicit 0 closes
                // this screen.
                val loginStatusChanged = data?.getIntExtra("loginStatusChanged",1)
                when(loginStatusChanged){
                    0->{
                        val intent = Intent().apply {
                            putExtra("loginStatusChanged",0)
                        }
                        // Passes the same loginStatusChanged 0 to the activity that started this
                        // one.
                        setResult(Activity.RESULT_OK,intent)
                        finish()
                    }
                }
            }
        }
    }
}
