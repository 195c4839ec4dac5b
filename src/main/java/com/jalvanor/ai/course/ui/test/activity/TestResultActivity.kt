/*
 * Shows the report for one finished test, identified by the contentId and type extras from the
 * launching Intent. onCreate runs init, which sets up three lists and sends the first report
 * request through CourseViewModel, then setObserver, then setListener. Each successful report from
 * the view model's LiveData is stored in mData and drawn by setView. A failed one shows the error
 * layout, and its retry button calls getData again. The buttons use mData or the two extras to go
 * back, open the analysis, retake the test or move on to the next study content.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.model.ExamReport
import com.jalvanor.ai.course.model.KnowledgePoint
import com.jalvanor.ai.course.ui.test.adapter.TestResultAnswerAdapter
import com.jalvanor.ai.course.ui.test.adapter.TestResultGraspPointAdapter
import com.jalvanor.ai.course.ui.test.adapter.TestResultNotGraspPointAdapter
import com.jalvanor.ai.course.util.ContentJump
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.qmuiteam.qmui.widget.QMUIProgressBar
import kotlin.math.roundToInt

/**
 * 测验报告
 */
class TestResultActivity : AppCompatActivity() {


    /**
     * The view model is scoped to this activity, so the request in getData and the LiveData read
     * in setObserver use the same instance. NONE laziness is enough because every access here runs
     * on the main thread.
     */
    private val model: CourseViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)

    }
    private val graspPointAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        TestResultGraspPointAdapter(ArrayList<KnowledgePoint>())
    }
    private val graspNotPointAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Tapping an item in the not-mastered list opens the test for this content again, with the
        // same contentId and type this screen was launched with.
        TestResultNotGraspPointAdapter(ArrayList<KnowledgePoint>()){
            TestActivity.jumpTo(
                this,
                contentId,
                type
            )
        }
    }
    private val answerAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        TestResultAnswerAdapter(ArrayList<CourseExamExercise>())
    }
    private var mData: ExamReport? = null
    /**
     * Reads 0 when the launching Intent has no extra, and the report is then requested for content
     * 0. Both extras are set by jumpTo below.
     */
    private val contentId: Int by lazy{ intent.getIntExtra("contentId", 0) }
    private val type: Int by lazy{ intent.getIntExtra("type", 0) }

    companion object {
        /**
         * The key strings must match the ones read by the contentId and type fields above.
         */
        fun jumpTo(c: Activity, contentId: Int, type: Int) {
            Intent(c, TestResultActivity::class.java).apply {
                putExtra("contentId", contentId)
                putExtra("type", type)
            }.run {
                c.startActivity(this)
            }
        }
    }

    /**
     * init must run after setContentView because it looks up views in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_result)
        init()
        setObserver()
        setListener()
    }


    /**
     * 获取测验报告数据
     */
    fun getData() {
        // The result is not returned here: it arrives later through examReportData and is handled
        // by the observer registered in setObserver.
        model.examReport(contentId)
    }


    /**
     * 设置全屏 并初始化view
     */
    private fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // Pads the root of the inflated layout by the status bar height, so content drawn under
        // the transparent status bar does not sit behind it.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.setTopPadding(getStatusBarHeight(this))
        // Draws the answer sheet as a grid of five columns, so 12 questions take three rows.
        val layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.recycler_answer).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_answer).adapter = answerAdapter

        findViewById<RecyclerView>(R.id.recycler_grasp_ponit).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_grasp_ponit).adapter = graspPointAdapter

        findViewById<RecyclerView>(R.id.recycler_grasp_not_ponit).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_grasp_not_ponit).adapter = graspNotPointAdapter
        getData()

    }
    /**
     * 事件监听
     */
    private fun setListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_analysis).setOnClickListener {
            // The fixed type 4 opens TestActivity in analysis mode and ignores the type this
            // screen received. Unlike the retake button, it keeps this screen open.
            TestActivity.jumpTo(
                this,
                contentId,
                4
            )
        }
        findViewById<TextView>(R.id.tv_error).setOnClickListener {
            getData()
        }
        findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            // Does nothing until a report has loaded, because mData stays null until then. The
            // next-content fields come from that report.
            mData?.run {
              ContentJump.next(this@TestResultActivity,this.next_study_content_type,this.next_study_content_exam_type,this.next_study_content_id)
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_test_again).setOnClickListener {
            TestActivity.jumpTo(
                this,
                contentId,
                type
            )
            finish()
        }
    }
    /**
     * vm callback
     */
    private fun setObserver() {
        model.examReportData().observe(this, Observer { bean ->

            if (bean != null && bean.code == 0 && bean.data != null) {
                findViewById<RelativeLayout>(R.id.error_layout)
                    .visibility = GONE
                mData = bean.data
                setView()
            } else {
                // A toast appears only for code -1 with a non-empty message. Other failures show
                // just the error layout.
                if (bean.code == -1 && !TextUtils.isEmpty(bean.msg)) {
                    centerToast(this, bean.msg)
                }
                findViewById<RelativeLayout>(R.id.error_layout)
                    .visibility = View.VISIBLE
            }
        })
    }
    /**
     * 渲染ui
     */
    private fun setView() {
        if (mData == null) return
        val data: ExamReport = mData!!
        // An is_pass of -1 marks a failed test: it shows only the retake button. Any other value
        // hides retake and keeps continue and analysis.
        if (data.is_pass==-1){
            findViewById<TextView>(R.id.tv_result_title).text="很遗憾"
            findViewById<TextView>(R.id.tv_continue).visibility = View.GONE
            findViewById<TextView>(R.id.tv_analysis).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_test_again).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_result_msg).text=data.title
        findViewById<TextView>(R.id.tv_correct_rate).text=data.correct_rate.toString()
        // The bar takes whole numbers, so a rate of 66.5 is shown as 67, while the text above
        // shows the unrounded value.
        findViewById<QMUIProgressBar>(R.id.progress_correct_rate).progress = data.correct_rate.roundToInt()
        findViewById<TextView>(R.id.tv_duration).text="累计用时"+data.exam_duration
        // 渲染 已经掌握的知识点
        val graspPointList = data.grasp_point?:ArrayList<KnowledgePoint>()
        graspPointAdapter.setNewData(graspPointList)
        // Each knowledge-point section is hidden when its list is null or empty, and shown again
        // otherwise. This matters when a retry redraws the screen over an earlier report.
        if (graspPointList.size == 0) {
            findViewById<LinearLayout>(R.id.ll_grasp_point).visibility = GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_grasp_point).visibility = VISIBLE
        }
        // 渲染 没有掌握的知识点
        val graspNotPointList = data.not_grasp_point?:ArrayList<KnowledgePoint>()
        graspNotPointAdapter.setNewData(graspNotPointList)
        if (graspNotPointList.size == 0) {
            findViewById<LinearLayout>(R.id.ll_not_grasp_point).visibility = GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_not_grasp_point).visibility = VISIBLE
        }
        // 渲染 答案列表
        val answerData = data.exam_record?:ArrayList<CourseExamExercise>()
        var right=0;var wrong=0;var no=0
        // Numbers the questions from 1 before the adapter gets them. It also sorts each answer:
        // null or blank counts as not answered, an exact string match with the answer counts as
        // right, and anything else as wrong. For example, user answers null, "A" against "A", and
        // "B" against "C" give right 1, wrong 1 and not answered 1.
        answerData.forEachIndexed {index,it->
            it.index = index+1
            when{
                it.user_answer.isNullOrBlank()->no++
                it.user_answer==it.answer->right++
                else->wrong++
            }
        }
        findViewById<TextView>(R.id.tv_right_num).text = "做对 ($right)"
        findViewById<TextView>(R.id.tv_error_num).text = "做错 ($wrong)"
        findViewById<TextView>(R.id.tv_empty_num).text = "没做 ($no)"
        answerAdapter.setNewData(answerData)

    }
}
