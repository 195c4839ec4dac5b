/*
 * Test screen that sends one fixed SQL statement through CourseViewModel and lists the returned
 * rows. The list is set up first, then the query is sent, then the result is observed. Each result
 * either raises a toast or replaces the whole list.
 */
package com.jalvanor.ai.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.model.SQLResultInfo
import com.jalvanor.ai.course.ui.sql.adapter.SQLConsoleAdapter
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.utils.centerToast
import kotlin.LazyThreadSafetyMode

class TestActivity : AppCompatActivity() {
    /**
     * Starts with an empty list; console() later swaps in the real rows.
     */
    private val adapter by lazy { SQLConsoleAdapter(arrayListOf()) }
    /**
     * No lazy locking is used, so this must only be read on the main thread, as onCreate and the
     * observer do.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this)[CourseViewModel::class.java] }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_test)
        initView()
        // The numeric arguments are passed as they stand to the view model. The statement joins
        // the table with itself and adds computed columns.
        model.execSQL(62, 2185, "select a.*,'\u5317\u4eac' city,'18' age,2021 'year',now() time1,rand() rank,'\u95ee\u9898' wen,md5(now())md5,crc32(now()) crc32 from sc a,sc b; ")


        setObserver()
    }

    fun setObserver() {


        model.execSQLData().observe(this, Observer<ResultBean<SQLResult>> { bean ->
            bean?.let {
                // A toast is shown only when the code is non-zero and a message is present. A
                // non-zero code with an empty message falls through to the data branch.
                if (it.code != 0 && it.msg.isNotEmpty()) {
                    centerToast(this@TestActivity, it.msg)

                } else {
                    it.data?.let { console(it) }
                }

            }
        })

    }

    companion object {
        fun jump(c: Activity) {
            c.startActivity(Intent(c, TestActivity::class.java))
        }
    }

    fun initView() {

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    private fun initializeTableView() {

    }

    /**
     * Select results go first and other results follow. Empty lists add nothing. setNewData
     * replaces the previous contents, so only the latest result is shown.
     */
    fun console(result: SQLResult) {
        val list = arrayListOf<SQLResultInfo>()
        if (result.selectResult.size > 0) {
            list.addAll(result.selectResult)
        }
        if (result.otherResult.size > 0) {
            list.addAll(result.otherResult)
        }
        adapter.setNewData(list)


    }
}
