/*
 * Screen for one learning path that shows six fixed course tiles and maps tile N to the Nth course
 * the server returns. onCreate starts the request for the path's courses, wires the clicks, then
 * observes the ViewModel's LiveData. The observer fills mData, and the click handlers read it by
 * position. Pull-to-refresh repeats the same request, so every result arrives through the one
 * observer.
 */
package com.jalvanor.ai.course.ui.path.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SingleCourse
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.qmuiteam.qmui.alpha.QMUIAlphaFrameLayout

class KaoYanMathActivity : AppCompatActivity() {

    /**
     * LazyThreadSafetyMode.NONE is enough because the model is only touched from lifecycle
     * callbacks and click handlers. ViewModelProviders keeps the same CourseViewModel across
     * configuration changes.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    /**
     * Falls back to 0 when the extra is absent; the lazy read happens on first use, after the
     * intent is attached.
     */
    private val pathId : Int by lazy { intent.getIntExtra("pathId", 0) }

    private val name : String? by lazy { intent.getStringExtra("name") }

    /**
     * Holds courses in server order. It is replaced only on a successful, non-empty response and
     * keeps earlier contents otherwise.
     */
    private val mData = mutableListOf<SingleCourse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init() sends the request before setObserver() registers, which still works because
        // LiveData hands its latest value to an observer once the activity is active.
        setContentView(R.layout.activity_path_kaoyan_math)
        init()
        setListener()
        setObserver()
    }

    fun init() {

        setStatusTransAndDarkIcon(this, Color.WHITE)
        // The status bar is made transparent, so the root content is pushed down by the status bar
        // height to stay out from under it.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setTopPadding(getStatusBarHeight())
        findViewById<TextView>(R.id.tv_title).text = "考研数学"

        model.getPathCourseInfo(pathId)

    }

    fun setListener() {

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        // Each tile follows the same rule with its own index. Example: with 3 courses loaded, tile
        // 4 sees size 3 < 4 and only toasts. Tile 2 opens mData[1] only if its status is 1, going
        // to CourseActivity when bought and to CourseDescActivity otherwise.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_1).setOnClickListener {
            if (mData.size <1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            val course = mData[0]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }

        }

        // Same rule as tile 1, using index 1.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_2).setOnClickListener {
            if (mData.size <2) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            val course = mData[1]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }
        }

        // Same rule, index 2.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_3).setOnClickListener {
            if (mData.size <3) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }
            val course = mData[2]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }
        }

        // Same rule, index 3.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_4).setOnClickListener {
            if (mData.size <4) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }
            val course = mData[3]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }
        }

        // Same rule, index 4.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_5).setOnClickListener {
            if (mData.size <5) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }
            val course = mData[4]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }
        }

        // Same rule, index 5; any courses beyond the sixth are never reachable from this screen.
        findViewById<QMUIAlphaFrameLayout>(R.id.rl_course_6).setOnClickListener {
            if (mData.size <6) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }
            val course = mData[5]
            if (course.status != 1) {
                centerToast(this, "课程正在研发中..")
                return@setOnClickListener
            }

            if (course.is_bought) {
                CourseActivity.jumpTo(this, course.id)
            } else {
                CourseDescActivity.jumpTo(this, course.id)
            }
        }

        // The spinner is turned off in the observer, which runs for success and failure alike.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            model.getPathCourseInfo(pathId)
        }
    }

    fun setObserver() {

        model.getPathCourseInfoData().observe(this, Observer { bean ->

            findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // A null bean, a nonzero code, or missing or empty courses all show the empty layout.
            // mData is left as it was, so tiles still open previously loaded courses.
            if (bean == null || bean.code != 0 || bean.data == null || bean.data?.courses.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                return@Observer
            }
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE

            // The check above makes both !! non-null here; a refresh replaces the earlier courses.
            mData.clear()
            mData.addAll(bean.data!!.courses!!)
        })
    }

    companion object {
        /**
         * The extra keys must match the ones read by the lazy properties above.
         */
        fun jumpTo(c: Activity, pathId : Int, name : String) {
            val intent = Intent(c, KaoYanMathActivity::class.java)
            intent.putExtra("pathId", pathId)
            intent.putExtra("name", name)
            c.startActivity(intent)
        }
    }

}
