/*
 * Loads one course's info through CourseViewModel and shows its chapters and sections as rows of
 * at most seven entries in a RecyclerView backed by GraphAdapter. newInstance stores status and
 * courseId in the arguments. getData requests data only when status is 1. The observer registered
 * in initView builds the rows, works out each section's point progress and next-locked flag, then
 * smoothly scrolls toward the row holding the content being learned. Section clicks go to the
 * listener together with the latest mCourse.
 */
package com.jalvanor.ai.graph.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.CourseSectionBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.graph.listener.OnClickGraphSectionListener
import com.jalvanor.ai.graph.ui.adapter.GraphAdapter
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.centerToast
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_course_graph_item.*

class CourseGraphItemFragment: LazyFragment() {

    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    // Missing arguments give 0, and getData then shows the empty layout without requesting
    // anything.
    private val status by lazy { arguments?.getInt("status", 0) ?: 0 }
    private val courseId by lazy { arguments?.getInt("courseId", 0) ?: 0 }
    // initView attaches this adapter with no rows, but each successful response installs a new
    // GraphAdapter in its place.
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { GraphAdapter(ArrayList<MutableList<CourseSectionBean>>(), fun(p) {
        listener?.onClick(mCourse, p)
    }) }
    private var listener:OnClickGraphSectionListener? = null
    // Null until the first successful response; click callbacks pass whatever value it holds at
    // click time.
    var mCourse: CourseInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_graph_item
    }

    // The observer is registered here, after the recycler is set up, because the callback touches
    // recycler and the layout views.
    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        setObserver()
    }

    fun setOnClickGraphSectionListener(l:OnClickGraphSectionListener){
        this.listener = l
    }

    companion object {

        /**
         * Shared by every instance: the first instance to resume after it is set refetches and
         * clears it, so other instances do not refetch.
         */
        var needRefresh:Boolean = false

        fun newInstance(courseId: Int, status:Int): CourseGraphItemFragment{
            val fragment = CourseGraphItemFragment()
            val bundle = Bundle()
            Logger.i("放进去的status:$status")
            bundle.putInt("status", status)
            bundle.putInt("courseId", courseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getData() {
        if (status == 1) {
            empty_layout.visibility = View.GONE
            loading_layout.visibility = View.VISIBLE
            model.getCourseInfo(courseId)
        }else{
            empty_layout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the request is issued, not when the response arrives.
        if(needRefresh) {
            model.getCourseInfo(courseId)
            needRefresh = false
        }
    }

    fun setObserver(){
        model.courseInfoData().observe(this, Observer {
            // Loading is hidden for every response, including null and error responses.
            loading_layout.visibility = View.GONE
            if (it != null && it.code == 0 && it.data != null) {
                mCourse = it.data
                val resultData = ArrayList<ArrayList<CourseSectionBean>>() //最终结果
                var arrayList = ArrayList<CourseSectionBean>() //每行的数据

                // Later contents in learning or review overwrite both values, so the last such
                // content wins.
                var currentIndex = 0 //正在学习的小节所在的行
                var section_index = 0 //正在学习的小节在行内的位置
                it.data?.chapter?.forEachIndexed { index, chapterBean ->
                    chapterBean.sections?.forEachIndexed { sectionIndex, sectionBean ->

                        //每个模块的第一节添加一个模块标题
                        if(sectionIndex==0){
                            // A chapter title entry: graphType 1, or -1 for the first chapter.
                            val titleBean = CourseSectionBean()
                            titleBean.sectionname = chapterBean.chapter_name
                            titleBean.graphType = 1
                            if(index==0) {
                                titleBean.graphType = -1
                            }
                            // Flushing before the title keeps it from becoming an eighth entry in
                            // a full row.
                            if(arrayList.size>=7){
                                resultData.add(arrayList)
                                arrayList = ArrayList()
                            }
                            // 判断解锁 以模块为单位
                            val status = sectionBean.learning_status
                            // The title's lock state comes from the chapter's first section.
                            if(status == LearningStatus.locked){
                                titleBean.nextSectionLocked = true
                            }
                            arrayList.add(titleBean)
                        }

                        //统计小节的知识点总数和已完成的知识点数
                        val pointMap = HashMap<Any, Boolean>()
                        // Both maps act as sets keyed by point_id, so repeated points count once.
                        // For example, points A, B, A, with A in finished content, give a total of
                        // 2 and 1 finished.
                        val finishedPointMap = HashMap<Any, Boolean>()

                        sectionBean.study_contents?.forEach { content ->
                            content.points?.forEach { point ->
                                val pointId = point.point_id
                                val has = pointMap.get(pointId)?:false
                                //如果没有，记录一个
                                if(!has){
                                    pointMap.put(pointId, true)
                                }

                                if(content.learning_status == LearningStatus.finished  || content.learning_status == LearningStatus.review){
                                    val has2 = finishedPointMap.get(pointId)?:false
                                    //如果没有，记录一个
                                    if(!has2){
                                        finishedPointMap.put(pointId, true)
                                    }
                                }
                            }

                            var status = content.learning_status
                            if(status == LearningStatus.learning || status == LearningStatus.review){
                                // Records the row and slot the section would take if the current
                                // row were not full.
                                currentIndex = resultData.size
                                section_index = arrayList.size
                                Logger.i("正在学习的坐标，大小"+arrayList.size+","+resultData.size)
                                sectionBean.learning_status = status
                                // When the row is already full, the status is stored on the row's
                                // first entry, because this section will start the next row.
                                if(arrayList.size == 7){
                                    arrayList[0].nextSectionStatus = status
                                }
                            }
                        }

                        val total_num = pointMap.size
                        val finished_num = finishedPointMap.size
                        sectionBean.totalPointNum = total_num
                        sectionBean.finishedNum = finished_num
                        if(total_num==0){
                            sectionBean.learning_progress = 0f
                        }else{
                            // Multiplying by 1f forces float division. For example, 3 of 4 points
                            // finished gives 75f.
                            sectionBean.learning_progress = 100*finished_num/(total_num*1f)
                        }

                        // Flushing here caps every row at seven entries before the section is
                        // appended.
                        if(arrayList.size>=7){
                            resultData.add(arrayList)
                            arrayList = ArrayList()
                        }
                        // A locked next section in the same chapter marks this one.
                        if(sectionIndex + 1 < chapterBean.sections!!.size) {
                            //正常往后排，继续判断解锁状态
                            val status = chapterBean.sections!![sectionIndex + 1].learning_status
                            if(status == LearningStatus.locked){
                                sectionBean.nextSectionLocked = true
                            }
                        } else if(sectionIndex + 1 == chapterBean.sections!!.size) {
                            //到了最后一节,判断下一个模块的状态。
                            if (index + 1 < it.data!!.chapter!!.size) {
                                // The last section first checks the next chapter's status. That
                                // chapter's first section then overrides it: locked sets the flag,
                                // and any higher status clears it.
                                val status = it.data!!.chapter!![index + 1].learning_status
                                if(status == LearningStatus.locked){
                                    sectionBean.nextSectionLocked = true
                                }
                                // 判断下一个模块的第一节的状态
                                val subSections = it.data?.chapter?.get(index + 1)?.sections
                                if (subSections != null && subSections.size > 0 && subSections[0].learning_status == LearningStatus.locked){
                                    sectionBean.nextSectionLocked = true
                                } else if (subSections != null && subSections.size > 0 && subSections[0].learning_status > LearningStatus.locked){
                                    sectionBean.nextSectionLocked = false
                                }
                            }
                        }

                        arrayList.add(sectionBean)
                    }
                }

                // Keeps the trailing partial row. An empty course leaves resultData empty.
                if (arrayList.size>0){
                    resultData.add(arrayList)
                }
                if(resultData.size == 0){
                    empty_layout.visibility = View.VISIBLE
                }else{
                    empty_layout.visibility = View.GONE
                }

                // 设置
                var adapter = GraphAdapter(ArrayList<MutableList<CourseSectionBean>>(), fun(p){
                    listener?.onClick(mCourse, p)
                })
                // Each response rebuilds the adapter and layout manager, and the list starts again
                // from the top before scrolling.
                adapter.setNewData(resultData)
                recycler.layoutManager = LinearLayoutManager(activity)
                recycler.adapter = adapter
                // 设置选中位置
                recycler.scrollToPosition(0)

                // 滚动到当前
                val time = (currentIndex+1)*2500
                // A row is treated as screen width / 0.4 tall. For example, a width of 1080 gives
                // 2700.
                val itemHeight = QMUIDisplayHelper.getScreenWidth(context)/0.4f
                // Whole rows plus sevenths of a row. For example, currentIndex 1 and section_index
                // 3 give 2700 + 2 × 385.7 ≈ 3471. A section_index of 0 subtracts one seventh.
                val currentHeight = currentIndex*itemHeight+(section_index-1)*(itemHeight/7)
                Logger.i("滚动的距离是0"+currentHeight+",高度是"+itemHeight)
                // Truncates toward zero, so 3471.4 becomes 3471.
                val distance = currentHeight.toInt()
                Logger.i("滚动的距离是"+distance+"，时间是"+time)
                recycler.smoothScrollBy(0, distance, null, time)
            } else if(it?.code == -1&&!TextUtils.isEmpty(it.msg)){
                centerToast(it.msg)
            }
        })

    }
}
