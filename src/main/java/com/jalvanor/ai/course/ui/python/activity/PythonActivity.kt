/*
 * Runs one coding-exercise lesson, either Python (type 0, three pages) or SQL (type 1, four
 * pages), read from the launch intent. init requests the content, and the observer registered in
 * setObserver builds the pager and tab views on the first successful reply. After that, editor
 * fragments report runs back through the TestListener and SQLListener callbacks, which switch
 * pages and forward output to whichever console fragment is held. Other observers handle finishing
 * and moving to the next item, hints and answers. A repeating timer reports study time while the
 * screen is resumed, and onDestroy stops it. The observers are registered in onCreate, before the
 * activity starts, so the reply to the request made in init is still delivered.
 */
package com.jalvanor.ai.course.ui.python.activity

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
import android.widget.TextView
import android.widget.Toast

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
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.model.CodeConsole
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.ui.python.fragment.PythonConsoleFragment
import com.jalvanor.ai.course.ui.python.fragment.PythonContentFragment
import com.jalvanor.ai.course.ui.python.fragment.PythonEditorFragment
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

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.activity_python.*

import unnamed.MyTagHandler

class PythonActivity : AppCompatActivity(),TestListener, SQLListener {
    /**
     * Falls back to 0 when the extra is missing. It is read lazily on first use, once the intent
     * is available.
     */
    internal val contentId: Int by lazy {
        intent.getIntExtra("contentId", 0)
    }

    /**
     * 0 selects the Python layout and 1 the SQL layout. Any other value adds no tabs, and the
     * adapter then reports a page count of 0.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }
    /**
     * Built without lazy locking. Every shown use runs on the main thread: observers, click
     * handlers and the timer, which is scheduled on AndroidSchedulers.mainThread().
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }
    /**
     * Created once, on the first successful content load. Later loads, such as a retry after an
     * error, reach only notifyDataSetChanged.
     */
    private var adapter: FragmentStatePagerAdapter? = null
    private var codeConsole: CodeConsole? = null
    /**
     * Null until a successful reply. Fragments created before then receive empty strings or 0
     * through the elvis fallbacks in getFragmentByType.
     */
    var mContentData: CourseStudyContent? = null

    //添加统计时长
    private var timerStop: Boolean = true
    /**
     * Stays null until learningDurationTimer subscribes; onDestroy disposes it and clears it.
     * Because timerStop starts true, ticks before the first onResume are filtered out.
     */
    private var durationTimer: Disposable? = null

