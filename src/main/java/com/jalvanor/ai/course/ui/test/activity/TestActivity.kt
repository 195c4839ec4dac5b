/*
 * Runs a quiz or exam screen: it loads one content item by contentId through the view model and
 * shows its questions as pages, each with a tab header and a bottom action bar. getData requests
 * exam analysis for type 4 and study content for every other type. Both result observers store the
 * data in mContentData and call setDataView, which builds the header tabs, picks the bottom bar
 * and sets up the page adapter. Page changes and the continue button read mContentData and
 * prefixVPPosition, and they reach each page through the per-index consoles and
 * choiceQuestionListeners maps. A duration ticker records study time while the screen is resumed,
 * and an exam countdown ends in testTimeEnd, which reads isHide to either leave at once or set
 * testEnd.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.jalvanor.Common
import com.jalvanor.ai.R
import com.jalvanor.ai.common.utils.GlideImageGetter
import com.jalvanor.ai.course.listener.ChoiceQuestionListener
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.model.CodeConsoleChangeTab
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.ui.test.dialog.ChapterTestStartDialog
import com.jalvanor.ai.course.ui.test.dialog.FeedbackDialog
import com.jalvanor.ai.course.util.ContentJump
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.GuideUtil
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.toast
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_test.*

import unnamed.MyTagHandler

/**
 * 测试页面，用于做测验和考试
 */
