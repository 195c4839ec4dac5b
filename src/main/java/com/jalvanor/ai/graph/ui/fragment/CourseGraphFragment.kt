/*
 * Shows the user's learning paths and, for the chosen path, one tab and one pager page per course.
 * Tapping a section on a page slides up a card with the section's progress, a lock or learn button
 * and a web view of its graph. The flow is: path list request, then path observer, then
 * course-info request, then course-info observer, then mData, then initTabLayout. pathId and mData
 * are shared by the adapter click, both observers and onResume. The graphScrollToTop and
 * graphWVScrollToTop flags decide whether the outer scroll view or the web view gets a vertical
 * drag.
 */
package com.jalvanor.ai.graph.ui.fragment

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.bumptech.glide.Glide
import com.easefun.polyvsdk.util.PolyvScreenTool
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.CourseSectionBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.course.model.SingleCourse
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.graph.listener.OnClickGraphSectionListener
import com.jalvanor.ai.graph.ui.adapter.ChoicePathAdapter
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.UserHelper
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import kotlinx.android.synthetic.main.fragment_course_graph.*
import kotlin.LazyThreadSafetyMode

class CourseGraphFragment : LazyFragment(), OnClickGraphSectionListener {

    /**
     * Scoped to this fragment. NONE skips locking, and every shown access happens in UI callbacks.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    /**
     * Uses activity!!, so the first access (helper.uid in onClick) must happen while the fragment
     * is attached.
     */
    private val helper by lazy { UserHelper.getInstance(activity!!) }
    var mPrevX = 0f
    /**
     * Set to true once the outer scroll view has snapped to 200dp, and back to false below 30px.
     * The web view touch listener reads it.
     */
    private var graphScrollToTop = false
    /**
     * 0 means no path has been chosen yet. The path observer then selects the first path on its
     * own.
     */
    internal var pathId = 0
    /**
     * A path click closes the panel, shows the name, starts the spinner and requests that path's
     * courses. The course-info observer later stops the spinner.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ChoicePathAdapter(mutableListOf()) { item ->
            closeChoiceCoursePath()
            tv_title_name.text = item.name
            refresh.setRefreshing( true)
            pathId = item.id
            model.getPathCourseInfo(pathId)
        }
    }
    /**
     * Backs both the tabs and the pager. The pager adapter reads it live, so getCount follows its
     * current size after it is cleared and refilled.
     */
    var mData: MutableList<SingleCourse> = mutableListOf()
    private var tabAdapter: FragmentStatePagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_graph
    }

    /**
     * Top padding equals the status bar height, so the header sits below it. Observers are
     * attached here, before any reply can arrive.
     */
    override fun initView() {
        rl_root.setTopPadding(PolyvScreenTool.getStatusBarHeight(activity))
        refresh.setColorSchemeResources(R.color.colorPrimary, R.color.yellow)
        setObserver()
        setListener()
        initWebview()
        initChoicePath()
    }

    private fun initChoicePath() {
        path_recycler.setAdapter(adapter)
        path_recycler.setLayoutManager(LinearLayoutManager(activity))
    }

    /**
     * The spinner started here is stopped by the path observer, unless that observer goes on to
     * request course info.
     */
    override fun getData() {
        refresh.setRefreshing( true)
        model.getPathCourse()
    }

    fun initTabLayout() {//初始化TabLayout
        // Without courses there is nothing to build; the observer clears the tabs and pages.
        if (mData.size == 0) return
        // Cleared first so that repeated rebuilds do not stack duplicate tabs.
        tab_layout.removeAllViews()
        for (course in mData) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_graph_tab, tab_layout, false)
            view.findViewById<TextView>(R.id.tv_title)?.text = course.name
            (view.findViewById<View>(R.id.progress) as QMUIProgressBar).progress = course.learning_progress.toInt()
            Glide.with(activity!!).load(course.course_icon).into(view.findViewById<ImageView>(R.id.iv_icon))
            tab_layout.addView(view)
        }

        // A new adapter on each rebuild makes the pager drop old pages. Each page gets its course
        // id and status, and reports section taps back to onClick here.
        vp.adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mData.size
            }

            override fun getItem(position: Int): androidx.fragment.app.Fragment {
                val fm = CourseGraphItemFragment.newInstance(mData[position].id, mData[position].status)
                fm.setOnClickGraphSectionListener(this@CourseGraphFragment)
                return fm
            }
        }
        // Links tab selection and pager position so that each follows the other.
        ViewPager1Delegate.install(vp, tab_layout)
    }

    fun setObserver() {
        // A reply counts as success only if it is non-null, has code 0 and has non-null data. With
        // pathId already set, for example after a pull-to-refresh, only the path list updates and
        // the spinner stops; courses are not reloaded.
        model.getPathCourseData().observe(this, Observer {
            if (it != null && it.code == 0 && it.data != null) {
                // Keeps the spinner running here, because a second request follows. An empty list
                // or an already chosen path goes to the else branch instead.
                if (it.data!!.size > 0 && pathId == 0) {//首次进入，加载第一条路径
                    val first = it.data!!.get(0)
                    tv_title_name.text = first.name
                    pathId = first.id
                    model.getPathCourseInfo(pathId)
                } else {
                    refresh.setRefreshing( false)
                }
                // Runs in every success case, including an empty list, which empties the panel.
                adapter.setNewData(it.data!!)
            } else {
                refresh.setRefreshing( false)
            }
        })
        model.getPathCourseInfoData().observe(this, Observer {
            // Runs for failed replies too, in which case the current tabs are left unchanged.
            refresh.setRefreshing( false)//网络请求返回后，立马关闭下拉刷新
            if (it != null && it.code == 0 && it.data != null) {
                // The course list is emptied first. Tabs are rebuilt when the reply has at least
                // one course; otherwise the old tabs and pages are dropped.
                mData.clear()
                if (it.data!!.courses != null && it.data!!.courses!!.size > 0) {
                    mData.addAll(it.data!!.courses!!)
                    //提交数据，初始化TabLayout
                    initTabLayout()
                } else {
                    tab_layout.removeAllViews()
                    vp.adapter = null
                }
            }
        })
    }

    fun setListener() {

        // Only the path list is reloaded. Courses are reloaded by this only while pathId is 0.
        refresh.setOnRefreshListener {
            //每次下拉刷新，都需要重新请求路径列表并渲染
            model.getPathCourse()
        }

        //设置ViewPager滑动监听
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    refresh.isEnabled = false
                } else {
                    refresh.isEnabled = true
                }
            }
        })
        // Does the same for drags on the tab strip. Returning false lets the tab layout still
        // handle the touch.
        tab_layout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                refresh.isEnabled = true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                refresh.isEnabled = false
            }
            false
        }

        tv_title_name.setOnClickListener { triggerChoiceCoursePath() }
        iv_more.setOnClickListener { triggerChoiceCoursePath() }
        rl_head.setOnClickListener { triggerChoiceCoursePath() }
        ll_switch_path.setOnClickListener { closeChoiceCoursePath() }
        // Tapping the graph area or the padding view slides the section card down out of sight.
        sv_graph.setOnClickListener {
            QMUIViewHelper.slideOut(rl_point, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }
        v_graph_padding.setOnClickListener {
            QMUIViewHelper.slideOut(rl_point, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }

        //记录知识图谱是否是处于置顶状态
        sv_graph.addOnScrollChangedListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 30) graphScrollToTop = false
            else if (!graphScrollToTop) {
                // Snaps only once per trip away from the top. For example, scrollY 40 with the
                // flag false scrolls to 200dp and sets the flag. Later scrolls do not snap again
                // until scrollY drops below 30.
                sv_graph.smoothScrollTo(0, QMUIDisplayHelper.dp2px(activity, 200))
                graphScrollToTop = true
            }
        }
    }

    /**
     * 收起切换学习路径面板
     */
    fun closeChoiceCoursePath() {
        // Returns at once if the panel is already hidden. The mask is hidden after 350 ms so it
        // disappears when the slide ends.
        if (ll_switch_path.visibility == View.GONE) return
        startArrow(false)
        QMUIViewHelper.slideOut(ll_switch_path, 350, null, true, QMUIDirection.BOTTOM_TO_TOP)
        Handler().postDelayed({ rl_mask.visibility = View.GONE }, 350)
    }

    /**
     * 切换学习路径
     */
    fun triggerChoiceCoursePath() {
        // Toggles the panel. When opening, the mask shows immediately; when closing, it is hidden
        // only after the 350 ms slide.
        if (ll_switch_path.visibility == View.VISIBLE) {
            QMUIViewHelper.slideOut(ll_switch_path, 350, null, true, QMUIDirection.BOTTOM_TO_TOP)
            startArrow(false)
            Handler().postDelayed({ rl_mask.visibility = View.GONE }, 350)
        } else {
            rl_mask.visibility = View.VISIBLE
            startArrow(true)
            QMUIViewHelper.slideIn(ll_switch_path, 350, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }
    }

    /**
     * 切换学习路径按钮的箭头
     */
    fun startArrow(show: Boolean) {
        // Always starts from a fixed angle: true rotates 180 to 0, false rotates 0 to 180. The
        // current rotation of the arrow is ignored.
        val startDeg = if (show) 180f else 0f
        val endDeg = if (show) 0f else 180f
        val animator = ObjectAnimator.ofFloat(iv_more, "rotation", startDeg, endDeg)
        animator.interpolator = LinearInterpolator()
        animator.duration = 300
        animator.start()
    }

    /**
     * The card's click listeners are replaced on every call, so they always use the latest course
     * and section. With a null course, both buttons do nothing.
     */
    override fun onClick(course: CourseInfoBean?, section: CourseSectionBean) {
        sv_graph.scrollTo(0, 0)
        section_name.text = section.sectionname
        tv_knowledge_num.text = "知识点：" + section.finishedNum + "/" + section.totalPointNum
        // Both counts being 0 also shows the finished icon.
        if (section.finishedNum == section.totalPointNum) {
            iv_status.setImageResource(R.mipmap.graph_finished)
        } else {
            iv_status.setImageResource(R.mipmap.graph_unfinished)
        }
        if (section.learning_status == LearningStatus.locked) {//当该节处于锁定状态时，显示锁定
            rl_locked.visibility = View.VISIBLE
            btn_learn.visibility = View.GONE
            rl_locked.setOnClickListener {
                if (course == null) return@setOnClickListener
                if (course.is_bought) {//已购买但还未解锁
                    Toast.makeText(activity, "您还未解锁，继续努力哦~", Toast.LENGTH_SHORT).show()
                } else {//未解锁且未购买
                    Toast.makeText(activity, "您还不是VIP，请先成为会员", Toast.LENGTH_SHORT).show()
                }
            }
        } else {//该节可以学习
            rl_locked.visibility = View.GONE
            btn_learn.visibility = View.VISIBLE
            btn_learn.setOnClickListener {
                if (course == null) return@setOnClickListener
                // A section with empty or null study contents ignores the tap. Otherwise a bought
                // course opens CourseActivity by course_id.
                if (section.study_contents != null && section.study_contents!!.size != 0) {
                    if (course.is_bought) {//已购买
                        CourseActivity.jumpTo(activity!!, course.course_id)
                    } else {//未购买
                        Toast.makeText(activity, "您还不是VIP，请先成为会员", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Built from the section id and the user's uid, so each section loads its own graph page
        // for this user.
        val url = "https://www.graph-host.example/graph/h5_tree?sectionid=${section.sectionid}&client=android&uid=${helper.uid}"
        Logger.i("知识图谱加载的url:$url")
        wv_graph.loadUrl(url)
        Logger.i("知识点的进度是${section.learning_progress}")
        //加载知识点进度动画
        Handler().postDelayed({
            rb_point_progress.animationBuilder.setRepeatMode(-1)
                    .setRatingTarget(section.learning_progress * 0.03f)
                    .setInterpolator(LinearInterpolator()).setRepeatCount(0).setDuration(400).start()
        }, 300)
        //设置弹窗逻辑
        rl_point.setOnClickListener {
            QMUIViewHelper.slideOut(rl_point, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        }
        // Slides up from the bottom. Tapping the card itself, the graph area or the padding view
        // slides it out again.
        QMUIViewHelper.slideIn(rl_point, 300, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    /**
     * The y position of the last ACTION_DOWN, used to measure a downward drag.
     */
    private var wv_graph_start_y = 0f
    /**
     * True while the web content is scrolled to its top. It starts as true before any scroll is
     * reported.
     */
    private var graphWVScrollToTop = true
    fun initWebview() {
        // Cache and history are cleared on each init, so the graph pages start from a clean state.
        wv_graph.clearCache(true)
        wv_graph.clearHistory()
        wv_graph.settings.javaScriptEnabled = true
        wv_graph.webChromeClient = WebChromeClient()
        wv_graph.webViewClient = object : QMUIWebViewClient(true, false){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        //用于监听WebView滑动到顶端，手指继续下滑，让父容器View获取焦点的问题
        wv_graph.addCustomOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            graphWVScrollToTop = scrollY == 0
        }
        //处理WebView滑动事件的冲突
        wv_graph.setOnTouchListener{
            v,event ->
            if (v is WebView){
                if (event.action == MotionEvent.ACTION_DOWN){
                    wv_graph_start_y = event.y
                }else if (MotionEvent.ACTION_MOVE == event.action){//下滑事件才处理，上滑事件都交给WebView来处理
                    Logger.i("滚动startY:$wv_graph_start_y,currY:${event.y}")
                    // A downward drag counts only when the outer view is snapped, the page is at
                    // its top and the drag exceeds 5px. For example, a down at y=100 and a move to
                    // y=107 give 7, so the parent may take the drag.
                    if (graphScrollToTop && graphWVScrollToTop && event.y - wv_graph_start_y > 5)
                    {
                        v.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener false
                    }
                }
                // While snapped, any other touch keeps the parent from intercepting, so the web
                // content scrolls.
                if (graphScrollToTop){
                    v.requestDisallowInterceptTouchEvent(true)
                }
            }
            false
        }
    }

    companion object {
        /**
         * 返回时是否需要刷新知识图谱数据
         */
        var needRefresh = false
    }
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before the request, so one resume triggers one reload of the
            // current pathId.
            needRefresh = false
            model.getPathCourseInfo(pathId)
        }
    }
}
