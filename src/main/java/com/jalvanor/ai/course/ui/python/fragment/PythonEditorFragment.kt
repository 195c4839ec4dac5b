/*
 * Hosts the Python code editor and its run button. A click reads the editor text, starts the
 * button's loading animation and asks CourseViewModel to run it with this fragment's contentId.
 * The answer comes back through the LiveData observed in setObserver, which either shows an error
 * toast or hands the output to the TestListener set by the host. setUserVisibleHint also hides or
 * shows the keyboard when the page becomes hidden or visible.
 */
package com.jalvanor.ai.course.ui.python.fragment

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.centerToast
import kotlinx.android.synthetic.main.fragment_python_editor.*

/**
 *Main: 该片段用于包含python代码编辑器
**/
class PythonEditorFragment : LazyFragment() {
    private var runCodeListener: TestListener? = null
    // Both values come from the arguments set in newInstance; missing entries give an empty editor
    // and a contentId of 0.
    private val code: String by lazy {
        arguments?.getString("code") ?: ""
    }
    private val contentId: Int by lazy {
        arguments?.getInt("contentId") ?: 0
    }
    // Unsynchronised lazy, so first access is expected on the main thread, as happens through
    // initView; the model is scoped to this fragment.
    private val model: CourseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    fun setTestListener(l: TestListener) {
        this.runCodeListener = l
    }

    override fun getData() {
        code_editor.setText(code, 1)
    }

    override fun getLayoutId(): Int = R.layout.fragment_python_editor

    override fun initView() {
        setListener()
        setObserver()
    }

    /**
     * 设置livedata 观察者
     */
    fun setObserver() {
        // Observed with the fragment as lifecycle owner, so results arrive only while it is at
        // least started. A result counts as a failure only when code is nonzero and msg is
        // non-empty. For example, code 1 with msg "" goes to the else branch, and its data, or
        // "暂无结果" when data is null, is forwarded.
        model.runCodeData().observe(this@PythonEditorFragment, Observer<ResultBean<String>> { result ->
            if (result != null && result.code != 0 && result.msg.isNotEmpty()) {
                stopRunButtonAnimation()
                activity?.let {
                    centerToast(it, result.msg)
                }
            } else {
                getResult(result.data ?: "暂无结果")
            }
        })
    }

    /**
     * 运行代码
     */
    fun runCode() {
        val input = code_editor.text.toString()
        // Empty input never reaches the model, so the button never starts animating without a
        // result to stop it.
        if (input.isEmpty()) {
            activity?.let { act ->
                centerToast(act, "请输入代码")
            }
            return
        }
        tv_run.startAnimation()
        model.runCode(input, contentId)
    }

    fun stopRunButtonAnimation() {
        // Plays the finished state with white colour and the done icon, then reverts the button
        // and restores its run background.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_done_white_48dp)
        tv_run.doneLoadingAnimation(R.color.white, bitmap)
        tv_run.revertAnimation {
            tv_run.setBackgroundResource(R.drawable.shape_python_editor_run)
        }
    }

    fun getResult(result: String) {
        stopRunButtonAnimation()
        // Nothing further happens when no TestListener has been set.
        runCodeListener?.onRunCodeOutResult(result)
    }

    /**
     * 设置监听器
     */
    fun setListener() {
        tv_run.setOnClickListener {
            runCode()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The 250 ms delay lets the page switch settle before the keyboard is hidden or shown. The
        // early returns cover calls made before the view exists.
        if (!userVisibleHint) {
             code_editor ?: return
            Handler().postDelayed({
                val imm: InputMethodManager? = code_editor?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(code_editor!!.windowToken, 0)
            }, 250)
        } else {
            Handler().postDelayed({
                // the view may not exist yet, or may be gone already, when this runs
                code_editor ?: return@postDelayed
                code_editor.requestFocus()
                val imm = code_editor.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(code_editor.textProcessor, InputMethodManager.SHOW_IMPLICIT)
            }, 250)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tv_run != null) {
            // Any exception thrown by dispose is ignored so the rest of destruction goes ahead.
            try {
                tv_run?.dispose()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        fun newInstance(code: String, contentId: Int): PythonEditorFragment {
            val fragment = PythonEditorFragment()
            val bundle = Bundle()
            bundle.putString("code", code)
            bundle.putInt("contentId", contentId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
