/*
 * Lists the home courses for one type. newInstance stores the type in the arguments. getData asks
 * CourseViewModel for courses with 1 and that type. The observer registered in initView hides the
 * loading view, fills HomeCourseAdapter and shows or hides the empty view. Tapping a course opens
 * CourseActivity if it was bought and CourseDescActivity otherwise.
 */
package com.jalvanor.ai.home.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.home.model.HomeCourse
import com.jalvanor.ai.home.ui.adapter.HomeCourseAdapter
import com.jalvanor.basemodule.component.fragment.LazyFragment

class HomeItemFragment : LazyFragment(){

    private val model by lazy(LazyThreadSafetyMode.NONE) {
        // ViewModelProviders.of(this) scopes the model to this fragment rather than to its
        // activity.
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeCourseAdapter(mutableListOf<HomeCourse>())
    }

    private val type by lazy {
        // Defaults to 0 when arguments are missing.
        arguments?.getInt("type",0) ?: 0
    }

    override fun getData() {
        model.getHomeCourse(1,type)
    }

    override fun initView() {
        // Stays visible until the first result reaches the observer in setObserver.
        view!!.findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        setListener()
        setObserver()
    }

    fun setObserver(){
        model.homeCourseData()
            .observe(this, Observer<ResultBean<List<HomeCourse>>> {
                view!!.findViewById<RelativeLayout>(R.id.loading_layout).visibility = View.GONE
                // A null result shows the empty view and keeps whatever the adapter already holds.
                if(it == null){
                    view!!.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    return@Observer
                }
                // Only code 0 with non-null data replaces the list. For example, code 0 with an
                // empty list shows the empty view and clears the adapter, while any other code
                // shows the empty view and keeps the old rows.
                if(it.code == 0 && it.data != null){
                    if(it.data!!.size == 0){
                        view!!.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    }else{
                        view!!.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                    }
                    adapter.setNewData(it.data!!)
                }else{
                    view!!.findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                }
            })
    }

    fun setListener(){
        adapter.setItemClick { bean, binding ->
            if(bean.bought != 0){
                // A bought value of 0 opens the description screen, and any other value opens the
                // course itself. The activity!! call assumes the fragment is still attached when
                // the tap arrives.
                CourseActivity.jumpTo(activity!!,bean.id)
            }else{
                CourseDescActivity.jumpTo(activity!!,bean.id)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_item
    }

    companion object {
        fun newInstance(type : Int): HomeItemFragment{
            val fragment = HomeItemFragment()
            val bundle = Bundle()
            // The "type" key must match the one the lazy type property reads.
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
