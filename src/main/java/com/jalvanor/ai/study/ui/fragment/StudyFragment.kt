/*
 * Shows the user's study summary and course list. Each onResume and each pull-to-refresh asks
 * CourseViewModel to reload. The observer registered in initView then hides the loading and
 * refresh indicators, and either shows the empty layout or fills the stats views and passes the
 * courses to StudyAdapter. The adapter takes activity!! when first used, so initView must run
 * while the fragment is attached.
 */
package com.jalvanor.ai.study.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.study.model.PathCourseInfo
import com.jalvanor.ai.study.ui.adapter.StudyAdapter
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_study.*
import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode

/**
 * 功能：学习界面
 */
class StudyFragment : LazyFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these properties must only be read from
     * one thread.
     */
    private val model: CourseViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    private val adapter: StudyAdapter by lazy(LazyThreadSafetyMode.NONE) { StudyAdapter(arrayListOf(), activity!!) }

    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_study
    }

    override fun initView() {
        //开启加载动画
        loading_layout.visibility = View.VISIBLE

        refresh.setColorSchemeResources(R.color.colorPrimary, R.color.yellow)

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter

        setObserver()
        setListener()
    }

    fun setObserver() {
        // The fragment is the lifecycle owner, and every result, failure included, first clears
        // both spinners.
        model.mineCourseData().observe(this, Observer<ResultBean<PathCourseInfo>?> { bean ->
            refresh.isRefreshing = false
            loading_layout.visibility = View.GONE

            if (bean == null) {
                empty_layout.visibility = View.VISIBLE
            } else {
                // A non-zero code counts as failure: the empty layout shows, but rows already in
                // the adapter stay.
                if (bean.code != 0) {
                    empty_layout.visibility = View.VISIBLE
                } else {
                    if (bean.data == null) {
                        empty_layout.visibility = View.VISIBLE
                    } else {
                        setDataView(bean.data!!)
                    }
                }
            }
        })
    }

    fun setDataView(data: PathCourseInfo) {
        //累计学习天数
        tv_study_day.text = data.max_continuous_study_num.toString()

        //坚持学习8天
        tv_continue_day.text = "坚持学习" + data.max_continuous_study_num + "天"

        //总计学币
        tv_coin.text = "总计学币" + data.coin

        //总计学习知识点
        tv_knowledge_num.text = data.study_knowledge_point_num.toString()

        //总计正确率
        tv_correct_rate.text = data.correct_rate.toString()

        //总计已解锁
        tv_unlock_num.text = data.unlocked_section_num.toString()

        //总计5天学习时间
        val time = data.five_day_cumulative_study_time / 60.0
        // Dividing by 60.0 keeps the fraction: 150 becomes 2.5 and prints "2.5", while 125 becomes
        // 2.083 and prints "2.1".
        val format = DecimalFormat("0.0")
        val duration = format.format(time)
        tv_study_duration.text = duration

        val courseList = data.small_courses
        // A null or empty list shows the empty layout without clearing the adapter's previous
        // rows.
        if (courseList == null || courseList.size == 0) {
            empty_layout.visibility = View.VISIBLE
        } else {
            adapter.setNewData(courseList)
            empty_layout.visibility = View.GONE
        }
    }

    fun setListener() {
        refresh.setOnRefreshListener {
            Logger.i("开始请求数据")
            model.getMineCourseData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the summary after returning from CourseActivity.
        model.getMineCourseData()
    }

    override fun getData() {
    }

    companion object {
        var needRefresh = false
    }
}
