/*
 * A SQL lesson screen. It loads study content for the content id passed in the intent, then builds
 * a four-page pager (lesson text, tables, SQL editor, result console) linked to a tab bar.
 * Responses from the shared view model arrive through LiveData observers registered in onCreate.
 * These observers fill the header, show tips and answers, and on completion jump to the next
 * content and close the screen. The editor page reports query results back through the SQLListener
 * callback, which switches to the console page and hands the result to the console fragment saved
 * when the pager created it.
 */
package com.jalvanor.ai.course.ui.sql.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.jalvanor.Common
import com.jalvanor.ai.R
import com.jalvanor.ai.common.utils.GlideImageGetter
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.ui.python.fragment.PythonContentFragment
import com.jalvanor.ai.course.ui.sql.fragment.SQLConsoleFragment
import com.jalvanor.ai.course.ui.sql.fragment.SQLEditorFragment
import com.jalvanor.ai.course.ui.sql.fragment.SQLTableFragment
import com.jalvanor.ai.course.ui.sql.listener.SQLConsole
import com.jalvanor.ai.course.ui.sql.listener.SQLListener
import com.jalvanor.ai.course.ui.test.dialog.FeedbackDialog
import com.jalvanor.ai.course.util.ContentJump
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_sql.*
import kotlinx.android.synthetic.main.layout_python_text_view.view.*
import unnamed.MyTagHandler

class SQLActivity : AppCompatActivity(), SQLListener {
    /**
     * Read once on first use. A missing extra yields 0, and that value is then sent with every
     * model request and learning-time report.
     */
    private val contentId by lazy {
        intent.getIntExtra("contentId", 0)
    }
    /**
     * NONE skips locking. The model is only touched from lifecycle callbacks, observers, click
     * listeners and the main-thread timer.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }
    /**
     * Assigned only when the pager creates its last page. Until then onRunCodeOutResult finds it
     * null and shows a toast instead of printing.
     */
    private var sqlConsole: SQLConsole? = null
    private var durationTimer: Disposable? = null
    /**
     * Starts true, so ticks that fire before the first onResume are not reported.
     */
    private var timerStop = true

    companion object {
        /**
         * Stores the id under the same "contentId" key that the contentId field reads back.
         */
        fun jumpTo(c: Context, contentId: Int) {
            val intent = Intent(c, SQLActivity::class.java)
            intent.putExtra("contentId", contentId)
            c.startActivity(intent)
        }
    }


    /**
     * init sends the content request before setObserver registers observers. LiveData hands the
     * latest value to an observer once the activity is started, so an early response is still
     * delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sql)
        init()
        learningDurationTimer()
        setListener()
        setObserver()
    }

    // Reports learning time every 5 seconds while the screen is resumed
    fun learningDurationTimer() {
        // The first tick fires immediately. Ticks that see timerStop as true, while the screen is
        // paused, are skipped; the stream keeps running, so reporting resumes with onResume.
        durationTimer = Observable.interval(0, Common.LEARNING_DURATION_INTERVAL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter {
                !timerStop
            }
            .subscribe {
                model.addLearningDuration(contentId)
            }
    }

    /**
     * Shows the loading overlay. The courseStudyContent observer hides it again on every response,
     * whether it succeeds or fails.
     */
    fun getData() {
        loading_layout.visibility = View.VISIBLE
        model.getCourseStudyContent(contentId)
    }

