/*
 * Shows the answer sheet for one exam attempt as a five-column grid of numbered questions, with a
 * summary of counts that depends on the "type" extra. A caller starts it through jumpToResult.
 * onCreate asks the view model for the exam report by contentId. The observer then stores the
 * data, fills the counts and passes the list to the adapter, or shows an error layout whose retry
 * view fetches again. Every exit returns RESULT_OK with an "index" extra: a zero-based question
 * position when a cell is tapped, or -1 otherwise.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.model.ExamReport
import com.jalvanor.ai.course.ui.test.adapter.AnswerSheetAdapter
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import kotlinx.android.synthetic.main.activity_answer_sheet.*

class AnswerSheetActivity : AppCompatActivity() {

    // Type 0 selects the done/not-done summary; any other value selects the right/wrong/not-done
    // summary. The same value is also handed to the adapter.
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    // Falls back to 0 when the extra is missing.
    private val contentId by lazy { intent.getIntExtra("contentId", 0) }
    private var mData: ExamReport? = null//试卷回顾的数据
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { AnswerSheetAdapter(ArrayList(), type) }

    companion object {

        fun jumpToResult(c: Activity, contentId: Int, type: Int) {
            var i = Intent(c, AnswerSheetActivity::class.java)
            i.putExtra("contentId", contentId)
            i.putExtra("type", type)
            // The caller sees request code 1021 in its onActivityResult.
            c.startActivityForResult(i, 1021)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_sheet)
        setStatusTransAndDarkIcon(
            this,
            android.graphics.Color.WHITE
        )
        val content: ViewGroup? = findViewById(android.R.id.content)
        val rootView = content?.getChildAt(0)
        // The padding keeps the content below the transparent status bar set above.
        rootView?.setTopPadding(getStatusBarHeight(this))
        getData()
        initView()
        setListener()
        setObserver()
    }

    fun getData() {
        model.examReport(contentId)
    }

    private fun initView() {
        recycler.layoutManager = GridLayoutManager(this, 5)
        recycler.adapter = adapter
        adapter.setItemClick { data, _ ->
            var i = Intent()
            // Cell indexes are 1-based because the count methods assign them, so subtract 1:
            // tapping the third cell (index 3) returns 2.
            i.putExtra("index", data.index - 1)
            setResult(Activity.RESULT_OK, i)
            this.finish()
        }
    }

    private fun setObserver() {
        model.examReportData().observe(this, Observer {
            // Success needs a response with code 0 and non-null data. Anything else shows the
            // error layout, with a toast only for code -1 that carries a message.
            if (it != null && it.code == 0 && it.data != null) {
                error_layout.visibility = View.GONE
                this.mData = it.data
                setView()
            } else {
                if (it?.code == -1 && !TextUtils.isEmpty(it.msg)) {
                    this@AnswerSheetActivity.centerToast(it.msg)
                }
                error_layout.visibility = View.VISIBLE
            }
        })
    }

    fun setView() {
        // The observer sets mData before calling this, so the !! holds. A null exam_record gives
        // an empty grid with all counts at zero.
        val list = mData!!.exam_record ?: ArrayList<CourseExamExercise>()
        if (type == 0) {
            setNotAnalysisview(list)
        } else {
            setAnalysisView(list)
        }
        // The count methods number the items before the list reaches the adapter, so every cell
        // already has its index.
        adapter.setNewData(list)
    }

    fun setNotAnalysisview(list: List<CourseExamExercise>) {
        var noAnswerNum = 0
        var answerNum = 0
        for ((index, data) in list.withIndex()) {
            data?.index = index + 1
            // An empty or whitespace-only user_answer counts as not done.
            if (data.user_answer.isBlank()) {
                noAnswerNum++
            } else {
                answerNum++
            }
        }
        tv_answer_num.text = "已做 ($answerNum)"
        tv_not_answer_num.text = "没做 ($noAnswerNum)"
    }

    fun setAnalysisView(list: List<CourseExamExercise>) {
        var notAnswerNum = 0//没有答
        var errorNum = 0 //答错了的
        var answerNum = 0//回答对了的

        for ((index, data) in list.withIndex()) {
            data?.index = index + 1
            if (data.user_answer.isBlank()) {
                notAnswerNum++
            } else {
                // An answer is right only when its string exactly equals answer, so a difference
                // in case or spacing counts as wrong.
                if (data.user_answer == data.answer) {
                    answerNum++
                } else {
                    errorNum++
                }
            }
        }
        tv_answer_num.text = "做对 ($answerNum)"
        tv_error_num.text = "做错 ($errorNum)"
        tv_not_answer_num.text = "没做 ($notAnswerNum)"
    }

    fun setListener() {
        // Back and submit both return -1, meaning no question was chosen.
        back.setOnClickListener {
            var i = Intent()
            i.putExtra("index", -1)
            setResult(Activity.RESULT_OK, i)
            this.finish()
        }
        tv_submit.setOnClickListener {
            var i = Intent()
            i.putExtra("index", -1)
            setResult(Activity.RESULT_OK, i)
            this.finish()
        }
        tv_error.setOnClickListener {
            getData()
        }
    }

    // After setting the result and finishing, the back key event is still passed on to super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var i = Intent()
            i.putExtra("index", -1)
            setResult(Activity.RESULT_OK, i)
            this.finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
