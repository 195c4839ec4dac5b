/*
 * Shows the courses of one learning path as a vertical list. The list opens from jumpTo with the
 * path id and title as extras. onCreate builds the views, and init asks the view model for the
 * path's courses. setObserver then takes each result from the view model's LiveData. For each
 * result it hides the loading view and ends any refresh. It marks each course's position and
 * whether the course before it is done, then passes the list to the adapter. Pull-to-refresh
 * repeats the same request.
 */
package com.jalvanor.ai.course.ui.path.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SingleCourse
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity
import com.jalvanor.ai.course.ui.path.adapter.CoursePathAdapter
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import kotlinx.android.synthetic.main.activity_path.*

class PathActivity : AppCompatActivity() {

    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        val list = ArrayList<SingleCourse>()
        // A status other than 1 only shows a toast. A bought course opens the course itself, and
        // any other course opens its description page.
        val onClick: (SingleCourse) -> Unit = {

            if(it.status!=1){
                centerToast(this,"课程正在研发中..")
            }else if (it.is_bought){

                CourseActivity.jumpTo(this,it.id)
            }
            else{
               CourseDescActivity.jumpTo(this,it.id)
            }
        }
        CoursePathAdapter(list, onClick)
    }

    private val pathId by lazy {
        // A missing extra yields path id 0, which is still sent to the view model.
        intent.getIntExtra("pathId",0)
    }

    private val name by lazy {
        intent.getStringExtra("name")
    }

    companion object {
        fun jumpTo(activity: Activity,pathId:Int,name:String){
            val intent = Intent(activity, PathActivity::class.java)
            intent.putExtra("pathId",pathId)
            intent.putExtra("name",name)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_path)
        init()
        setListener()
        setObserver()
    }

    fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        // The status bar is made transparent, so the root content view is padded by the bar's
        // height to keep the title from sitting under it.
        val view = (findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)
        if (view != null) {
            setTopPadding(view, getStatusBarHeight(this))
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // Loading more is off, so pull-to-refresh is the only way to reload.
        refresh_layout.setEnableLoadMore(false)
        loading_layout.visibility = View.VISIBLE
        tv_title.text = name
        getData()
    }

    fun getData() {
        model.getPathCourseInfo(pathId)
    }

    fun setObserver() {
        model.getPathCourseInfoData().observe(this, Observer {
            loading_layout.visibility = View.GONE
            // Both finish calls run on every result, including the first load, so no spinner stays
            // visible.
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            // A missing response, a non-zero code or an empty course list shows the empty view.
            // The adapter then keeps whatever it showed before.
            if (it == null || it.code != 0 || it.data == null || it.data?.courses == null || it.data!!.courses!!.size == 0) {
                empty_layout.visibility = View.VISIBLE
                return@Observer
            }
            empty_layout.visibility = View.GONE
            it.data!!.courses!!.forEachIndexed { index, singleCourse ->
                if (index == 0) {
                    singleCourse.first = true
                }
                if (index == it.data!!.courses!!.size - 1) {
                    singleCourse.end = true
                }
                // A course at 100 progress flags the next one as preFinished. For progress 100,
                // 40, 0 the first course gets first, the second preFinished and the third end. A
                // single course gets both first and end.
                if(singleCourse.learning_progress>=100&&index<it.data!!.courses!!.size-1)
                {
                    it.data!!.courses!!.get(index + 1).preFinished=true
                }
            }


            adapter.setNewData(it.data!!.courses!!)
        })
    }

    fun setListener() {
        back.setOnClickListener {
            finish()
        }
        refresh_layout.setOnRefreshListener {
            getData()
        }
    }


}
