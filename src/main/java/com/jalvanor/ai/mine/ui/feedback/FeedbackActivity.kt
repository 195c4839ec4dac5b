/*
 * Lets the user pick a feedback type, enter text and send both through MineViewModel. The radio
 * group and the text watcher together keep the submit button enabled only while there is text and
 * a type is chosen. A click sends the request and disables the button, and the observer set up in
 * onCreate shows any reply message and closes the screen when the code is 0.
 */
package com.jalvanor.ai.mine.ui.feedback

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : AppCompatActivity() {
    // -1 until a feedback type is chosen
    var type = -1
    // Created on first use, from the main thread only, so no locking is needed; it is scoped to
    // this activity.
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // Pads the layout root by the status bar height so content is not drawn under the
        // transparent status bar.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight(this))
        setListener()
        // Every reply leaves the button disabled, so after a failure the user must edit the text
        // or type to enable it again.
        model.feedbackData().observe(this, Observer<ResultBean<String>> {
            btn_submit.isEnabled = false
            if (it == null) {
                return@Observer
            }
            if (it.msg.isNotEmpty()) {
                centerToast(this, it.msg)
            }
            if (it.code == 0) {
                finish()
            }
        })

    }

    fun setListener() {
        back.setOnClickListener {
            finish()
        }
        // Maps the checked button to the type that is sent: rb1 gives 1, rb2 gives 3 and rb3 gives
        // 5. Any other id keeps the previous value.
        rg_type.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb1 -> {
                    type = 1
                }
                R.id.rb2 -> {
                    type = 3
                }
                R.id.rb3 -> {
                    type = 5
                }
            }
            btn_submit.isEnabled = et_content.text.toString().isNotEmpty() && type != -1
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                btn_submit.isEnabled = et_content.text.toString().isNotEmpty() && type != -1
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        btn_submit.setOnClickListener {
            val content = et_content.text.toString()
            if (TextUtils.isEmpty(content)) {
                centerToast(this, "反馈内容不能为空")
                return@setOnClickListener
            }
            // Whitespace-only text such as "   " passes the check above but is caught here. The
            // untrimmed text is what gets sent.
            if (content.trim().isEmpty()) {
                centerToast(this, "反馈内容不能为空")
                return@setOnClickListener
            }
            model.feedback(type, content)
            // Disabled at once so a second tap cannot send a duplicate before the reply arrives.
            btn_submit.isEnabled = false
        }
    }
}