    private fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // The status bar was made transparent just above, so the root view is padded by the bar's
        // height to keep content from drawing under it.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight(this))
        getData()
        // Each tab view is inflated with attachToRoot false and then added by hand. The four tabs
        // are added in the same order as the pager pages and getPageTitle.
        LayoutInflater.from(this).inflate(
            R.layout.layout_python_text_view,
            tab_layout,
            false
        ).apply {
            text_view?.text = "代码练习"
            tab_layout.addView(this)
        }
        LayoutInflater.from(this).inflate(
            R.layout.layout_python_text_view,
            tab_layout,
            false
        ).apply {
            text_view?.text = "表"
            tab_layout.addView(this)
        }
        LayoutInflater.from(this).inflate(
            R.layout.layout_python_text_view,
            tab_layout,
            false
        ).apply {
            text_view?.text = "执行"
            tab_layout.addView(this)
        }
        LayoutInflater.from(this).inflate(
            R.layout.layout_python_text_view,
            tab_layout,
            false
        ).apply {
            text_view?.text = "结果"
            tab_layout.addView(this)
        }
        // A limit of 4 with 4 pages keeps every page created and retained together, so the console
        // fragment, and with it sqlConsole, exists from the time the adapter is set.
        vp.offscreenPageLimit = 4
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * Runs on each successful content response. A new adapter is set each time, so the pages are
     * rebuilt from the current mContentData.
     */
    private fun setDataView() {
        tv_title.text = mContentData?.name ?: ""
        tv_coin.text = "${mContentData?.coin ?: 0}学币"
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older fragment behaviour, where page visibility
        // is signalled through setUserVisibleHint rather than by limiting lifecycle state.
        vp.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
        ) {
            override fun getItem(position: Int): Fragment {
                // Position 0 is the lesson text, 1 the tables, 2 the SQL editor that hands its
                // results to this activity. Only the last page is the console that shows them.
                return when (position) {
                    0 -> PythonContentFragment.newInstance(mContentData?.python_content ?: "")
                    1 -> SQLTableFragment.newInstance(contentId)
                    // A missing course id is passed as 0.
                    2 -> SQLEditorFragment.newInstance(mContentData?.python_code ?: "", contentId, mContentData?.course_id ?: 0)
                        .also { it.setSQLListener(this@SQLActivity) }
                    else -> SQLConsoleFragment.newInstance().apply {
                        sqlConsole = this
                    }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return when (position) {
                    0 -> "代码练习"
                    1 -> "表"
                    2 -> "执行"
                    else -> "结果"
                }
            }

            override fun getCount(): Int {
                return 4
            }
        }
        vp.offscreenPageLimit = 4
        // Binds the tab layout to the pager only after the adapter exists.
        ViewPager1Delegate.install(vp, tab_layout)

    }