class TestActivity :AppCompatActivity(), TestListener {
    /**
     * Guards addCodeTab and removeCodeTab so the two extra tab views are added at most once and
     * removed only while present, since adding a view that already has a parent throws.
     */
    private var addCodeTab: Boolean = false
    /**
     * Label inside the first header tab; initTabLayout creates it, onPageSelected rewrites it as
     * "title n/total", and it stays null until data arrives.
     */
    private var contentTabTextView: TextView? = null
    /**
     * True from onPause until onResume; testTimeEnd reads it to decide between leaving now and
     * setting testEnd.
     */
    var isHide = false
    /**
     * Set by testTimeEnd when the countdown finishes while the screen is hidden; onResume and
     * setTimer clear it.
     */
    var testEnd=false
    /**
     * Index of the page that was selected before the current one, updated only when type is not 1;
     * submitMultiAnswer submits the answer of this page.
     */
    var prefixVPPosition = 0
    private var adapter: FragmentStatePagerAdapter? = null
    private var durationTimer :Disposable? = null
    private var countdown :Disposable? = null
    /**
     * Starts true, so the duration ticker records nothing before the first onResume.
     */
    private var timerStop = true
    val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    /**
     * Replaced on each successful response and left unchanged on a failed one; submitMultiAnswer,
     * submitCurrentAnswer and the continue click dereference it and its exercise list with !!, so
     * they expect data to be loaded.
     */
    internal var mContentData : CourseStudyContent? = null
    //获取传过来的 id
    internal val contentId by lazy { intent.getIntExtra("contentId",0) }
    //获取传过来的 type
    internal val type by lazy { intent.getIntExtra("type",0) }
    /**
     * Keyed by page index; code output is sent to the entry for vp.currentItem, and an index
     * without an entry drops the output.
     */
    val consoles by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<Int, CodeConsoleChangeTab>() }
    /**
     * Keyed by page index and used to make one page submit its answer; an index without an entry
     * is skipped.
     */
    val choiceQuestionListeners by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<Int, ChoiceQuestionListener>() }
    companion object{
        /**
         * Stores contentId and type under the same keys that the lazy properties read, and both of
         * those fall back to 0 when the extra is missing.
         */
        fun jumpTo(context: Context, contentId:Int,type:Int) {
            val intent = Intent(context, TestActivity::class.java)
            intent.putExtra("contentId",contentId)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        setStatusTransAndDarkIcon(this, Color.WHITE)
        //内容顶部留出状态栏的高度
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight(this))
        // init starts the request before setObserver registers the observers; LiveData hands the
        // latest value to an observer once it becomes active, so an early result still reaches
        // setDataView.
        init()
        setListener()
        setObserver()
        learningDurationTimer()
    }

    //页面可见时每5秒记录一次学习时长
    fun learningDurationTimer() {
        // Ticks that arrive while timerStop is true (before onResume or while paused) are skipped;
        // the stream keeps running, so recording goes on after each resume until onDestroy
        // disposes it.
        durationTimer = Observable.interval(0, Common.LEARNING_DURATION_INTERVAL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { !timerStop }
            .subscribe { model.addLearningDuration(contentId) }
    }

    //获取数据
    fun getData(){
        //显示加载页面
        val layout = findViewById<RelativeLayout>(R.id.loading_layout)
        // The loading layout is hidden again by both result observers, whether the request
        // succeeds or fails.
        layout.visibility= View.VISIBLE
        //是否获取考试
        if (type == 4){
            model.getExamAnalysis(contentId)
        }else{
            model.getCourseStudyContent(contentId)
        }
    }
    //进来后要做的事情
    fun init() {
        getData()
        initGuide()
    }
    //章节测验弹窗
    fun initSectionTest() {
        // Returns silently if no data has arrived yet.
        if (mContentData == null) {
            return
        }
        // The callback starts the exam only when toExam is true; the setStartExamData observer
        // then starts the countdown.
        ChapterTestStartDialog.show(this, mContentData!!.exam_exercise_total, mContentData!!.exam_exercise_duration) { toExam ->
            if(toExam==true){
                model.setStartExam(contentId)
            }
        }
    }
    //引导页面
    fun initGuide() {
        // The guide is shown only on the first visit, and the visit is recorded at once so later
        // visits skip it; clicking ll_guide hides it.
        if (GuideUtil.getFirstVisitTest(this)) {
            showGuide()
            GuideUtil.setFirstVisitTest(this)
        }
    }
    //底部栏显示
    fun initTabLayout(total: Int) {
        // Only the first question sets the starting title, the continue label and the code tabs;
        // onPageSelected handles every page after that.
        var hasCodeQuestion = false
        var courseStudyContentTitle = "【单选题】"
        var submitTitle = ""
        if ((mContentData?.exam_exercise_list?.size ?: 0) > 0){
            val questionBean = mContentData!!.exam_exercise_list!!.get(0)
            // Example: a first question of type 20 with editStatus true gives the multiple-choice
            // title and the submit label, and because 20 is neither 1 nor 10 it also adds the code
            // tabs.
            if (questionBean.type == 10 || questionBean.type == 20) {
                courseStudyContentTitle = "【多选题】"
                if (questionBean.editStatus) {
                    submitTitle = "提交"
                }
            }
            if (questionBean.type == 3) {
                courseStudyContentTitle = "【代码题】"
            }
            // This matches onPageSelected, which removes the code tabs only for types 1 and 10.
            if (questionBean.type != 1 && questionBean.type != 10){
                hasCodeQuestion = true

            }
        }
        if (submitTitle.isNotEmpty()) {
            val textView = findViewById<TextView>(R.id.tv_continue)
            Logger.i("多选题-改变标题：160")
            textView.text = submitTitle
        } else {
            // A total of 0 or 1 gives the continue-learning label, and anything larger gives
            // next-question.
            if (total <= 1) {
                val textView = findViewById<TextView>(R.id.tv_continue)
                Logger.i("多选题-改变标题：163")
                textView.text = "继续学习"
            } else {
                val textView = findViewById<TextView>(R.id.tv_continue)
                Logger.i("多选题-改变标题：166")
                textView.text = "下一题"
            }
        }

        val inflate = LayoutInflater
                .from(this)
                .inflate(
                        R.layout.layout_python_text_view,
                        tab_layout, false)
        contentTabTextView = inflate.findViewById<TextView>(R.id.text_view)
        val span =
                SpannableStringBuilder("$courseStudyContentTitle 1/$total")
        // The range 0..5 covers the bracketed title, such as "【单选题】", which is five characters
        // long, and shows it bold.
        span.setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentTabTextView?.text = span
        tab_layout.addView(inflate)
        tab_layout.configTabLayoutConfig(InitTabLayoutConfig(this))
        if (hasCodeQuestion) {
            addCodeTab()
        }
    }
    //请求数据回来
    private fun setObserver() {
        //正常测验获取请求回来的数据
        model.courseStudyContent().observe(this, Observer { coursetudyContentResultBean ->
            run {
                val layout = findViewById<RelativeLayout>(R.id.loading_layout)
                layout.visibility= View.GONE

                // A result fails when it is null, has a nonzero code or has no data; a toast
                // appears only for code -1 with a non-empty msg, and tapping tv_error then calls
                // getData again.
                if(coursetudyContentResultBean == null || coursetudyContentResultBean.code != 0|| coursetudyContentResultBean.data==null){
                    if (coursetudyContentResultBean != null && coursetudyContentResultBean.code == -1 && !TextUtils.isEmpty(coursetudyContentResultBean.msg)) {
                        centerToast(this, coursetudyContentResultBean.msg)
                    }
                    val errorLayout = findViewById<RelativeLayout>(R.id.error_layout)
                    errorLayout.visibility= View.VISIBLE
                    return@Observer
                }
                val errorLayout = findViewById<RelativeLayout>(R.id.error_layout)
                errorLayout.visibility= View.GONE
                mContentData = coursetudyContentResultBean.data
                setDataView()
            }

        })
        //考试请求回来更新UI
        model.getExamAnalysisData().observe(this, Observer { analysis ->
            run {
                val layout = findViewById<RelativeLayout>(R.id.loading_layout)
                layout.visibility= View.GONE
                if(analysis == null || analysis.code != 0|| analysis.data==null){
                    if (analysis != null && analysis.code == -1 && !TextUtils.isEmpty(analysis.msg)) {
                        centerToast(this, analysis.msg)
                    }
                    val errorLayout = findViewById<RelativeLayout>(R.id.error_layout)
                    errorLayout.visibility= View.VISIBLE
                    return@Observer
                }
                val errorLayout = findViewById<RelativeLayout>(R.id.error_layout)
                errorLayout.visibility= View.GONE
                mContentData = analysis.data
                setDataView()
            }

        })
        //结束回来的数据
        model.setContentFinishedData().observe(this, Observer { it ->
            if (it == null) {
                return@Observer
            }
            if (it.code != 0) {
                return@Observer
            }
            if (mContentData == null) {
                return@Observer
            }
            val data = mContentData!!
            // Study type 7 moves to the next content and study type 8 opens the result screen,
            // both finishing this screen; any other study type stays here.
            if (data.study_type == 7) {
                ContentJump.next(this,data.next_study_content_type, data.next_study_content_exam_type, data.next_study_content_id)
                finish()
            }else if (data.study_type == 8) {
                TestResultActivity.jumpTo(this,contentId,type)
                finish()
            }
        })
        model.runCodeData().observe(this, Observer { it ->
            val text = "暂无数据"
            if (it == null) {
                consoles[vp.currentItem]?.console(text)
                return@Observer
            }
            if (it.code != 0) {
                consoles[vp.currentItem]?.console(text)
                return@Observer
            }
            consoles[vp.currentItem]?.console(it.data ?: text)
        })
        model.setStartExamData().observe(this, Observer {
            // Each value received swaps the coin label for the timer and starts the countdown from
            // exam_exercise_duration minutes, or from 0 minutes when no data is loaded.
            tv_coin.visibility = View.GONE
            ll_time.visibility = View.VISIBLE
            setTimer(mContentData?.exam_exercise_duration ?: 0)
        })
        model.examTipsData().observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // A nonzero code with a message shows that message and stops; otherwise empty data
            // shows the no-tips text.
            if (it.code != 0 && it.msg!!.isNotEmpty()) {
               centerToast(this, it.msg)
                return@Observer
            }
            val text = if (it.data.isNullOrEmpty()) "暂无提示" else it.data!!
            //屏幕宽度
            val screenWidth = QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 50)
            tv_tips_content.text = Html.fromHtml(text,
                GlideImageGetter(tv_tips_content, screenWidth),
                MyTagHandler(this))
            tv_tips_content.movementMethod = LinkMovementMethod.getInstance()
            // Slides the tips panel up over 300 ms; tapping rl_tips slides it back down.
            QMUIViewHelper.slideIn(
                    rl_tips, 300, null, true, QMUIDirection.BOTTOM_TO_TOP
            )
        })
    }
    //设置数据页面
    fun setDataView() {
        // The coin count defaults to 0, and the cover is shown only when there is at least one
        // question.
        tv_coin.text = "${mContentData?.coin ?: 0}学币"
        tv_title.text = mContentData?.name ?: ""
        val totalQuestion = mContentData?.exam_exercise_list?.size ?: 0
        cover.visibility = if (totalQuestion > 0) View.VISIBLE else View.GONE
        initTabLayout(totalQuestion)
        // Type 1 shows the test bar; type 4 shows the exam bar; any other type shows the exam bar
        // and offers the start dialog.
        if (type == 1) {
            ll_bottom_test_bottom.visibility = View.VISIBLE
            ll_exam_bottom.visibility = View.GONE
        } else if (type == 4) {
            ll_bottom_test_bottom.visibility = View.GONE
            ll_exam_bottom.visibility = View.VISIBLE
        } else {
            ll_bottom_test_bottom.visibility = View.GONE
            ll_exam_bottom.visibility = View.VISIBLE
            //控制章节测验
            initSectionTest()
        }
        // The adapter is created once and set on vp; a later response only notifies it.
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        } else {
            adapter = DataViewPagerAdapter(this, supportFragmentManager)
            vp.adapter = adapter
            vp.offscreenPageLimit = 40
        }
    }
    /**
     * codeTab and consoleTab are each created once, so removeCodeTab removes the same view
     * instances that addCodeTab added.
     */
    private val codeTab by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater
                .from(this)
                .inflate(
                        R.layout.layout_python_text_view,
                        tab_layout, false)
                .apply { findViewById<TextView>(R.id.text_view)?.text = "编码" }
    }
    private val consoleTab by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater
                .from(this)
                .inflate(
                        R.layout.layout_python_text_view,
                        tab_layout, false)
                .apply { findViewById<TextView>(R.id.text_view)?.text = "执行" }
    }

    /**
     * Adds the code and console tabs in that order after the header tab, and does nothing if they
     * are already present.
     */
    fun addCodeTab() {
        if (addCodeTab) {
            return
        }
        addCodeTab = true
        tab_layout.addView(codeTab)
        tab_layout.addView(consoleTab)
    }

    /**
     * Does nothing unless the tabs are present, so it is safe to call on every page change.
     */
    fun removeCodeTab() {
        if (!addCodeTab) {
            return
        }
        addCodeTab = false
        tab_layout.removeView(codeTab)
        tab_layout.removeView(consoleTab)
    }

    fun showGuide() {
        // The status bar is darkened while the guide overlay is shown, and the ll_guide click sets
        // it back to white.
        ll_guide.visibility = View.VISIBLE
        setStatusTransAndDarkIcon((this), Color.parseColor("#77000000"))
    }

    fun showFeedback() {
        if (mContentData == null) {
            return
        }
        val contentType: Int
        val data = mContentData!!
        // Study type 1 is sent as content type 1, and every other study type as 2.
        if (data.study_type == 1) {
            contentType = 1
        } else {
            contentType = 2
        }
        FeedbackDialog.show(this, model, data.course_id, data.chapter_id, data.section_id, contentType)
    }

    override fun onPause() {
        super.onPause()
            isHide = true
            // Stops duration recording, and isHide makes a countdown that ends now defer through
            // testEnd.
            timerStop =true
    }
    override fun onResume() {
        super.onResume()
            isHide = false
            if (false && testEnd){
                submitCurrentAnswer()
                TestResultActivity.jumpTo(this,contentId,type)
                finish()
            }
            testEnd = false
            // Lets the duration ticker record again.
            timerStop =false
    }

    /**
     * Called when the countdown completes; if visible it submits the current page, opens the
     * result screen and finishes, and otherwise it only sets testEnd.
     */
    fun testTimeEnd(){
        Logger.i("是否可见" + isHide)
        if (!this.isHide){
            submitCurrentAnswer()
            TestResultActivity.jumpTo(this, contentId, type) //跳转到结果页面
            finish()
        }
        else{
            testEnd = true
        }
    }
    /**
     *  设置计时器
     *
     * @param minute
     */
    private fun setTimer(minute: Int) {
        testEnd = false
        // Example: 30 minutes gives totalTime = 1800, so the first tick shows 30:00.
        val totalTime = minute * 60L
        // Counts down from totalTime to 0 once per second. With minute = 2, totalTime = 120, so
        // take(121) emits 120, 119, …, 0 and then completes, which calls testTimeEnd. With minute
        // = 0, only 0 is emitted before completion. onDestroy disposes it.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(totalTime + 1)
            .map { input -> totalTime - input }
            .subscribe ({
                // Each value is split into padded minutes and seconds; for example, 125 gives
                // 125/60 = 2, shown as "02", and 125%60 = 5, shown as "05", for "02:05".
                var minute = (it / 60).toString()
                if(minute.length==1){
                    minute = "0"+minute
                }
                var second = (it % 60).toString()
                if(second.length==1){
                    second = "0"+second
                }
                tv_time.text = "$minute:$second"
            },TimerErrorLogger,{
                // Completion runs only after the last value, 0; disposing in onDestroy prevents
                // it.
                testTimeEnd()
            })

    }
    fun setListener() {
        back.setOnClickListener {
            this.finish()
        }
        iv_feedback.setOnClickListener {
            showFeedback()
        }
        //点击重新获取存储数据
        tv_error.setOnClickListener { getData() }
        //点击上一题或下一题
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Updates the code tabs, the header label and the continue label for the newly
            // selected page.
            override fun onPageSelected(position: Int) {
                if (mContentData == null) {
                    return
                }
                // Only a position inside the list reaches the indexing on the next line.
                if (position >= mContentData!!.exam_exercise_list!!.size) {
                    return
                }
                val exercise = mContentData!!.exam_exercise_list!![position]
                // Types 1 and 10 hide the code tabs, and every other type shows them.
                if (exercise.type == 1 || exercise.type == 10) {
                    removeCodeTab()
                } else {
                    addCodeTab()
                }
                var title = "【单选题】"
                if (exercise.type == 10||exercise.type==20) {
                    title = "【多选题】"
                }
                 if(exercise.type==3){
                    title = "【代码题】"

                }
                contentTabTextView?.let {
                    // Example: position 2 in a list of 5 shows "title 3/5".
                    it.text = "${title} ${position + 1}/${mContentData!!.exam_exercise_list?.size ?: 0}"
                }
                // submitMultiAnswer reads prefixVPPosition, so it must run before the update;
                // swapping the two lines would submit the new page instead of the one just left.
                if (type != 1) {
                    submitMultiAnswer()
                    prefixVPPosition = position
                } else if (position < (mContentData!!.exam_exercise_list?.size ?: 0)) {
                    val currentExercise = mContentData!!.exam_exercise_list!![position]
                    // A multiple-choice page still in edit state shows submit; otherwise the last
                    // page shows continue-learning and any other page shows next-question.
                    if ((currentExercise.type == 10||currentExercise.type==20)
                            && currentExercise.editStatus) {
                        Logger.i("多选题-改变标题：498")
                        tv_continue.text = "提交"
                    } else {
                        if (position == (mContentData!!.exam_exercise_list?.size ?: 0) - 1) {
                            tv_continue.text = "继续学习"
                        } else {
                            Logger.i("多选题-改变标题：501")
                            tv_continue.text = "下一题"
                        }
                    }
                } else {
                    Logger.i("多选题-改变标题：506")
                    tv_continue.text = "继续学习"
                }
            }

        })
        //前一道题
        ll_pre.setOnClickListener {
            // Page 0 only shows a toast; any other page first submits the pending multiple-choice
            // answer and then steps back.
            if (vp.currentItem == 0) {
                toast(this, "已经是第一题")
                return@setOnClickListener
            }
            submitMultiAnswer()
            vp.currentItem = vp.currentItem - 1
        }
        //下一道提
        ll_next.setOnClickListener {
            // The last index is size - 1; with no data this becomes -1, which never matches, so
            // the click always moves forward.
            if (vp.currentItem == (mContentData?.exam_exercise_list?.size ?: 0) - 1) {
                toast(this, "已经是最后一题")
                return@setOnClickListener
            }
            submitMultiAnswer()
            vp.currentItem = vp.currentItem + 1
        }
        //提交
        ll_submit.setOnClickListener(ListenerSubmitClick(this))
        //答题卡
        ll_answer_sheet.setOnClickListener {
            if (mContentData == null) {
                return@setOnClickListener
            }
            // The answer sheet receives 1 for exams (type 4) and 0 for everything else.
            val isExam = if (type == 4) {
                1
            } else {
                0
            }
            //跳转到答题卡页面
            AnswerSheetActivity.jumpToResult(this,contentId,isExam)

        }
        ll_guide.setOnClickListener {
            ll_guide.visibility = View.GONE
            setStatusTransAndDarkIcon((this), Color.WHITE)
        }
        //继续学习
        tv_continue.setOnClickListener {
            // Checked in order: a multiple-choice page in edit state submits through its listener;
            // otherwise a page before the last moves forward; on the last page the finish request
            // is sent. Example: with 3 questions and page 1 not editing, the click moves to page
            // 2, and from page 2 it calls setContentFinished.
            if (vp.currentItem < (mContentData!!.exam_exercise_list?.size ?: 0)) {
                val exercise = mContentData!!.exam_exercise_list!![vp.currentItem]
                Logger.i("多选题-点击状态是${exercise.editStatus}")
                if (exercise.editStatus&&(exercise.type==10||exercise.type==20)) {
                    Logger.i("多选题-发送点击事件")
                    choiceQuestionListeners[vp.currentItem]?.onClickAnswerSubmit()
                    return@setOnClickListener
                }
            }
            if (vp.currentItem < (mContentData!!.exam_exercise_list?.size ?: 0) - 1) {
                vp.currentItem = vp.currentItem + 1
                return@setOnClickListener
            }
            // The reply arrives in the setContentFinishedData observer, which leaves the screen
            // based on study_type.
            model.setContentFinished(contentId)
        }
        //提示界面点击
        ll_tips.setOnClickListener(ListenerTipsClick(this))
        rl_tips.setOnClickListener {
            QMUIViewHelper.slideOut(
                    rl_tips, 300, null, true, QMUIDirection.TOP_TO_BOTTOM
            )
        }
        iv_course_info.setOnClickListener {
            finish()
        }
    }

    /**
     * Unlike the continue click, this submits any page with editStatus true, whatever its type;
     * testTimeEnd calls it before leaving.
     */
    private fun submitCurrentAnswer() {
        if (vp.currentItem < (mContentData!!.exam_exercise_list?.size ?: 0)) {
            val exercise = mContentData!!.exam_exercise_list!![vp.currentItem]
            Logger.i("多选题-点击状态是${exercise.editStatus}")
            if (exercise.editStatus) {
                Logger.i("多选题-发送点击事件")
                choiceQuestionListeners[vp.currentItem]?.onClickAnswerSubmit()

            }
        }
    }

    /**
     * Submits only when the page in prefixVPPosition is of type 10 or 20 and that index is inside
     * the list.
     */
    internal fun submitMultiAnswer() {
        val index = prefixVPPosition
        if (index < (mContentData!!.exam_exercise_list?.size ?: 0)) {
            val lastExercise = mContentData!!.exam_exercise_list!![index]
            if (lastExercise.type == 10||lastExercise.type==20) {
                choiceQuestionListeners[index]?.onClickAnswerSubmit()
            }
        }
    }

    /**
     * Code output goes to the console of the current page, if that page registered one.
     */
    override fun onRunCodeOutResult(result: String) {
        consoles.get(vp.currentItem)?.console(result)
    }

    /**
     * Updates every exercise with a matching id, and leaves the list unchanged if none matches.
     */
    override fun onAnswerChange(examId: Int, answer: String) {
        mContentData?.exam_exercise_list?.forEach {
            if (it.id == examId) {
                it.answer = answer
            }
        }
    }

    /**
     * The flag is stored for the matching exercise, but the continue label changes only when that
     * exercise is the current page, using the same label rules as onPageSelected.
     */
    override fun onMultiAnswerStatusChange(examId: Int, editStatus: Boolean) {
        mContentData?.exam_exercise_list?.forEachIndexed { index, exercise ->
            if (exercise.id == examId) {
                exercise.editStatus = editStatus
                if (vp.currentItem == index) {
                    if (editStatus&&(exercise.type==10||exercise.type==20)) {
                        Logger.i("多选题-改变标题：662")
                        tv_continue.text = "提交"
                    } else {
                        Logger.i("多选题-index:$index,size${mContentData!!.exam_exercise_list!!.size}，id${examId}")
                        if (index == mContentData!!.exam_exercise_list!!.size - 1) {
                            Logger.i("多选题-改变标题：665")
                            tv_continue.text = "继续学习"
                        } else {
                            Logger.i("多选题-改变标题：670")
                            tv_continue.text = "下一题"
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1021 with RESULT_OK is handled; a missing index reads as -1 and is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1021) {

            val index = data?.getIntExtra("index", -1) ?: -1
            if (index == -1) {
                return
            }
            vp.currentItem = index
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing both streams stops duration recording and keeps the countdown from calling
        // testTimeEnd after the screen is gone.
        durationTimer?.dispose()
        durationTimer =null
        countdown?.dispose()
    }

}
