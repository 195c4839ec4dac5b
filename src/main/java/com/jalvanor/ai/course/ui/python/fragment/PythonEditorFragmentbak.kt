/*
 * Shows a Python code editor page whose code text and content id come from the arguments that
 * newInstance puts in the fragment's Bundle. initView wires the run button to runCode and
 * subscribes to the view model's run-code result, which getResult URL-encodes and logs.
 * setUserVisibleHint shows the soft keyboard for the code editor when the page becomes visible and
 * hides it when the page is hidden. The view model is created lazily, on first use.
 */
package com.jalvanor.ai.course.ui.python.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.github.dalvevio.editor.widget.CodeEditor
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.orhanobut.logger.Logger
import java.net.URLEncoder
import kotlin.LazyThreadSafetyMode

class PythonEditorFragmentbak : LazyFragment() {
    private var runCodeListener: TestListener? = null
    /**
     * getString gives null when there are no arguments or no "code" key, so both cases fall back
     * to an empty string.
     */
    private val code by lazy { arguments?.getString("code") ?: "" }
    /**
     * getInt already returns 0 for a missing key, so a missing key and missing arguments both give
     * 0.
     */
    private val contentId by lazy { arguments?.getInt("contentId") ?: 0 }

    /**
     * NONE mode skips locking, so this relies on the first access happening on a single thread.
     */
    private val model: CourseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    companion object {
        /**
         * The keys "code" and "contentId" must match the ones the lazy properties above read back.
         */
        fun newInstance(code: String, contentId: Int): PythonEditorFragmentbak {
            val fragment = PythonEditorFragmentbak()
            val bundle = Bundle()
            bundle.putString("code", code)
            bundle.putInt("contentId", contentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setRunCodeListener(l: TestListener) {
        runCodeListener = l
    }

    override fun getData() {}


    /**
     * setListener reads view with !!, so this must run only after the fragment's view has been
     * created.
     */
    override fun initView() {
        Editable.Factory.getInstance().newEditable(code)
        setListener()
        setObserver()
    }

    fun initWebView() {
    }

    fun setObserver() {
        model.runCodeData().observe(this, Observer<ResultBean<String>>
        {
            // Skip only failures that carry a message
            if (it != null && it.code != 0 && it.msg.isNotEmpty()) return@Observer
            // Successful results and failures with an empty msg both reach getResult, and null
            // data becomes an empty string.
            getResult(it.data ?: "")
        })
    }

    fun getResult(result: String) {
        // Spaces become "%20" before encoding, so the percent sign is encoded again: "a b" becomes
        // "a%2520b".
        Logger.i("请求的内容是" + URLEncoder.encode(result.replace(" ", "%20"), "UTF-8"))
    }

    fun runCode() {
    }


    fun setListener() {
        // The run button is the CircularProgressButton with id tv_run, and a click calls runCode.
        view!!.findViewById<CircularProgressButton>(R.id.tv_run).setOnClickListener { runCode() }
    }

    override fun getLayoutId(): Int = R.layout.fragment_python_editor

    /**
     * The hint can change before the view exists, in which case there is no editor to show or
     * hide the keyboard for.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        view ?: return

        // The check reads userVisibleHint after super has stored it, so it equals isVisibleToUser.
        if (userVisibleHint) {
            (view!!.findViewById<CodeEditor>(R.id.code_editor)?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    view!!.findViewById<CodeEditor>(R.id.code_editor)!!, InputMethodManager.SHOW_FORCED
            )
        } else {
            // Unlike the visible branch, the hidden branch returns quietly when the layout has no
            // code editor.
            if (view!!.findViewById<CodeEditor>(R.id.code_editor) == null) return
            (view!!.findViewById<CodeEditor>(R.id.code_editor)?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view!!.findViewById<CodeEditor>(R.id.code_editor)!!.windowToken, 0
            )
        }
    }

}
