/*
 * Lays out a course graph as rows of up to seven sections, each row showing point nodes, chapter
 * markers, star ratings and a learning marker, and animating a path segment through them.
 * setNewData first walks every row, numbering the non-empty ones and storing in pathStartTime when
 * each row's segment should start, at 380 ms per animated node in the rows before it. bindItem
 * then clears the reused views, fills them, counts this row's animated nodes and starts
 * graphPathView either at once or later through delayHandler. The result is that segments play one
 * after another from the moment the first row is bound. endPath and lastLearningIv carry state
 * from one bound row to the next.
 */
package com.jalvanor.ai.graph.ui.adapter

import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseSectionBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.databinding.ItemGraphBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter
import com.orhanobut.logger.Logger
import java.util.Date

/**
 * Each element of items is one row of sections; onClickSection receives the section of a tapped
 * point node.
 */
class GraphAdapter(var items: MutableList<MutableList<CourseSectionBean>>, var onClickSection: (CourseSectionBean) -> Unit) :
    BaseAdapter<MutableList<CourseSectionBean>, ItemGraphBinding>(
        items,
        R.layout.item_graph
    ) {

    /**
     * Wall-clock time in ms of the latest bind of the row numbered 0; later rows measure their
     * delay from it, and while it is 0 no delay is posted.
     */
    var beginTime:Long = 0

    // Row index of the first bound row that reaches a locked section; rows after it draw no
    // animated nodes.
    var endPath = Int.MAX_VALUE

    /**
     * Start offset in ms of each non-empty row's path, indexed by the row number that setNewData
     * writes into data[0].index; rows animating 5 and then 2 nodes give offsets 0 and 1900, and
     * the third row gets 2660.
     */
    var pathStartTime:MutableList<Long> = mutableListOf()

    // Delayed path starts are posted with their binding as token, so a rebind can cancel them.
    private val delayHandler = Handler()

    override fun bindItem(binding: ItemGraphBinding, item: MutableList<CourseSectionBean>) {
        // Cancels an init still pending from this binding's previous row, so that an old row's
        // animation never fires on the new data.
        delayHandler.removeCallbacksAndMessages(binding)
        setData(binding, item)
        resetItem(binding)
        // chapterCount counts sections up to and including the first whose next section is locked,
        // and that last one counts only if it is a point (graphType 0); for types 0,0,1 with the
        // third locked, the count goes 1, 2, 3 and then back to 2.
        var chapterCount = 0
        var startChapter = false
        //节点数量用于控制路径记录进度
        var graphCount = 0
        var endFlag = false
        var time = 0L
        if (item.size > 0) {
            // startChapter is true when the row opens with a graphType -1 section.
            startChapter = item[0].graphType == -1
            // indexMap marks the slots that hold point nodes across the whole row, including slots
            // past the locked section.
            val indexMap = mutableMapOf<Int, Boolean>()
            item.forEachIndexed { index, courseSectionBean ->
                Logger.i("graphAdapter节名称："+courseSectionBean.sectionname+",位置："+index+",类型："+ courseSectionBean.graphType +",下一个解锁:"+courseSectionBean.nextSectionLocked)

                if (!endFlag){
                    //所有节点
                    chapterCount++
                    if (courseSectionBean.graphType == 0) {
                        graphCount++
                    }
                    Logger.i("节点名称"+courseSectionBean.sectionname+",位置是:"+index+",总数:"+chapterCount)
                }

                if (!endFlag&&courseSectionBean.nextSectionLocked){

                    if (courseSectionBean.graphType != 0){
                        chapterCount--
                    }
                    endFlag = true
                }


                if (item[index].graphType == 0) {
                    //记录节点类型
                    indexMap[index] = true
                }

                // A section whose next section is being learned or reviewed puts the marker in the
                // eighth slot, past the seventh node; otherwise a section that is itself in that
                // state puts it at its own slot. Each call hides the others, so the last matching
                // section in the row decides.
                if (item[index].nextSectionStatus == LearningStatus.learning||item[index].nextSectionStatus == LearningStatus.review) {
                    //记录当前正在学习的节点
                    setLearningLion(binding,7)
                }else if (item[index].learning_status == LearningStatus.learning||item[index].learning_status == LearningStatus.review) {
                    //记录当前正在学习的节点
                    setLearningLion(binding,index)
                }
            }
            //如果所有节点都是章节，则不执行数量操作
            if (graphCount == 0) {
                chapterCount = 0
            }

            // Rows after the row that reached a locked section draw their path with zero
            // animated nodes; earlier rows keep theirs when they are rebound.
            if (item[0].index > endPath){
                chapterCount = 0
            }
            //最后一个节点是章节时，要结束路径。
            val end =
                item[item.size - 1].graphType == 1 || item[item.size - 1].graphType == -1
            // Path duration is 380 ms per animated node, the same rate setNewData uses, so the
            // next row's start falls where this one ends; 4 nodes give 1520 ms. The segment closes
            // when the last slot is a chapter of type 1 or -1.
            time = chapterCount*380L

            // The row numbered 0 starts the clock: each bind of it resets beginTime and draws at
            // once, and rows bound afterwards are timed from that moment.
            if (item[0].index == 0){
                beginTime = Date().time
                binding.graphPathView.init(startChapter, chapterCount,end,indexMap,time)
                Logger.i("图谱路径，时间差"+pathStartTime)
                Logger.i("图谱路径，头一个,坐标"+item[0].index+"，开始时间:"+beginTime+",数量："+item.size)
            }else{
                // If row 2 starts at 2660 ms and is bound 1000 ms after beginTime, delayTime is
                // 1660 and the init is posted that far ahead.
                val currentTime = Date().time
                val timeDif = currentTime - beginTime
                // pathStartTime gets one entry per non-empty row, and the row's index counts only
                // non-empty rows, so this reads the row's own start time.
                val delayTime = pathStartTime[item[0].index] - timeDif
                // A slot that has already passed, or a clock that was never started, draws the
                // path immediately.
                if (delayTime>0&&beginTime!=0L){
                    // The binding serves as the token so that the next bindItem on this binding
                    // can remove the post.
                    delayHandler.postAtTime(Runnable {
                        binding.graphPathView.init(startChapter, chapterCount,end,indexMap,time)
                    }, binding, SystemClock.uptimeMillis() + delayTime)
                }else{
                    binding.graphPathView.init(startChapter, chapterCount,end,indexMap,time)
                }
                Logger.i("图谱路径,坐标"+item[0].index+",开始时间:"+beginTime+",时间差"+timeDif+"，延迟"+delayTime+",执行时间"+time+",数量"+item.size)
            }

            //插入结束路径
            if (endFlag){
                // The earliest such row is kept until setNewData clears it.
                endPath = minOf(endPath, item[0].index)
            }
        }
        // Runs for empty rows too; after resetItem this leaves every slot hidden.
        setItemVisible(binding, item)
    }

    /**
     * For each filled slot, shows the point view for graphType 0, with a click handler passing
     * that section to onClickSection, or the chapter view for graphType 1. Only the first slot
     * also shows its chapter view for graphType -1; any other type shows nothing. This relies on
     * resetItem having hidden every view first.
     */
    fun setItemVisible(binding: ItemGraphBinding, item: MutableList<CourseSectionBean>) {

        if (item.size > 0) {
            val sectionBean1 = item.get(0)
            if (sectionBean1.graphType == -1) {
                binding.llChapter1.visibility = View.VISIBLE
            } else {
                if (sectionBean1.graphType == 0) {
                    binding.rlPoint1.visibility = View.VISIBLE
                    binding.rlPoint1.setOnClickListener(View.OnClickListener {
                        //跳转节学习页面
                        onClickSection(sectionBean1)
                    })
                } else if (sectionBean1.graphType == 1) {
                    binding.llChapter1.visibility = View.VISIBLE
                }
            }
        }

        if (item.size > 1) {
            val sectionBean2 = item.get(1)
            if (sectionBean2.graphType == 0) {
                binding.rlPoint2.visibility = View.VISIBLE
                binding.rlPoint2.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean2)
                })
            } else if (sectionBean2.graphType == 1) {
                binding.llChapter2.visibility = View.VISIBLE
            }
        }
        if (item.size > 2) {
            //第3个点
            val sectionBean3 = item.get(2)
            if (sectionBean3.graphType == 0) {
                binding.rlPoint3.visibility = View.VISIBLE
                binding.rlPoint3.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean3)
                })
            } else if (sectionBean3.graphType == 1) {
                binding.llChapter3.visibility = View.VISIBLE
            }
        }
        if (item.size > 3) {
            val sectionBean4 = item.get(3)
            if (sectionBean4.graphType == 0) {
                binding.rlPoint4.visibility = View.VISIBLE
                binding.rlPoint4.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean4)
                })
            } else if (sectionBean4.graphType == 1) {
                binding.llChapter4.visibility = View.VISIBLE
            }
        }

        if (item.size > 4) {
            //第5个点
            val sectionBean5 = item.get(4)
            if (sectionBean5.graphType == 0) {
                binding.rlPoint5.visibility = View.VISIBLE
                binding.rlPoint5.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean5)
                })
            } else if (sectionBean5.graphType == 1) {
                binding.llChapter5.visibility = View.VISIBLE
            }
        }
        if (item.size > 5) {
            //第6个点
            val sectionBean6 = item.get(5)
            if (sectionBean6.graphType == 0) {
                binding.rlPoint6.visibility = View.VISIBLE
                binding.rlPoint6.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean6)
                })
            } else if (sectionBean6.graphType == 1) {
                binding.llChapter6.visibility = View.VISIBLE
            }
        }

        if (item.size > 6) {
            //第7个点
            val sectionBean7 = item.get(6)
            if (sectionBean7.graphType == 0) {
                binding.rlPoint7.visibility = View.VISIBLE
                binding.rlPoint7.setOnClickListener(View.OnClickListener {
                    //跳转节学习页面
                    onClickSection(sectionBean7)
                })
            } else if (sectionBean7.graphType == 1) {
                binding.llChapter7.visibility = View.VISIBLE
            }
        }

    }

    //设置数据
    fun setData(binding: ItemGraphBinding, item: MutableList<CourseSectionBean>) {
        // Slots past the row's end are bound to a fresh blank bean, so a recycled row shows none
        // of the previous row's section data.
        var emptySection = CourseSectionBean()
        //第1个点
        val size = item.size
        if (size > 0) {
            binding.setData1(item.get(0))
            // The rating is 0.03 times learning_progress, so a progress of 50 gives 1.5 and 100
            // gives 3.0.
            binding.rbPoint1.setRating(0.03f*item[0].learning_progress)
        } else {
            binding.setData1(emptySection)
        }
        if (size > 1) {
            binding.setData2(item.get(1))
            binding.rbPoint2.setRating(0.03f*item[1].learning_progress)
        } else {
            binding.setData2(emptySection)
        }
        if (size > 2) {
            binding.setData3(item.get(2))
            binding.rbPoint3.setRating(0.03f*item[2].learning_progress)
        } else {
            binding.setData3(emptySection)
        }
        if (size > 3) {
            binding.setData4(item.get(3))
            binding.rbPoint4.setRating(0.03f*item[3].learning_progress)
        } else {
            binding.setData4(emptySection)
        }
        if (size > 4) {
            binding.setData5(item.get(4))
            binding.rbPoint5.setRating(0.03f*item[4].learning_progress)
        } else {
            binding.setData5(emptySection)
        }
        if (size > 5) {
            binding.setData6(item.get(5))
            binding.rbPoint6.setRating(0.03f*item[5].learning_progress)
        } else {
            binding.setData6(emptySection)
        }
        if (size > 6) {
            binding.setData7(item.get(6))
            binding.rbPoint7.setRating(0.03f*item[6].learning_progress)
        } else {
            binding.setData7(emptySection)
        }
    }

    /**
     * The marker view shown by the previous call for any row; the next call hides it, so at most
     * one view tracked here stays visible across rows.
     */
    var lastLearningIv: ImageView? = null

    //设置正在学习的狮子gif图位置
    fun setLearningLion(binding: ItemGraphBinding,index: Int) {
        // Slot 0 has no marker view; this returns before hiding anything and leaves lastLearningIv
        // unchanged.
        if (index == 0) {
            return
        }


        binding.ivLearning2.visibility = View.GONE
        binding.ivLearning3.visibility = View.GONE
        binding.ivLearning4.visibility = View.GONE
        binding.ivLearning5.visibility = View.GONE
        binding.ivLearning6.visibility = View.GONE
        binding.ivLearning7.visibility = View.GONE
        binding.ivLearning8.visibility = View.GONE
        var imageView: ImageView? = null
        // Slot n maps to ivLearning(n+1). An index above 7 leaves imageView null, which still
        // hides the previous marker and clears lastLearningIv.
        when (index) {
            1 -> imageView = binding.ivLearning2
            2 -> imageView = binding.ivLearning3
            3 -> imageView = binding.ivLearning4
            4 -> imageView = binding.ivLearning5
            5 -> imageView = binding.ivLearning6
            6 -> imageView = binding.ivLearning7
            7 -> imageView = binding.ivLearning8
        }

        Logger.i("正在学习的坐标"+index)
        lastLearningIv?.visibility = View.GONE
        lastLearningIv = imageView

        if (imageView ==null)return
        // Loads the animated GIF through Glide before the view is shown.
        Glide.with(imageView).asGif().load(R.drawable.path_learning).into(imageView)
        imageView.visibility = View.VISIBLE
    }

    /**
     * Hides every point, chapter and marker view; bindItem calls this before setItemVisible so
     * that only the current row's views end up visible.
     */
    fun resetItem(binding: ItemGraphBinding) {
        binding.rlPoint1.visibility = View.GONE
        binding.rlPoint2.visibility = View.GONE
        binding.rlPoint3.visibility = View.GONE
        binding.rlPoint4.visibility = View.GONE
        binding.rlPoint5.visibility = View.GONE
        binding.rlPoint6.visibility = View.GONE
        binding.rlPoint7.visibility = View.GONE

        binding.llChapter1.visibility = View.GONE
        binding.llChapter2.visibility = View.GONE
        binding.llChapter3.visibility = View.GONE
        binding.llChapter4.visibility = View.GONE
        binding.llChapter5.visibility = View.GONE
        binding.llChapter6.visibility = View.GONE
        binding.llChapter7.visibility = View.GONE

        // A recycled row may still show the learning marker of the row it showed before.
        listOf(binding.ivLearning2, binding.ivLearning3, binding.ivLearning4, binding.ivLearning5,
            binding.ivLearning6, binding.ivLearning7, binding.ivLearning8).forEach { it.visibility = View.GONE }
    }

    /**
     * Precomputes each row's number and path start offset before handing the rows to the base
     * adapter.
     */
    override fun setNewData(newItems: List<MutableList<CourseSectionBean>>) {

        // A new data set must not keep the cutoff row found in the previous one.
        endPath = Int.MAX_VALUE

        //之前各行累计的动画数量
        var positionSize = 0

        // Rebuilt from scratch because its entries are looked up by the row numbers assigned
        // below.
        pathStartTime.clear()

        // Empty rows get neither a number nor a start time, so row numbers and pathStartTime
        // entries stay aligned.
        newItems.forEachIndexed { i, data ->
            if (data==null||data.size <= 0)return@forEachIndexed

            //数据为空时不排列，序号只数非空行，与pathStartTime对应
            data[0].index = pathStartTime.size
            //每行动画时间数量
            var line = 0
            //节点数量，如果节点全是章节点则不执行
            var linePoint = 0
            // The counting below mirrors bindItem's, so the offsets stored here match the
            // durations used there.
            var endFlag = false

            data.forEachIndexed { index, courseSectionBean ->
                Logger.i("graphAdapter节名称："+courseSectionBean.sectionname+",位置："+index+",类型："+ courseSectionBean.graphType+",下一个解锁:"+courseSectionBean.nextSectionLocked)

                if (!endFlag){
                    //所有节点
                    line++
                    if (courseSectionBean.graphType == 0) {
                        linePoint++
                    }
                    Logger.i("节点名称"+courseSectionBean.sectionname+",位置是:"+index+",总数:"+line)
                }
                if (!endFlag&&courseSectionBean.nextSectionLocked){
                    if (courseSectionBean.graphType != 0){
                        line--
                    }
                    endFlag = true
                }
            }

            //如果所有节点都是章节，则不执行数量操作
            if (linePoint == 0) {
                line = 0
            }

            //每行的开始时间由前面各行的动画数量累加得出
            pathStartTime.add(positionSize*380L)
            // positionSize sums the animated nodes of all earlier non-empty rows.
            positionSize+=line
        }
        // Called last so that any binding it triggers reads the new pathStartTime and endPath.
        super.setNewData(newItems)
    }

}
