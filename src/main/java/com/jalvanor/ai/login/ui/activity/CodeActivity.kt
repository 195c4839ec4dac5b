/*
 * Verifies a one-time code sent to the phone number or email address passed in the launching
 * intent, then logs the user in. A resend countdown runs first, resuming from the time of the last
 * request stored in UserHelper, so reopening the screen does not restart it. When all boxes are
 * filled, the code goes to MineViewModel for checking; a successful check's info is exchanged for
 * a JWT through the same model. Once the token is stored, the screen returns RESULT_OK, flags
 * several other screens to refresh, and finishes.
 */
package com.jalvanor.ai.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText
import com.jalvanor.ai.MainActivity
import com.jalvanor.ai.R
import com.jalvanor.ai.graph.ui.fragment.CourseGraphFragment
import com.jalvanor.ai.home.ui.fragment.HomeFragment
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.ai.study.ui.fragment.StudyFragment
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.UserHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

/**
  *
  * @desc  验证码验证界面
 *
*/
class CodeActivity : AppCompatActivity() {

    // 模型
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy without locking is enough here because it is only read from main-thread lifecycle
        // and UI callbacks.
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    private val helper by lazy (LazyThreadSafetyMode.NONE){
        UserHelper.getInstance(this)
    }

    private var type = ""

    private var address = ""

    /**
     * Seconds the next countdown starts from; a value of 60 or more means a fresh request and
     * makes stopwatch record the current time.
     */
    var count_time = 60L

    // The running countdown, disposed when the screen is destroyed.
    private var timer: Disposable? = null

    companion object{

        private val EXTRA_TYPE = "type"

        private val EXTRA_ADDRESS = "address"

        private val TYPE_PHONE_CODE = "phone"

        private val TYPE_EMAIL_CODE = "email"

        private val REQUEST_CODE = 10021

        /**
         * The caller gets RESULT_OK with a loginStatusChanged extra in onActivityResult, under
         * requestCode (10021 unless given), once login succeeds.
         */
        fun newInstanceForResult(context: Activity , address : String , type: String,requestCode: Int = REQUEST_CODE){
            context.startActivityForResult(Intent(context , CodeActivity::class.java).apply {
                putExtra(EXTRA_ADDRESS , address)
                putExtra(EXTRA_TYPE, type)
            } ,requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_code)
        /* 设置状态栏背景状态*/
        this.setStatusTransAndDarkIcon(android.graphics.Color.WHITE)
        /* 设置顶布局间距 */
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(this.getStatusBarHeight())
        initView()
        setListener()
        setObserver()
    }

    private fun initView(){
        this.type = intent.getStringExtra(EXTRA_TYPE)
        this.address = intent.getStringExtra(EXTRA_ADDRESS)

        // Shows only what follows the first seven characters, e.g. "12345678901" shows "8901";
        // addresses of seven characters or fewer show nothing.
        if(intent.getStringExtra(EXTRA_ADDRESS).length > 7){
            findViewById<TextView>(R.id.tv_phone_suffix).text = intent.getStringExtra(EXTRA_ADDRESS).substring(7)
        } else {
            findViewById<TextView>(R.id.tv_phone_suffix).text = ""

        }

        // Resumes an earlier countdown: if the last request was 20,000 ms ago, seconds = 60 - 20 =
        // 40, which is in 4..59, so counting starts at 40. Results under 4, negative or 60 fall
        // back to a full 60.
        val seconds = (60L - (Date().time - helper.lastGetCodeTime()) / 1000)
        count_time = if(seconds in 4..59){
            seconds
        } else 60L
        stopwatch()
    }

    private fun stopwatch(){
        findViewById<TextView>(R.id.tv_time_desc).visibility = View.VISIBLE
        // Only a full countdown stamps the request time, so a resumed one keeps the original
        // start.
        if(this.count_time >= 60){
            helper.lastGetCodeTime(Date().time)
        }
        // interval emits 0, 1, 2… each second; take(count_time + 1) and the map turn that into
        // count_time down to 0, e.g. 3, 2, 1, 0 for a count of 3. Completion then swaps in the
        // resend label and enables the view.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //这一句是选择在主线程操作
                .take(count_time + 1)
                .map { count_time - it }
                .subscribe(
                        Consumer<Long> {
                            findViewById<TextView>(R.id.tv_time).text =  "$it"
                        },
                        Consumer<Throwable> {
                            Log.e("PhoneCode" , "验证码倒计时" , it)
                        },
                        Action {
                            findViewById<TextView>(R.id.tv_time_desc).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_time).text =  "重新发送"
                            findViewById<TextView>(R.id.tv_time).isEnabled = true
                        }
                )

    }

    private fun setObserver(){
        // A null result or any state other than "success" shows the server's info, or a default
        // message when it is empty; on success, info is passed on as the input for the JWT
        // request.
        model.checkPhoneCodeData().observe(this , Observer {
            if(it == null){
                centerToast(this , "校验验证码错误,请稍后再试")
                return@Observer
            }
            if("success" != it.state){
                centerToast(this , if(it.info.isNullOrEmpty())"校验验证码错误,请稍后再试" else it.info)
                return@Observer
            }
            model.getUserJWT(it.info)
        })
        model.getUserJWTData().observe(this , Observer {
            if(it == null){
                centerToast(this , "登录失败,请稍后再试")
                return@Observer
            }
            // Code 0 is the only success value; data is then saved as the user's token.
            if(it.code != 0){
                centerToast(this , if(it.msg.isNullOrEmpty())"登录失败,请稍后再试" else it.msg)
                return@Observer
            }
            UserHelper.getInstance(this).token(it.data!!)

            //登录成功,返回改变状态,finish
            val intent = Intent()
            intent.putExtra("loginStatusChanged",0)
            this.setResult(Activity.RESULT_OK, intent)

            // These static flags make the other screens reload for the newly logged-in user.
            StudyFragment.needRefresh = true

            MainActivity.setNeedRefresh(true)

            HomeFragment.setNeedRefresh(true)

            CourseGraphFragment.needRefresh = true

            this.finish()
        })
    }

    fun setListener(){
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<VerifyEditText>(R.id.verify_edit_text).setInputCompleteListener(object : VerifyEditText.inputCompleteListener{
            override fun inputComplete(text: VerifyEditText?, code: String) {
                // The address is read again from the intent rather than from the address field, so
                // both must agree.
                model.checkPhoneCode(intent.getStringExtra(EXTRA_ADDRESS), code)
            }
        })
        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            // The label text doubles as the state: it reads "重新发送" only after a countdown
            // completes, so taps while numbers are showing do nothing.
            if("重新发送" == findViewById<TextView>(R.id.tv_time ).text.toString()){
                model.getPhoneCode(intent.getStringExtra(EXTRA_ADDRESS))
                findViewById<TextView>(R.id.tv_time).isEnabled = false
                // Resetting to 60 makes stopwatch record this request's time for later resumes.
                count_time = 60

                stopwatch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the interval so its callbacks no longer touch this activity's views
        // after it is destroyed.
        timer?.dispose()
    }
}