    private fun setObserver() {
        // A null response, a non-zero code or missing data shows the error layout. A toast appears
        // only for code -1 with a non-empty message, so code 2 with a message shows the error
        // layout silently.
        model.courseStudyContent().observe(this, Observer { it ->
            loading_layout.visibility = View.GONE
            if (it == null || it.code != 0 || it.data == null) {
                if (it?.code == -1 && !TextUtils.isEmpty(it.msg))
                    centerToast(this, it.msg)
                error_layout.visibility = View.VISIBLE
                return@Observer
            }
            error_layout.visibility = View.GONE
            // The data was already checked for null above, so the elvis return does not trigger
            // here.
            mContentData = it.data ?: return@Observer
            setDataView()
        })
        // This observer answers the tv_continue tap. On code 0 it opens the next content from the
        // next_* fields and closes this screen; on failure the user stays here with no message.
        model.setContentFinishedData().observe(this, Observer {
            if (it == null || it.code != 0)
                return@Observer
            if (mContentData == null)
                return@Observer
            ContentJump.next(
                this,
                mContentData!!.next_study_content_type,
                mContentData!!.next_study_content_exam_type,
                mContentData!!.next_study_content_id
            )
            finish()
        })
        model.getContentTipsData().observe(this, Observer {
            if (it == null)
                return@Observer
            // A non-zero code with an empty message falls through to the data check. So code 1, an
            // empty msg and non-empty data still show the tips.
            if (it.code != 0) {
                if (it.msg.isNotEmpty()) {
                    centerToast(this, it.msg)
                    return@Observer
                }
            }
            if (it.data.isNullOrEmpty()) {
                return@Observer
            }
            // Image width cap for the HTML. For example, a 1080 px screen at density 3 gives 1080
            // − 150 = 930 px.
            val textViewMaxWidth =
                QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(
                    this,
                    50
                )
            tv_tips_content.text =
                Html.fromHtml(
                    it.data!!,
                    GlideImageGetter(tv_tips_content, textViewMaxWidth),
                    MyTagHandler(this)
                )
            tv_tips_content.movementMethod = LinkMovementMethod.getInstance()
            // Slides the tips panel up over 300 ms. Tapping rl_tips or iv_close slides it back
            // down.
            QMUIViewHelper.slideIn(rl_tips, 300, null, true, QMUIDirection.BOTTOM_TO_TOP)
        })
        model.getContentAnswerData().observe(this, Observer {
            // The reveal button is swapped for the answer area before the response is checked, so
            // a failed or empty response still leaves the button hidden.
            tv_view_answer.visibility = View.GONE
            ll_view_answer.visibility = View.VISIBLE
            if (it == null)
                return@Observer
            if (it.code != 0) {
                if (it.msg.isNotEmpty()) {
                    centerToast(this, it.msg)
                    return@Observer
                }
            }
            if (it.data.isNullOrEmpty()) {
                return@Observer
            }
            // Only this exact inline-style fragment switches the text to black. Otherwise the
            // colour from the layout is kept.
            if (it.data!!.contains("color: black;\">")) {
                tv_answer_content.setTextColor(Color.BLACK)
            }
            val textViewMaxWidth =
                QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(
                    this,
                    50
                )
            tv_answer_content.text =
                Html.fromHtml(
                    it.data!!,
                    GlideImageGetter(tv_answer_content, textViewMaxWidth),
                    MyTagHandler(this)
                )
            tv_answer_content.movementMethod = LinkMovementMethod.getInstance()
        })
    }


    /**
     * Null until the first successful content response. The feedback listener and the completion
     * observer return early while it is null.
     */
    var mContentData: CourseStudyContent? = null

    fun setListener() {
        back.setOnClickListener { finish() }
        tv_continue.setOnClickListener {
            // The result comes back through the setContentFinishedData observer, which moves on to
            // the next content.
            model.setContentFinished(contentId)
        }
        iv_feedback.setOnClickListener {
            if (mContentData == null)
                return@setOnClickListener
            // A study_type of 1 is passed as 1. Any other value, including 0, is passed as 2.
            FeedbackDialog.show(
                this,
                model,
                mContentData!!.course_id,
                mContentData!!.chapter_id,
                mContentData!!.section_id,
                if (mContentData!!.study_type == 1) 1 else 2
            )
        }
        // Does the same as the back button.
        iv_course_info.setOnClickListener {
            finish()
        }
        ll_tips.setOnClickListener {
            model.getContentTips(contentId)
        }
        rl_tips.setOnClickListener {
            QMUIViewHelper.slideOut(rl_tips, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }
        tv_view_answer.setOnClickListener {
            model.getContentAnswer(contentId)
        }

        iv_close.setOnClickListener {
            QMUIViewHelper.slideOut(rl_tips, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }
    }

    /**
     * Called by the editor page with its query result. The pager switches to the console page
     * first, and the result is delivered after a 100 ms timer completes. The toast appears only if
     * the console fragment was never created.
     */
    override fun onRunCodeOutResult(result: SQLResult) {
        vp.currentItem = 3
        Observable.timer(100, TimeUnit.MILLISECONDS).dispatchDefault().subscribeBy(
            onComplete = {
                if (sqlConsole == null)
                    centerToast(this, "回显为Null")
                sqlConsole?.console(result)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Ticks count again from here on. See learningDurationTimer.
        timerStop = false
    }

    override fun onPause() {
        super.onPause()
        // Only gates the ticks. The interval keeps running until onDestroy disposes it.
        timerStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the interval stream. Without this call, its subscriber would keep reporting through
        // the model and keep a reference to this activity.
        durationTimer?.dispose()
        durationTimer = null
    }

}
