/*
 * Builds the home screen from two CourseViewModel requests: getData starts getAppHome and
 * getPathCourse, and the observers registered in initView fill the banner pager, the last-course
 * card, the tab strip with its pager, and the horizontal path list. needRefresh lives in the
 * companion and is shared by all instances; it is cleared before reloading, so each request
 * triggers one reload. courseId is written by the home observer and read by the course card's
 * click.
 */
package com.jalvanor.ai.home.ui.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.DicBean
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.home.ui.adapter.HomeCoursePathAdapter
import com.jalvanor.basemodule.component.fragment.LazyFragment
import kotlinx.android.synthetic.main.fragment_home.*

/**
 * 首页: banner titles, the course last studied, the learning paths and one HomeItemFragment per tab
 * (tab title dic_name, course type dic_value).
 */
class HomeFragment : LazyFragment() {
    // Created lazily without locking; ViewModelProviders.of(this) scopes the model to this
    // fragment.
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }
    private val pathAdapter by lazy(LazyThreadSafetyMode.NONE) { HomeCoursePathAdapter(mutableListOf()) }
    private var courseId = 0

    companion object {
        /**
         * Because it is static, the first HomeFragment to resume after setNeedRefresh(true)
         * reloads and resets it for everyone.
         */
        private var needRefresh = false

        fun setNeedRefresh(refresh: Boolean) {
            needRefresh = refresh
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        recycler_path.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycler_path.adapter = pathAdapter
        // activity!! throws if the fragment is detached when the click arrives.
        ll_course.setOnClickListener { CourseActivity.jumpTo(activity!!, courseId) }
        setObserver()
    }

    override fun getData() {
        model.getAppHome()
        model.getPathCourse()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            getData()
        }
    }

    private fun setObserver() {
        model.getAppHomeData().observe(this, Observer {
            val data = it?.data
            // A null result, a non-zero code or missing data leaves the screen as it was; 0 is the
            // only code treated as success.
            if (it == null || it.code != 0 || data == null) return@Observer
            setBanner(data.banner ?: listOf())
            val course = data.course
            ll_course.visibility = if (course == null) View.GONE else View.VISIBLE
            if (course != null) {
                courseId = course.id
                Glide.with(this).load(course.course_cover).into(iv_course_cover)
                tv_course_name.text = course.name
                // If learning_progress is fractional, toInt() drops the fraction, e.g. 66.8 is
                // shown as 66%.
                tv_course_progress.text = "已学 ${course.learning_progress.toInt()}%  ${course.study_content_name}"
            }
            setTabs(data.tabs ?: listOf())
        })
        model.getPathCourseData().observe(this, Observer {
            // Only a successful response replaces the list; failures keep the paths already shown.
            if (it != null && it.code == 0 && it.data != null) pathAdapter.setNewData(it.data!!)
        })
    }

    private fun setBanner(banner: List<DicBean>) {
        vp_banner.adapter = object : PagerAdapter() {
            override fun getCount() = banner.size

            // Each page's key object is its TextView itself, so a plain equality check matches the
            // page and the view.
            override fun isViewFromObject(view: View, o: Any) = view == o

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val title = TextView(container.context)
                title.text = banner[position].dic_name
                title.gravity = Gravity.CENTER
                title.setTextColor(Color.WHITE)
                title.setBackgroundResource(R.color.colorPrimary)
                container.addView(title)
                return title
            }

            override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
                container.removeView(o as View)
            }
        }
    }

    private fun setTabs(tabs: List<DicBean>) {
        // Clearing first keeps repeated home responses from stacking duplicate tab titles.
        tab_layout.removeAllViews()
        for (tab in tabs) {
            val title = TextView(activity)
            title.text = tab.dic_name
            title.setPadding(30, 20, 30, 20)
            tab_layout.addView(title)
        }
        vp.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = tabs.size

            // Pages and titles line up by position in tabs; each page is a new HomeItemFragment
            // built from that tab's dic_value as an Int.
            override fun getItem(position: Int): Fragment = HomeItemFragment.newInstance(tabs[position].dic_value.toInt())
        }
        ViewPager1Delegate.install(vp, tab_layout)
    }
}
