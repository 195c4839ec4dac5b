/*
 * Shows one course's detail page, identified by the "courseId" intent extra. Each onResume asks
 * CourseViewModel for the course info; the observer set up in setObserver hides the loading view
 * and either fills the page through setDataView or shows the error layout. The buy button uses the
 * stored mCourse to send the user to login, to a free order, to PayActivity or to CourseActivity,
 * and a successful payment comes back through onActivityResult with request code 1021. The tab bar
 * and the outer scroll view drive each other, and the selectedByScroll flag keeps them from
 * looping.
 */
package com.jalvanor.ai.course.ui.course.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BaseShareActivity
import com.jalvanor.ai.common.utils.AppBarStateChangeListener
import com.jalvanor.ai.common.utils.GlideImageGetter
import com.jalvanor.ai.common.widget.DpOrPxUtils
import com.jalvanor.ai.course.model.CourseChapterBean
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.ui.course.adapter.CourseChapterAdapter
import com.jalvanor.ai.course.ui.course.adapter.CourseStudyPreAdapter
import com.jalvanor.ai.course.ui.course.dialog.DialogCourseDesc
import com.jalvanor.ai.course.ui.pay.activity.PayActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.login.ui.activity.PhoneLoginActivity
import com.jalvanor.basemodule.extentions.glide.BlurTransformation
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.UserHelper
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient

import kotlinx.android.synthetic.main.activity_course_desc.*

import unnamed.MyTagHandler

class CourseDescActivity : BaseShareActivity() {

    /**
     * Chapter list adapter; it starts empty and setDataView replaces its data on each successful
     * load.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CourseChapterAdapter(
            ArrayList<CourseChapterBean>(),
            true
        )
    }

    private val preStudyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CourseStudyPreAdapter(
            ArrayList<String>()
        )
    }

    /**
     * Falls back to 0 when the extra is missing; jumpTo is the entry point that always sets it.
     */
    private val courseId by lazy { intent.getIntExtra("courseId", 0) }


    /**
     * Bound to this activity through ViewModelProviders, so the same CourseViewModel and its
     * LiveData are reused across configuration changes.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }


    /**
     * Null until the first successful load; the buy and description click handlers return early
     * while it is null.
     */
    private var mCourse: CourseInfoBean? = null

    companion object {
        fun jumpTo(c: Context, courseId: Int) {
            val intent = Intent(c, CourseDescActivity::class.java)
            intent.putExtra("courseId", courseId)
            c.startActivity(intent)
        }
    }


    /**
     * init must run before the others because it sets isAuth, which initWebView and the tab labels
     * read. No request is made here: the first getData call comes from onResume, after setObserver
     * has registered the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_desc)
        init()
        setListener()
        setObserver()
    }


    fun init() {
        setStatusTransAndDarkIcon(this, Color.TRANSPARENT)

        // isAuth has a property initializer at construction, which runs before onCreate, so this
        // assignment is not overwritten. It must happen before the tabs are built and before
        // initWebView checks it.
        if (courseId == 61 || courseId == 63 || courseId == 64) isAuth = true

        // Tags 0, 1 and 2 tell onTabSelected which section to scroll to. The tabs are added in tag
        // order, so a tag equals the tab position that the scroll listener selects.
        tab_layout.addTab(tab_layout.newTab().setText("详情").setTag(0))
        if (isAuth) {
            tab_layout.addTab(tab_layout.newTab().setText("考证").setTag(1))
            wv_graph.visibility = View.GONE
            tv_graph_title.text = "认证考试"
            tv_graph_desc.visibility = View.GONE
            iv_auth.visibility = View.VISIBLE
        } else {
            tab_layout.addTab(tab_layout.newTab().setText("图谱").setTag(1))
        }
        tab_layout.addTab(tab_layout.newTab().setText("章节").setTag(2))


        val paint = tv_origin_price.paint
        // Strike-through is added to the paint's existing flags.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线


        // Course info stays hidden behind the loading view until setDataView makes it visible.
        ll_info.visibility = View.GONE
        loading_layout.visibility = View.VISIBLE

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        recycler_study_pre.layoutManager = LinearLayoutManager(this)
        recycler_study_pre.adapter = preStudyAdapter
        initWebView()

    }


    /**
     * Called from onResume and from the error view's retry button; the courseInfoData observer
     * hides the loading view again.
     */
    fun getData() {
        loading_layout.visibility = View.VISIBLE
        model.getCourseInfo(courseId)
    }


