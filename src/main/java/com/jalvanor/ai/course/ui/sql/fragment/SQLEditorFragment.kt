package com.jalvanor.ai.course.ui.sql.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SQLResult
import com.jalvanor.ai.course.ui.sql.listener.SQLListener
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.centerToast

import kotlinx.android.synthetic.main.fragment_sql_editor.view.*

import kotlin.LazyThreadSafetyMode

/**
 * @Description: SQL代码编辑与运行界面
 */

class SQLEditorFragment : LazyFragment() {

    private var runCodeListener: SQLListener? = null
    private val model by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CourseViewModel::class.java) }
    /**
     * Missing arguments give an empty editor and ids of 0 rather than a null.
     */
    private val code by lazy { arguments?.getString("code") ?: "" }
    private val contentId by lazy { arguments?.getInt("contentId") ?: 0 }
    private val courseId by lazy { arguments?.getInt("courseId") ?: 0 }

    companion object {
        fun newInstance(code: String, contentId: Int, courseId: Int): SQLEditorFragment = SQLEditorFragment().apply {
            this.arguments = Bundle().apply {
                putString("code", code)
                putInt("contentId", contentId)
                putInt("courseId", courseId)
            }
        }
    }

    fun setSQLListener(l: SQLListener) {
        this.runCodeListener = l
    }

    override fun initView() {
        setListener()
        setObserver()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sql_editor

    override fun getData() {
        view!!.code_editor.setText(code, 1)
    }

    fun setObserver() {
        model.execSQLData().observe(this, Observer {
            // A nonzero code with a non-empty msg stops the run button, shows a toast and stops; any
            // other response, including a nonzero code with an empty msg, falls through to
            // getResult, with an empty result when data is null.
            if (it != null && it.code != 0) {
                val msg = it.msg
                if (msg.isNotEmpty()) {
                    view!!.tv_run.revertAnimation { view!!.tv_run.setBackgroundResource(R.drawable.shape_python_editor_run) }
                    activity?.centerToast(msg)
                    return@Observer
                }
            }
            getResult(it?.data ?: SQLResult())
        })
    }

    fun runCode() {
        val code = view!!.code_editor.text.toString()
        // Blank input never reaches execSQL, so the run button animation only starts for a real
        // request.
        if (code.isEmpty()) {
            activity?.centerToast("请输入代码")
            return
        }
        view!!.tv_run.startAnimation()
        model.execSQL(courseId, contentId, code)
    }

    fun getResult(result: SQLResult) {
        // Loading ends with a done icon, then the button reverts and its background is restored.
        view!!.tv_run.doneLoadingAnimation(R.color.white, BitmapFactory.decodeResource(this.resources, R.mipmap.ic_done_white_48dp))
        view!!.tv_run.revertAnimation { view!!.tv_run.setBackgroundResource(R.drawable.shape_python_editor_run) }
        this.runCodeListener?.onRunCodeOutResult(result)
    }

    fun setListener() {
        view!!.tv_run.setOnClickListener { runCode() }
    }

    /**
     * Runs on visibility changes, possibly before the view exists or after it is gone, hence the
     * null checks.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!userVisibleHint) {
            // the view may not be created yet
            if (view?.code_editor == null)
                return
            // The 250 ms delay defers the keyboard change until after the visibility change; the
            // hide and show share the same delay.
            Handler().postDelayed({
                // the view may be gone by the time this runs
                view ?: return@postDelayed
                val imm = view!!.code_editor?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.code_editor.windowToken, 0)
            }, 250)
        } else {
            Handler().postDelayed({
                // The view may not exist yet, or may be gone already, when this runs.
                view ?: return@postDelayed
                // The editor must hold focus before showSoftInput is called on its text view.
                view!!.code_editor.requestFocus()
                val imm: InputMethodManager =
                        view!!.code_editor.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view!!.code_editor.textProcessor, InputMethodManager.SHOW_IMPLICIT)
            }, 250)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the view still exists here, so the button can be released
        if (view?.tv_run != null) {
            try {
                view!!.tv_run.dispose()
            } catch (ignored: Exception) {
            }
        }
    }

}