    /**
     * 记录学习时长的计时器
     */
    fun learningDurationTimer() {
        // This emits immediately and then every 5 seconds on the main thread, and each tick
        // reports this contentId. Ticks that see timerStop set to true, while the screen is
        // paused, are skipped; the stream keeps running until onDestroy disposes it.
        durationTimer = Observable.interval(0, Common.LEARNING_DURATION_INTERVAL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { !timerStop }
            .subscribe {
                model.addLearningDuration(contentId)
            }
    }

    companion object {
        /**
         * type defaults to 0, so callers that omit it open the Python variant.
         */
        fun jumpTo(c: Context, contentId: Int, type: Int = 0) {
            val intent = Intent(c, PythonActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("type", type)
            c.startActivity(intent)
        }
    }

    /**
     * Shows the loading overlay, which the courseStudyContent observer hides on every reply.
     * Called once from init and again from the retry button tv_error.
     */
    fun getData() {
        loading_layout.visibility = View.VISIBLE
        model.getCourseStudyContent(contentId)
    }

    /**
     * init runs before setObserver, but the reply can only arrive once the activity is started, so
     * no content is lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_python)
        init()
        learningDurationTimer()
        setListener()
        setObserver()
    }

    private fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // The status bar is made transparent above, so the root content view is padded down by the
        // status bar height to keep the layout out from under it.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.apply {
                setTopPadding(getStatusBarHeight(this@PythonActivity))
            }
        // Only starts the request; the pager adapter is built later in setDataView, after the data
        // arrives.
        getData()
        initTabByType()
        // Every callback of this listener is empty, so page changes have no effect beyond the tab
        // sync set up in setDataView.
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        // For SQL lessons the hint controls are relabelled as answer controls, matching ll_tips,
        // which requests the answer when type is 1.
        if (type == 1) {
            tv_tips.text = "答案"
            tv_bottom_tips.text = "答案"
        }
    }

    /**
     * 根据type确定对应的tablayout。
     */
    private fun initTabByType() {
        // Tab views are inflated by hand, in the same order as getFragmentTitleByType and
        // getFragmentByType. ViewPager1Delegate pairs tabs and pages by index, so all three lists
        // must stay in step.
        if (type == 0) {
            var itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "代码练习"
            tab_layout.addView(itemView)
            itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "编码"
            tab_layout.addView(itemView)
            itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "执行"
            tab_layout.addView(itemView)
            // The limit matches the three pages, so every fragment stays alive. codeConsole is
            // assigned only when the console fragment is created or restored, so keeping it alive
            // keeps that reference usable.
            vp.offscreenPageLimit = 3
        } else if (type == 1) {
            var itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "代码练习"
            tab_layout.addView(itemView)
            itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "表"
            tab_layout.addView(itemView)
            itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "执行"
            tab_layout.addView(itemView)
            itemView = LayoutInflater.from(this)
                .inflate(
                    R.layout.layout_python_text_view,
                    tab_layout,
                    false
                )
            itemView.findViewById<TextView>(R.id.text_view)?.text = "结果"
            tab_layout.addView(itemView)
            // Four pages for SQL: content, table, editor and console.
            vp.offscreenPageLimit = 4
        }

    }


    /**
     * 根据type和position确定tab对应的fragment。
     */
    private fun getFragmentByType(position: Int): Fragment {
        // Called only from the adapter's getItem. For type 0, every position from 2 up falls into
        // the console branch; for type 1, every position from 3 up does.
        if (type == 0) {
            if (position == 0) {
                // With no data yet loaded, the page is created with an empty string.
                return PythonContentFragment.newInstance(mContentData?.python_content ?: "")
            } else if (position == 1) {
                return PythonEditorFragment.newInstance(
                    mContentData?.python_code ?: "",
                    contentId
                ).also {
                    it.setTestListener(this)
                }
            } else {
                return PythonConsoleFragment.newInstance().apply {
                    // codeConsole is set here and, for a restored page, in onAttachFragment.
                    // Until page 2 exists, console output for type 0 is dropped.
                    this@PythonActivity.codeConsole = this
                }
            }
        } else {
            if (position == 0) {
                return PythonContentFragment.newInstance(mContentData?.python_content ?: "")
            } else if (position == 1) {
                // The table page receives only contentId and loads its own data.
                return SQLTableFragment.newInstance(contentId)
            } else if (position == 2) {
                // course_id falls back to 0 when content is absent.
                return SQLEditorFragment.newInstance(
                    mContentData?.python_code ?: "",
                    contentId,
                    mContentData?.course_id ?: 0
                ).also {
                    it.setSQLListener(this)
                }
            } else {
                return SQLConsoleFragment.newInstance().apply {
                    // sqlConsole is set here when page 3 is created, and in onAttachFragment
                    // when it is restored.
                    this@PythonActivity.sqlConsole = this
                }
            }
        }
    }

    /**
     * Pages that the pager restores after the activity is recreated skip getItem, so their
     * listeners and the console references are set again here.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Each editor gets this activity as its run-result listener again, and each console
        // becomes the target that the output callbacks write to.
        when (fragment) {
            is PythonEditorFragment -> fragment.setTestListener(this)
            is PythonConsoleFragment -> codeConsole = fragment
            is SQLEditorFragment -> fragment.setSQLListener(this)
            is SQLConsoleFragment -> sqlConsole = fragment
        }
    }

    /**
     * Titles mirror the tab labels added in initTabByType, index for index.
     */
    private fun getFragmentTitleByType(position: Int): String {
        if (type == 0) {
            return if (position == 0) {
                "代码练习"
            } else if (position == 1) {
                "编码"
            } else {
                "执行"
            }
        } else if (type == 1) {
            return if (position == 0) {
                "代码练习"
            } else if (position == 1) {
                "表"
            } else if (position == 2) {
                "执行"
            } else {
                "结果"
            }
        }
        // Reached only for a type other than 0 or 1, where getCount is also 0.
        return ""
    }

    /**
     * 设置数据的视图
     */
    private fun setDataView() {
        // Coin text is the count followed by the unit suffix; for example, a coin of 5 shows
        // "5学币", and missing data shows "0学币".
        tv_title.text = mContentData?.name ?: ""
        tv_coin.text = "${mContentData?.coin ?: 0}学币"
        // Returns early on a reload so the pager and the tab binding are installed only once.
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
            return
        }
        adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return getFragmentByType(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getFragmentTitleByType(position)
            }

            // Must match the number of tabs inflated in initTabByType for the same type.
            override fun getCount(): Int {
                return if (type == 0) {
                    3
                } else if (type == 1) {
                    4
                } else {
                    0
                }
            }
        }
        vp.adapter = adapter
        if (type == 0) {
            vp.offscreenPageLimit = 3
        } else {
            vp.offscreenPageLimit = 4
        }
        // Binds tab_layout to vp so that tab taps change pages and swipes update the selected tab.
        ViewPager1Delegate.install(vp, tab_layout)
    }

