/*
 * Shows one course's detail screen with its title, cover, a chapter list and optional contact rows
 * that open QR code dialogs. Course info is requested through CourseViewModel on every resume,
 * pull-to-refresh and error-retry tap. A single LiveData observer, registered in onCreate, renders
 * each response. Before handing the chapters to CourseChapterAdapter, it decides which chapters
 * and sections start expanded. It keeps the last good response in mData, which the contact and
 * share click handlers read.
 */
package com.jalvanor.ai.course.ui.course.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BaseShareActivity
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.course.ui.course.adapter.CourseChapterAdapter
import com.jalvanor.ai.course.ui.course.dialog.DialogQRCode
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout
import kotlinx.android.synthetic.main.activity_course.*
import kotlin.LazyThreadSafetyMode

class CourseActivity : BaseShareActivity() {

    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CourseChapterAdapter(mutableListOf(), false) }
    /**
     * Read lazily from the "courseId" extra that jumpTo puts on the Intent; it is 0 when the extra
     * is absent.
     */
    private val courseId by lazy { intent.getIntExtra("courseId", 0) }

    /**
     * Set only by a successful response that has at least one chapter, and null until then. While
     * it is null, contact taps do nothing and share uses fixed fallbacks.
     */
    private var mData: CourseInfoBean? = null


    companion object {
        fun jumpTo(c: Activity, courseId: Int) {
            val intent = Intent(c, CourseActivity::class.java)
            intent.putExtra("courseId", courseId)
            c.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course)
        init()
        setListener()
        // No request is sent here; the first fetch comes from onResume, which runs after onCreate,
        // so the observer is already registered when the first response arrives.
        setObserver()
    }

    fun init() {
        // The loading layout stays visible until the observer receives its first response, whether
        // that response succeeds or fails.
        findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        setStatusTransAndDarkIcon(this, Color.TRANSPARENT)
        // The status bar is made transparent, so the header is padded down by the status bar
        // height to keep its content below it.
        ll_head?.setTopPadding(getStatusBarHeight(this))

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        // Only pull-to-refresh is enabled as a gesture here; load-more is switched off.
        refresh_layout.setEnableLoadMore(false)
    }


    fun getData() {
        model.getCourseInfo(courseId)
    }


    fun setObserver() {
        model.courseInfoData().observe(
                this,
                Observer { bean ->
                    findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                    // Both finish calls run for every response, success or failure, so the refresh
                    // indicator always stops.
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                    // Success needs a non-null bean, code 0 and non-null data; anything else falls
                    // through to the error branch.
                    if (bean != null && bean.code == 0 && bean.data != null) {
                        findViewById<RelativeLayout>(R.id.error_layout).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).text = bean.data!!.course_name
                        Glide.with(this@CourseActivity).load(bean.data!!.course_cover).into(findViewById<ImageView>(R.id.iv_cover))

                        // An empty or null chapter list shows the empty layout, clears the rows and
                        // returns before mData is set, so mData keeps the previous response.
                        if (bean.data?.chapter == null || (bean.data != null && bean.data?.chapter != null && bean.data!!.chapter!!.size == 0)) {
                            //无数据
                            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                            adapter.setNewData(mutableListOf())
                            return@Observer
                        }
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE

                        // This runs only after the empty-chapter check, so mData always holds a
                        // response that has chapters.
                        mData = bean.data

                        // Becomes true once any section of a type-1 chapter holds content whose
                        // status is learning or review.
                        var hasSection = false

                        // Example: chapter A of type 1 holds section S1, and S1 holds content
                        // marked learning. Then A and S1 are expanded, hasSection becomes true,
                        // and the first-chapter fallback below is skipped.
                        bean.data!!.chapter!!.forEach { chapter ->
                            if (chapter.chapter_type == 1 && chapter.sections != null && chapter.sections!!.size > 0) {
                                chapter.sections?.forEach { section ->
                                    if (section.study_contents != null && section.study_contents?.size!! > 0) {
                                        section.study_contents?.forEach { content ->
                                            if (content.learning_status == LearningStatus.learning || content.learning_status == LearningStatus.review) {
                                                //当前进度节点课程展开
                                                section.expansision = true
                                                chapter.expansision = true
                                                hasSection = true
                                            }
                                        }
                                    }

                                }
                            }

                            // A chapter with its own non-empty study_contents is always expanded,
                            // whatever hasSection says.
                            if (chapter.study_contents != null && chapter.study_contents?.size!! > 0) {
                                chapter.expansision = true
                            }
                        }

                        // Example: no content anywhere is in learning or review. Then chapter 0 is
                        // expanded, and so is its first section if it has any, so the list never
                        // opens fully collapsed.
                        if (!hasSection && bean.data!!.chapter!!.size > 0) {
                            //无当前进度课程 展开第一个
                            bean.data!!.chapter?.get(0)?.expansision = true

                            if (bean.data!!.chapter?.get(0)!!.sections != null && bean.data!!.chapter?.get(0)!!.sections!!.size > 0) {
                                bean.data!!.chapter?.get(0)!!.sections!!.get(0)?.expansision = true
                            }

                        }

                        // The adapter gets the same chapter objects whose expansision flags were
                        // just set, so rows open in that state.
                        adapter.setNewData(bean.data!!.chapter!!)
                        // Each contact row is shown only when its code string is non-empty, so a
                        // hidden row cannot be tapped to open an empty dialog.
                        if (TextUtils.isEmpty(mData?.headm_wxcode)) {
                            findViewById<QMUIAlphaLinearLayout>(R.id.ll_teacher).visibility = View.GONE
                        } else {
                            findViewById<QMUIAlphaLinearLayout>(R.id.ll_teacher).visibility = View.VISIBLE
                        }

                        if (TextUtils.isEmpty(mData?.ssis_wxcode)) {
                            findViewById<QMUIAlphaLinearLayout>(R.id.ll_assistant).visibility = View.GONE
                        } else {
                            findViewById<QMUIAlphaLinearLayout>(R.id.ll_assistant).visibility = View.VISIBLE
                        }
                    } else {
                        // A toast appears only for code -1 with a non-empty message; every other
                        // failure just shows the error layout.
                        if (bean?.code == -1 && !TextUtils.isEmpty(bean.msg)) {
                            centerToast(this@CourseActivity, bean.msg)
                        }
                        findViewById<RelativeLayout>(R.id.error_layout).visibility = View.VISIBLE
                    }

                }
        )
    }

    fun setListener() {
        iv_back.setOnClickListener {
            finish()
        }

        // Refresh and load-more both refetch the whole course rather than a next page.
        refresh_layout.setOnRefreshListener {
            model.getCourseInfo(courseId)
        }

        refresh_layout.setOnLoadMoreListener {
            model.getCourseInfo(courseId)
        }

        // The teacher row passes headm_wxcode with type 1, and the assistant row below passes
        // ssis_wxcode with type 2.
        findViewById<QMUIAlphaLinearLayout>(R.id.ll_teacher).setOnClickListener {
            if (mData == null) {
                return@setOnClickListener
            }
            DialogQRCode.show(this, mData!!.headm_wxcode, 1)
        }

        findViewById<QMUIAlphaLinearLayout>(R.id.ll_assistant).setOnClickListener {
            if (mData == null) {
                return@setOnClickListener
            }
            DialogQRCode.show(this, mData!!.ssis_wxcode, 2)
        }

        tv_error.setOnClickListener {
            getData()
        }

        // Each share field falls back to a fixed value when mData is null; the description is also
        // passed through delHtmlTags.
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            share(this@CourseActivity,
                    mData?.course_name ?: "星辰课堂",
                    delHtmlTags(mData?.course_description ?: "星辰课堂")
                            ?: "星辰课堂",
                    mData?.share_url ?: "https://www.xingchen.example",
                    mData?.course_cover ?: "")
        }
    }


    /**
     * Script and style blocks are removed together with their bodies before the generic tag pass,
     * which would otherwise leave their inner text behind. Example:
     * "<p>Hi</p><script>x()</script>" becomes "<p>Hi</p>" and then "Hi".
     */
    fun delHtmlTags(htmlStr: String): String {
        //定义script的正则表达式
        val scriptRegex = "<script[^>]*?>[\\s\\S]*?<\\/script>".toRegex()
        //定义style的正则表达式
        val styleRegex = "<style[^>]*?>[\\s\\S]*?<\\/style>".toRegex()
        //定义HTML标签的正则表达式
        val htmlRegex = "<[^>]+>".toRegex()
        //定义空格,回车,换行符,制表符
        val spaceRegex = "\\s*|\t|\r|\n".toRegex()

        // 过滤script标签
        var htmlStr = htmlStr.replace(scriptRegex, "")
        // 过滤style标签
        htmlStr = htmlStr.replace(styleRegex, "")
        // 过滤html标签
        htmlStr = htmlStr.replace(htmlRegex, "")
        // 过滤空格等
        htmlStr = htmlStr.replace(spaceRegex, "")
        // Trims any leading or trailing characters whose code is at most a space, which covers
        // control characters as well.
        return htmlStr.trim { it <= ' ' }
    }

    /**
     * Data is fetched on every resume, including the first display after onCreate, so the screen
     * reloads each time it comes back into view.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
}