    /**
     * Read by init and initWebView to switch between the graph layout and the certification
     * layout.
     */
    private var isAuth = false

    // 标记由滚动触发的选项卡切换，避免再次滚动
    private var selectedByScroll = false

    fun initWebView() {
        // In the auth layout the WebView is hidden and never loads a page; load-more is off either
        // way.
        refresh_layout.setEnableLoadMore(false)
        if (isAuth) return
        wv_graph.clearCache(true)
        wv_graph.clearHistory()
        wv_graph.settings.javaScriptEnabled = true
        wv_graph.webChromeClient = WebChromeClient()
        wv_graph.webViewClient = object : QMUIWebViewClient(true, false) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Sizes the WebView after the page loads: the width is the screen width minus
                // 40dp, so a 1080 px screen at density 3 gives 1080 − 120 = 960 px; the height is
                // whatever the view has measured.
                val lp = wv_graph.layoutParams
                lp.width =
                    (resources.displayMetrics.widthPixels - DpOrPxUtils.dip2px(
                        this@CourseDescActivity,
                        40f
                    )).toInt()
                lp.height = wv_graph.measuredHeight
                wv_graph.layoutParams = lp
            }
        }
        // The page is tied to this course and to the current user's uid taken from UserHelper.
        val url =
            "https://www.course-site.example/graph/h5?cid=${courseId}&uid=${UserHelper.getInstance(this).uid()}"
        Logger.i("知识图谱加载的url:$url")
        wv_graph.loadUrl(url)

    }


    fun setObserver() {
        // Success needs code 0 and non-null data. A toast appears only for code -1 with a
        // non-empty message; a null result or any other code just shows the error layout, whose
        // tv_error retries through getData.
        model.courseInfoData().observe(this, Observer {
            loading_layout.visibility = View.GONE
            if (it != null && it.code == 0 && it.data != null) {
                error_layout.visibility = View.GONE
                setDataView(it.data!!)
            } else {
                if (it != null && it.code == -1 && !it.msg.isNullOrEmpty()) {
                    centerToast(this, it.msg)
                }
                error_layout.visibility = View.VISIBLE
            }
        })

        // After an order succeeds, the course info is fetched again so that is_bought updates and
        // setDataView switches the button label.
        model.createOrderData().observe(this, Observer {
            if (it == null) return@Observer
            if (it.code != 0) {
                centerToast(this, it.msg.ifEmpty { "创建订单失败,请稍后再试" })
            } else {
                centerToast(this, "购买成功")
                model.getCourseInfo(courseId)

            }
        })
    }


    fun setDataView(data: CourseInfoBean) {

        this.mCourse = data

        // The button label follows is_bought, and the click handler on tv_buy_continue branches on
        // the same flag.
        if (data.is_bought) {
            tv_buy_continue.text = "继续学习"
        } else tv_buy_continue.text = "立即购买"

        // The same cover image is loaded twice: blurred into the large background view and
        // unaltered into the small cover view.
        Glide.with(this).load(data.course_cover).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    140,
                    0.5f
                )
            )
        ).transition(
            DrawableTransitionOptions.withCrossFade()
        ).into(iv_cover_big)
        Glide.with(this).load(data.course_cover).transition(
            DrawableTransitionOptions.withCrossFade()
        ).into(iv_cover)

        tv_title.text = data.course_name
        tv_title_2.text = data.course_name
        tv_desc.movementMethod = ScrollingMovementMethod.getInstance()
        // The description is shown as plain text with its tags stripped; ScrollingMovementMethod
        // lets the TextView scroll.
        tv_desc.text = delHtmlTags(data.course_description)
        tv_validity.text = "课程有效期：${data.validity}天"
        tv_people.text = "${data.applicant_num}人学习"
        tv_video.text = "${data.video_num}节视频课"
        tv_code_exercise.text = "${data.code_exercise_num}个编程练习"
        tv_test_num.text = "${data.text_num}个随堂测试"
        tv_price.text = data.price
        tv_origin_price.text = data.advise_price.toString()


        // The info block is shown before the chapter check, so the header data stays visible even
        // when chapter is null.
        ll_info.visibility = View.VISIBLE

        val chapter = data.chapter
        // A null chapter list shows the empty layout and returns early, so pre-study, chapters and
        // after-learning keep whatever they showed before.
        if(chapter==null){
            empty_layout.visibility=View.VISIBLE
            return
        }

        val preStudy = data.pre_study
        // The pre-study section is hidden both when the list is null and when it is empty.
        if(preStudy!=null){
            if(preStudy.size==0) ll_pre_study.visibility = View.GONE
            else{
                ll_pre_study.visibility = View.VISIBLE
                preStudyAdapter.setNewData(preStudy)
            }
        }else{
            ll_pre_study.visibility = View.GONE
        }

        adapter.setNewData(chapter)

        if (data.after_learning.isEmpty()) {
            ll_after_study.visibility = View.GONE
        } else {
            ll_after_study.visibility = View.VISIBLE
            // Inline images in the after-learning HTML are limited to the screen width minus 50dp
            // through GlideImageGetter.
            val maxWidth =
                QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 50)
            val imageGetter = GlideImageGetter(tv_after_study, maxWidth)
            val spanned = Html.fromHtml(
                data.after_learning, imageGetter,
                MyTagHandler(this)
            )
            tv_after_study.text = spanned
        }
    }


    fun setListener() {
        tv_error.setOnClickListener {
            getData()
        }

        iv_back.setOnClickListener {
            finish()
        }
        iv_back2.setOnClickListener {
            finish()
        }

        refresh_layout.setOnRefreshListener {

        }

        refresh_layout.setOnLoadMoreListener {

        }


        // The compact header is hidden only when the app bar is fully expanded; it is shown when
        // collapsed and in every intermediate state.
        app_bar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                if (state == State.EXPANDED) {
                    ll_header.visibility = View.GONE
                } else if (state == State.COLLAPSED) {
                    ll_header.visibility = View.VISIBLE
                } else {
                    ll_header.visibility = View.VISIBLE
                }
            }
        })

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // A tab switch caused by the scroll listener sets selectedByScroll. That one selection is
                // consumed here and the flag is cleared, so the view does not jump back to the
                // section top while the user is scrolling.
                if (selectedByScroll) {
                    selectedByScroll = false
                    return
                }
                // Scrolls the outer view to the top of the section that matches the tab's tag.
                if (tab.tag == 0) {
                    svscrollouter.scrollTo(0, ll_course_info.top)
                } else if (tab.tag == 1) {
                    svscrollouter.scrollTo(0, ll_graph.top)
                } else {
                    svscrollouter.scrollTo(0, ll_chapter.top)
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })


        iv_course_desc.setOnClickListener {
            DialogCourseDesc.show(this, "100天助教服务+365天课程有效期")
        }
        iv_course_boon.setOnClickListener {
            DialogCourseDesc.show(
                this,
                "AI教师自适应学习跟进+班主任真人心里辅导；\n助教群内答疑；\n配套讲义练习班主任获取；"
            )
        }
        // Checks run in order: no data yet, not logged in (open login), not bought and free
        // (create a zero order), not bought and paid (open PayActivity), bought (open
        // CourseActivity). Only the exact price string "0" counts as free.
        tv_buy_continue.setOnClickListener {
            if(mCourse==null) return@setOnClickListener
            if (UserHelper.getInstance(this).isNotLogin()) {
                startActivity(Intent(this, PhoneLoginActivity::class.java))
                return@setOnClickListener
            }
            if (!mCourse!!.is_bought) {
                if (mCourse!!.price == "0") {
                    model.createOrder(mCourse!!.course_id, 0, 0)
                    return@setOnClickListener
                }
                // These values come from the loaded course, while the else branch below uses the
                // courseId taken from the intent.
                val courseId = mCourse!!.course_id
                val courseName = mCourse!!.course_name
                val courseDesc = mCourse!!.course_description
                val courseCover = mCourse!!.course_cover
                // 1021 is the request code that onActivityResult matches to open the course after
                // payment.
                PayActivity.jumpTo(
                    this,
                    courseId,
                    courseName,
                    courseDesc,
                    courseCover,
                    mCourse!!.price.toFloat(),
                    1021
                )
            } else {
                CourseActivity.jumpTo(this, courseId)
            }
        }

        iv_share.setOnClickListener {
            courseShare()
        }
        iv_share2.setOnClickListener {
            courseShare()
        }

        // Taps on the title only open the login screen for a user who is not logged in; otherwise
        // they do nothing.
        tv_title.setOnClickListener {
            if (UserHelper.getInstance(this).isNotLogin()) startActivity(Intent(this, PhoneLoginActivity::class.java))
        }

        svscrollouter.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val rect = Rect()
            svscrollouter.getHitRect(rect)
            // Scroll offsets below 1000 px map to tab 0, below 2000 to tab 1, and anything further
            // to tab 2. The thresholds are fixed pixel values and do not come from the section
            // views' positions. selectedByScroll is set before select() so that onTabSelected skips its own
            // scrollTo for this switch.
            if (scrollY < 1000) {
                if (tab_layout.selectedTabPosition != 0) {
                    selectedByScroll = true
                    val tab = tab_layout.getTabAt(0)
                    tab?.select()
                }
            } else if (scrollY < 2000) {
                // Example: at scrollY 1500 with tab 0 selected, the flag is set and tab 1 is
                // selected; onTabSelected then clears the flag and returns without scrolling.
                if (tab_layout.selectedTabPosition != 1) {
                    selectedByScroll = true
                    val tab = tab_layout.getTabAt(1)
                    tab?.select()
                }
            } else {
                if (tab_layout.selectedTabPosition != 2) {
                    selectedByScroll = true
                    val tab = tab_layout.getTabAt(2)
                    tab?.select()
                }
            }
        })

        // Opens a full-screen popup anchored to tv_desc with the full tag-stripped description;
        // tapping the blank area dismisses it.
        tv_desc.setOnClickListener {
            if(mCourse==null) return@setOnClickListener
            if (TextUtils.isEmpty(mCourse!!.course_description)) return@setOnClickListener
            val popupView =
                LayoutInflater.from(this).inflate(R.layout.item_course_desc_popu, null)
            val tvContent = popupView.findViewById<TextView>(R.id.content)
            tvContent.text = delHtmlTags(mCourse!!.course_description)
            QMUIPopups.fullScreenPopup(this)
                .addView(popupView)
                .closeBtn(true)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .onBlankClick { pop -> pop.dismiss() }
                .onDismiss {
                }
                .show(tv_desc)
    }
    }
    /**
     * Guards both animations so that repeated calls to hideBottom or showBottom do not restart an
     * animation that has already run.
     */
    var isBottomHide = false
    fun hideBottom() {
        if (isBottomHide) return
        isBottomHide = true
        // Slides the buy bar down by 51dp over 300 ms; showBottom moves it back to a translation
        // of 0.
        ObjectAnimator.ofFloat(
            ll_buy,
            "translationY",
            DpOrPxUtils.dip2px(this, 51f).toFloat()
        ).setDuration(300).start()
    }

    fun showBottom() {
        if (!isBottomHide) return
        isBottomHide = false
        ObjectAnimator.ofFloat(
            ll_buy,
            "translationY",
            DpOrPxUtils.dip2px(this, 0f).toFloat()
        ).setDuration(300).start()
    }

    /**
     * Script and style blocks are removed together with their contents first, because the general
     * tag pattern would remove only their tags and leave the code text. After that all remaining
     * tags go, and then all whitespace, including spaces between words. Example: "<p>Hello
     * <b>AI</b></p>\n" becomes "Hello AI\n" and then "HelloAI".
     */
    fun delHtmlTags(htmlStr: String): String {
        var htmlStr = htmlStr
        val regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>" //定义script的正则表达式
        val regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>" //定义style的正则表达式
        val regEx_html = "<[^>]+>" //定义HTML标签的正则表达式
        val regEx_space = "\\s*|\t|\r|\n" //定义空格回车换行符
        // 过滤script标签
        htmlStr = htmlStr.replace(regEx_script.toRegex(), "")
        // 过滤style标签
        htmlStr = htmlStr.replace(regEx_style.toRegex(), "")
        // 过滤html标签
        htmlStr = htmlStr.replace(regEx_html.toRegex(), "")
        // 过滤空格回车标签
        htmlStr = htmlStr.replace(regEx_space.toRegex(), "")
        return htmlStr.trim { it <= ' ' } // 返回文本字符串
    }


    /**
     * Each field has a fallback so that sharing still works before the course has loaded; the
     * values are passed to share.
     */
    fun courseShare() {
        val shareUrl = mCourse?.share_url?:"https://www.course-site.example"
        val content = delHtmlTags(mCourse?.course_description?:"星光课堂")
        val courseName = mCourse?.course_name?:"星光课堂"
        val cover = mCourse?.course_cover?:""
        share(
            this,
            courseName,
            content,
            shareUrl,
            cover
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1021, the payment started from the buy button, opens the
        // course and closes this page.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1021 -> {
                    CourseActivity.jumpTo(this, courseId)
                    finish()
                }
            }
        }
    }

    /**
     * Fetching again on every resume means the page shows the new purchase or login state after
     * the user returns from login, payment or the course screen.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

}