    /**
     * 订阅了后端传来的数据，这里的处理步骤是：
     * - 若数据不为空，并且code = 0，且data！=null，则隐藏error视图。
     * - 若有数据返回且成功则设置数据到mContentData中，设置好数据后调用setDataView（）方法来设置界面上的数据。
     * - 若无数据，或失败，则显示errorView
     */
    private fun setObserver() {
        model.courseStudyContent().observe(this, Observer {
            loading_layout.visibility = View.GONE
            // A missing reply, a non-zero code or null data all show the error view. A toast is
            // shown only when code is -1 and a message is present.
            if (it == null || it.code != 0 || it.data == null) {
                if (it?.code == -1 && !TextUtils.isEmpty(it.msg)) {
                    centerToast(this, it.msg)
                }
                error_layout.visibility = View.VISIBLE
                return@Observer
            }
            error_layout.visibility = View.GONE
            mContentData = it.data
            mContentData ?: return@Observer
            setDataView()
        })
        // Triggered by tv_continue. On success it opens the next study item described by the
        // loaded content through ContentJump, then closes this screen.
        model.setContentFinishedData().observe(this, Observer {
            if (it == null || it.code != 0) {
                return@Observer
            }
            // Without loaded content there is no next-item information to jump to.
            mContentData ?: return@Observer
            ContentJump.next(
                this,
                mContentData!!.next_study_content_type,
                mContentData!!.next_study_content_exam_type,
                mContentData!!.next_study_content_id
            )
            finish()
        })
        // Every outcome jumps to page 2, which is the console page for type 0. A null reply, a
        // failing code and null data all print the same fallback text.
        model.runCodeData().observe(this, Observer {
            if (it == null) {
                vp.currentItem = 2
                codeConsole?.console("暂无结果")
                return@Observer
            }
            if (it.code != 0) {
                vp.currentItem = 2
                codeConsole?.console("暂无结果")
                return@Observer
            }
            vp.currentItem = 2
            codeConsole?.console(it.data ?: "暂无结果")
        })

        // Hint reply. A null reply is ignored. An error with a message shows that message. An
        // error with an empty message falls through to the data check below.
        model.getContentTipsData().observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (it.code != 0 && it.msg.isNotEmpty()) {
                centerToast(this, it.msg)
                return@Observer
            }
            if (it.data == null || it.data!!.isEmpty()) {
                Toast.makeText(this, "暂无提示", Toast.LENGTH_SHORT)
                    .show()
                return@Observer
            }
            // Caps inline image width at the screen width minus 50dp. For example, on a 1080px
            // screen at density 3, 1080 − 150 leaves 930px.
            val mImageSize =
                QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(
                    this,
                    50
                )  //最大宽度
            val source = it.data!!
            tv_tips_content.text =
                Html.fromHtml(
                    source,
                    GlideImageGetter(
                        tv_tips_content,
                        mImageSize
                    ), MyTagHandler(this)
                )
            tv_tips_content.movementMethod = LinkMovementMethod.getInstance()
            // Slides the hint panel up from the bottom over 300 ms. The rl_tips and iv_close
            // handlers slide it back down.
            QMUIViewHelper.slideIn(
                rl_tips,
                300,
                null,
                true,
                QMUIDirection.BOTTOM_TO_TOP
            )
        })
        // For type 0, the answer area is revealed before any check, so even a null or failing
        // reply hides the "view answer" button.
        model.getContentAnswerData().observe(this, Observer {
            if (type == 0) {
                tv_view_answer.visibility = View.GONE
                ll_view_answer.visibility = View.VISIBLE
            }
            if (it == null) {
                return@Observer
            }
            if (it.code != 0 && it.msg.isNotEmpty()) {
                centerToast(this, it.msg)
                return@Observer
            }
            if (it.data == null || it.data!!.isEmpty()) {
                Toast.makeText(this, "暂无答案", Toast.LENGTH_SHORT)
                    .show()
                return@Observer
            }
            // Answer HTML that marks text with a black inline color also sets the view's base text
            // color to black.
            if (it.data!!.contains("color: black;\">")) {
                tv_answer_content.setTextColor(Color.BLACK)
            }
            /*因为答案的文本的颜色有规律：
            * <span style="color: black;">
            * 将文本颜色改为黑色
            * */
            if (type == 1) {
                /*对应的是SQL的答案*/
                val mImageSize =
                    QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(
                        this,
                        50
                    )  //最大宽度
                // SQL answers reuse the hint panel, because for type 1 the ll_tips button requests
                // answers instead of hints.
                tv_tips_content.text =
                    Html.fromHtml(it.data!!, GlideImageGetter(tv_tips_content, mImageSize), MyTagHandler(this))
                tv_tips_content.movementMethod = LinkMovementMethod.getInstance()
                QMUIViewHelper.slideIn(
                    rl_tips,
                    300,
                    null,
                    true,
                    QMUIDirection.BOTTOM_TO_TOP
                )
                return@Observer
            }
            val mImageSize2 =
                QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(
                    this,
                    50
                )  //最大宽度
            // Python answers render inline in tv_answer_content, with the same 50dp image-width
            // margin as the hint panel.
            tv_answer_content.text =
                Html.fromHtml(it.data, GlideImageGetter(tv_answer_content, mImageSize2), MyTagHandler(this))
            tv_answer_content.movementMethod = LinkMovementMethod.getInstance()
        })
    }

    /**
     * Called from onCreate after init, so the views bound here already exist.
     */
    fun setListener() {
        back.setOnClickListener { finish() }
        tv_continue.setOnClickListener {
            model.setContentFinished(contentId)
        }
        tv_error.setOnClickListener {
            getData()
        }
        iv_feedback.setOnClickListener {
            // Feedback needs the loaded course, chapter and section ids, so taps before a
            // successful load do nothing.
            mContentData ?: return@setOnClickListener
            // The last argument is 1 when study_type is 1, and 2 for every other study_type.
            FeedbackDialog.show(
                this,
                model,
                mContentData!!.course_id,
                mContentData!!.chapter_id,
                mContentData!!.section_id,
                if (mContentData!!.study_type == 1) {
                    1
                } else {
                    2
                }
            )
        }
        // The course info icon closes the screen, the same as back.
        iv_course_info.setOnClickListener { finish() }
        //提示点击事件
        ll_tips.setOnClickListener {
            // Type 1 fetches the answer and type 0 fetches a hint; the matching observer shows the
            // result.
            if (type == 1) {
                model.getContentAnswer(contentId)
            } else {
                model.getContentTips(contentId)
            }
        }
        //背景点击事件
        rl_tips.setOnClickListener {
            // Tapping the dim backdrop dismisses the panel the same way iv_close does.
            QMUIViewHelper.slideOut(
                rl_tips,
                300,
                null,
                true,
                QMUIDirection.TOP_TO_BOTTOM
            )
        }
        //查看答案点击事件
        tv_view_answer.setOnClickListener {
            model.getContentAnswer(contentId)
        }
        //提示框中的关闭按钮
        iv_close.setOnClickListener {
            QMUIViewHelper.slideOut(
                rl_tips,
                300,
                null,
                true,
                QMUIDirection.TOP_TO_BOTTOM
            )
        }
    }

    /**
     * Result of a Python run. The activity switches to the console page first, then writes the
     * output after a 100 ms timer completes. If no console fragment has been created or attached
     * yet, it shows a toast instead.
     */
    override fun onRunCodeOutResult(result: String) {
        vp.currentItem = 2
        Observable.timer(100, TimeUnit.MILLISECONDS).dispatchDefault().subscribeBy(
            onComplete = {
                if (codeConsole == null) {
                    centerToast(this@PythonActivity, "回显为Null")
                }
                codeConsole?.console(result)
            }
        )
    }

    /**
     * Required by TestListener; answer edits are not tracked on this screen.
     */
    override fun onAnswerChange(examId: Int, answer: String) {
    }

    /**
     * Required by TestListener; it has no effect here.
     */
    override fun onMultiAnswerStatusChange(examId: Int, editStatus: Boolean) {}

    /**
     * Lets timer ticks report study time only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        timerStop = false
    }

    /**
     * Pauses reporting; the interval keeps ticking but the filter drops each tick.
     */
    override fun onPause() {
        super.onPause()
        timerStop = true
    }

    /**
     * Ends the interval stream so it stops calling the view model after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        durationTimer?.dispose()
        durationTimer = null
    }

    /**
     * SQL counterpart of the Python run callback. It targets page 3, the SQL console, and writes
     * the result to sqlConsole after the same 100 ms timer.
     */
    override fun onRunCodeOutResult(result: SQLResult) {
        vp.currentItem = 3
        Observable.timer(100, TimeUnit.MILLISECONDS).dispatchDefault().subscribeBy(
            onComplete = {
                if (sqlConsole == null) {
                    centerToast(this@PythonActivity, "回显为Null")
                }
                sqlConsole?.console(result)
            }
        )
    }

    /**
     * Set only when the SQL console page is created in getFragmentByType or reattached in
     * onAttachFragment. It stays null for type 0.
     */
    private var sqlConsole: SQLConsole? = null
}
