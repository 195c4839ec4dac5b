/*
 * Displays one choice question from the exercise in its arguments, lets the user pick among
 * options A to D, submits picks through CourseViewModel and colors the options by correctness. The
 * type argument sets the mode: 4 is read-only review with the analysis panel, 1 submits each pick
 * and waits for the model's LiveData result before coloring it and showing a snackbar, and any
 * other value highlights a pick at once and shows no result. Questions whose exam.type is 10 or 20
 * take a multiple-answer path: clicks toggle entries in multiAnswers, and onClickAnswerSubmit
 * joins them into a comma list. editorStatus tells the TestListener whether results or the
 * editable selection are on screen.
 */
package com.jalvanor.ai.course.ui.test.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.common.utils.GlideImageGetter
import com.jalvanor.ai.course.listener.ChoiceQuestionListener
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.centerToast
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sun.easysnackbar.EasySnackBar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_choice_question.*
import unnamed.MyTagHandler

/**
 * In this class, a multiple-answer selection is submitted only through the ChoiceQuestionListener
 * override onClickAnswerSubmit; single answers are submitted directly from the click handlers.
 */
class ChoiceQuestionFragment : LazyFragment(), ChoiceQuestionListener {

    /**
     * Single-answer mode: the option clicked most recently. It is set before submitting so that
     * selectAnswer or setAnswerResultView can color it.
     */
    private var selectTextView: TextView? = null
    /**
     * Single-answer mode: the option currently drawn as chosen. Click handlers compare it by
     * identity to ignore a repeat click, and setAnswerView fills it from a saved answer.
     */
    private var lastTextView: TextView? = null
    private var lastSelectLayout: LinearLayout? = null
    private var selectLayout: LinearLayout? = null

    /**
     * Initialized without synchronization, so the first access must come from a single thread.
     */
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)
    }

    /**
     * Falls back to an empty CourseExamExercise when the "exam" argument is missing.
     * submitExamAnswer writes user_answer into this instance, so it always carries the latest
     * pick.
     */
    private val exam by lazy(LazyThreadSafetyMode.NONE) {
        getArguments()?.getSerializable("exam") as CourseExamExercise? ?: CourseExamExercise()
    }

    /**
     * Toggle state per letter for multiple-answer questions. onClickAnswerSubmit reads only these
     * four keys, and resetAnswerView sets all of them back to false.
     */
    private var multiAnswers: MutableMap<String, Boolean> = mutableMapOf("A" to false, "B" to false, "C" to false, "D" to false)

    /**
     * Defaults to 1 when the argument is missing. The code treats 4 as review, 1 as
     * submit-and-show-result, and any other value as highlight-only.
     */
    private val type: Int by lazy {
        getArguments()?.getInt("type", 1) ?: 1
    }

    /**
     * Set to false whenever multiple-answer results are drawn or a type-1 submit succeeds. The
     * next multiple-answer click sets it back to true, and each change is passed to
     * onMultiAnswerStatusChange.
     */
    private var editorStatus = true  // true:未答题结束，false:已答题结束

    private var testListener : TestListener? = null

    fun setTestListener(listener: TestListener) {
        testListener = listener
    }

    companion object {
        /**
         * The bundle keys "exam" and "type" must match the keys read by the exam and type lazies,
         * or those lazies fall back to their defaults.
         */
        fun newInstance(exam: CourseExamExercise, type: Int): ChoiceQuestionFragment {
            val fragment = ChoiceQuestionFragment()
            val bundle = Bundle()
            bundle.putSerializable("exam", exam)
            bundle.putInt("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }


    override fun getData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_choice_question

    /**
     * Listeners and text are set before the observer is registered. The mode branch runs last, so
     * that setAnswerView can draw the saved answer over the freshly loaded option text.
     */
    override fun initView() {
        setListener();

        initTextViewLinkMethod()

        setDataView()

        setObserver()


        if (type == 4) {  // 回顾
            setAnalysisView()
            root.setBackgroundColor(Color.parseColor("#F7F7FA"))
        } else {
            setAnswerView()
            root.setBackgroundColor(Color.parseColor("#ffffff"))
            // Outside review, the analysis panel stays hidden, and the saved answer is still drawn
            // so a returning user sees their earlier pick.
            ll_analysis.setVisibility(View.GONE)
        }
    }

    /**
     * Review mode: fills the right and user answer labels, draws the user's pick over the options,
     * marks the result and loads the analysis HTML.
     */
    private fun setAnalysisView() {
        ll_analysis.setVisibility(View.VISIBLE)
        // For multiple-answer questions, commas are removed for display, so "A,C" shows as "AC".
        if (exam.type == 10 || exam.type == 20) {  // 多选题这里特殊处理
            tv_right_answer.setText(exam.answer.replace(",", ""))
            tv_user_answer.setText(exam.user_answer.replace(",", ""))
        } else {
            tv_right_answer.setText(exam.answer)
            tv_user_answer.setText(exam.user_answer)
        }

        setAnswerView()

        // A blank user answer counts as wrong here, matching the enabled state on the next line,
        // which uses the same strict equality.
        if (exam.answer != exam.user_answer) {
            tv_answer_result.setText("回答错误")
            tv_user_answer.setTextColor(Color.parseColor("#F64B4C"))
        } else {
            tv_answer_result.setText("回答正确")
            tv_user_answer.setTextColor(Color.parseColor("#ff46d057"))
        }
        tv_answer_result.setEnabled(exam.answer == exam.user_answer)

        // The analysis is loaded as HTML with no base URL, so relative links or images in it have
        // nothing to resolve against.
        tv_analysis.loadDataWithBaseURL(null, exam.answer_analysis, "text/html", "utf-8", null);
        /**
         * 在 ScrollView 中滑动 WebView 时，禁止父布局拦截触摸事件，抬起后再交还给父布局。
         */
        tv_analysis.setOnTouchListener { v, event ->
            tv_analysis.parent.requestDisallowInterceptTouchEvent(true);
            when (event.action) {
                MotionEvent.ACTION_UP ->
                    tv_analysis.parent.requestDisallowInterceptTouchEvent(false);
                MotionEvent.ACTION_MOVE ->
                    tv_analysis.parent.requestDisallowInterceptTouchEvent(true);
            }
            // 返回 false 才能保证触发 scroll 事件
            false
        }
    }

    /**
     * Draws multiple-answer results. Example: answer "A,C" and user answer "A,B" give A
     * highlighted with a right flag, C with a right flag only, and B highlighted with an error
     * flag.
     */
    private fun setMultiAnswerView() {
        editorStatus = false
        testListener?.onMultiAnswerStatusChange(exam.id, editorStatus)

        // Tokens must equal a single letter exactly after upper-casing. A token with surrounding
        // spaces, or a letter outside A to D, marks nothing.
        val rightAnswers = exam.answer.toUpperCase().split(",")
        // Shows the flag containers, hides every flag, returns all options to neutral and clears
        // multiAnswers, so earlier toggles never leak into the result view.
        resetAnswerView(true)

        for (item in rightAnswers) {
            if ("A".equals(item)) {
                iv_answer_flag_a.setImageResource(R.mipmap.multi_answer_flag_right)
                iv_answer_flag_a.setVisibility(View.VISIBLE)
            } else if ("B".equals(item)) {
                iv_answer_flag_b.setImageResource(R.mipmap.multi_answer_flag_right)
                iv_answer_flag_b.setVisibility(View.VISIBLE)
            } else if ("C".equals(item)) {
                iv_answer_flag_c.setImageResource(R.mipmap.multi_answer_flag_right)
                iv_answer_flag_c.setVisibility(View.VISIBLE)
            } else if ("D".equals(item)) {
                iv_answer_flag_d.setImageResource(R.mipmap.multi_answer_flag_right)
                iv_answer_flag_d.setVisibility(View.VISIBLE)
            }
        }

        // Only the user's letters are highlighted. The error flag checks containment in the whole
        // answer string, and it overwrites nothing for letters that already have a right flag.
        val userAnswers = exam.user_answer.toUpperCase().split(",")
        for (item in userAnswers) {
            if ("A".equals(item)) {
                ll_answer_a.setBackgroundResource(R.drawable.shape_item_multi_answer_user_select_bg)
                tv_answer_a.setTextColor(Color.parseColor("#00BE95"))
                if (!exam.answer.toUpperCase().contains("A")) {
                    iv_answer_flag_a.setImageResource(R.mipmap.multi_answer_flag_error)
                    iv_answer_flag_a.setVisibility(View.VISIBLE)
                }
            } else if ("B".equals(item)) {
                ll_answer_b.setBackgroundResource(R.drawable.shape_item_multi_answer_user_select_bg)
                tv_answer_b.setTextColor(Color.parseColor("#00BE95"))
                if (!exam.answer.toUpperCase().contains("B")) {
                    iv_answer_flag_b.setImageResource(R.mipmap.multi_answer_flag_error)
                    iv_answer_flag_b.setVisibility(View.VISIBLE)
                }
            } else if ("C".equals(item)) {
                ll_answer_c.setBackgroundResource(R.drawable.shape_item_multi_answer_user_select_bg)
                tv_answer_c.setTextColor(Color.parseColor("#00BE95"))
                if (!exam.answer.toUpperCase().contains("C")) {
                    iv_answer_flag_c.setImageResource(R.mipmap.multi_answer_flag_error)
                    iv_answer_flag_c.setVisibility(View.VISIBLE)
                }
            } else if ("D".equals(item)) {
                ll_answer_d.setBackgroundResource(R.drawable.shape_item_multi_answer_user_select_bg)
                tv_answer_d.setTextColor(Color.parseColor("#00BE95"))
                if (!exam.answer.toUpperCase().contains("D")) {
                    iv_answer_flag_d.setImageResource(R.mipmap.multi_answer_flag_error)
                    iv_answer_flag_d.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Draws a saved answer. Multiple-answer questions go through setMultiAnswerView, while single
     * answers color just the chosen option and record it as the last selection.
     */
    private fun setAnswerView() {
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            // An unanswered multiple-answer question stays neutral and editable, and editorStatus
            // is not reported.
            if (exam.user_answer.isEmpty()) {
                return
            }
            setMultiAnswerView()

        } else {  // 单选
            // Correctness here ignores case, e.g. user "a" against answer "A" counts as right.
            val backBg = if (exam.user_answer.toUpperCase() == exam.answer.toUpperCase()) R.drawable.shape_item_answer_right else R.drawable.shape_item_answer_error
            // Only a single letter A to D matches. An empty or other value highlights nothing and
            // leaves lastSelectLayout null.
            if ("A".equals(exam.user_answer.toUpperCase())) {
                ll_answer_a.setBackgroundResource(backBg)
                tv_answer_a.setTextColor(Color.WHITE)
                lastSelectLayout = ll_answer_a
                lastTextView = tv_answer_a
            } else if ("B".equals(exam.user_answer.toUpperCase())) {
                ll_answer_b.setBackgroundResource(backBg)
                tv_answer_b.setTextColor(Color.WHITE)
                lastSelectLayout = ll_answer_b
                lastTextView = tv_answer_b
            } else if ("C".equals(exam.user_answer.toUpperCase())) {
                ll_answer_c.setBackgroundResource(backBg)
                tv_answer_c.setTextColor(Color.WHITE)
                lastSelectLayout = ll_answer_c
                lastTextView = tv_answer_c
            } else if ("D".equals(exam.user_answer.toUpperCase())) {
                ll_answer_d.setBackgroundResource(backBg)
                tv_answer_d.setTextColor(Color.WHITE)
                lastSelectLayout = ll_answer_d
                lastTextView = tv_answer_d
            }
        }
    }

    /**
     * Toggles one option of a multiple-answer question. If results are on screen, it first clears
     * them and all toggles, so the click starts a fresh selection.
     */
    fun clickMultiAnswer(answer: String) {
        if (!editorStatus) {
            resetAnswerView(false)
            editorStatus = true
            testListener?.onMultiAnswerStatusChange(exam.id, editorStatus)
        }

        // A letter that has no entry yet counts as unselected, so the first click selects it.
        val newStatus = !(multiAnswers.get(answer)?:false)

        if ("A".equals(answer)) {
            if (newStatus) {
                ll_answer_a.setBackgroundResource(R.drawable.shape_item_answer_right)
                tv_answer_a.setTextColor(Color.WHITE)
            } else {
                ll_answer_a.setBackgroundResource(R.drawable.shape_item_answer)
                tv_answer_a.setTextColor(Color.parseColor("#333333"))
            }
        } else if ("B".equals(answer)) {
            if (newStatus) {
                ll_answer_b.setBackgroundResource(R.drawable.shape_item_answer_right)
                tv_answer_b.setTextColor(Color.WHITE)
            } else {
                ll_answer_b.setBackgroundResource(R.drawable.shape_item_answer)
                tv_answer_b.setTextColor(Color.parseColor("#333333"))
            }
        } else if ("C".equals(answer)) {
            if (newStatus) {
                ll_answer_c.setBackgroundResource(R.drawable.shape_item_answer_right)
                tv_answer_c.setTextColor(Color.WHITE)
            } else {
                ll_answer_c.setBackgroundResource(R.drawable.shape_item_answer)
                tv_answer_c.setTextColor(Color.parseColor("#333333"))
            }
        } else if ("D".equals(answer)) {
            if (newStatus) {
                ll_answer_d.setBackgroundResource(R.drawable.shape_item_answer_right)
                tv_answer_d.setTextColor(Color.WHITE)
            } else {
                ll_answer_d.setBackgroundResource(R.drawable.shape_item_answer)
                tv_answer_d.setTextColor(Color.parseColor("#333333"))
            }
        }
        // Stores the new state after drawing it, so the next click on the same letter flips it
        // back.
        multiAnswers.put(answer, newStatus)
    }

    /**
     * Review mode ignores clicks. Multiple-answer questions only toggle, while single answers
     * submit at once; clickAnswerB, C and D follow the same steps for their letter.
     */
    fun clickAnswerA() {
        if (type == 4) {
            return
        }
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            clickMultiAnswer("A")
        } else {
            // Clicking the already chosen option neither resubmits nor redraws.
            if (lastSelectLayout === ll_answer_a) {
                return
            }

            selectLayout = ll_answer_a
            selectTextView = tv_answer_a
            // In type 1, coloring waits for the server result in setAnswerResultView; other modes
            // highlight the pick immediately.
            if (type != 1) {
                selectAnswer()
            }
            submitExamAnswer("A")
        }
    }
    fun clickAnswerB() {
        if (type == 4) {
            return
        }
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            clickMultiAnswer("B")
        } else {
            if (lastSelectLayout === ll_answer_b) {
                return
            }
            selectLayout = ll_answer_b
            selectTextView = tv_answer_b
            if (type != 1) {
                selectAnswer()
            }
            submitExamAnswer("B")
        }
    }
    fun clickAnswerC() {
        if (type == 4) {
            return
        }
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            clickMultiAnswer("C")
        } else {
            if (lastSelectLayout === ll_answer_c) {
                return
            }
            selectLayout = ll_answer_c
            selectTextView = tv_answer_c
            if (type != 1) {
                selectAnswer()
            }
            submitExamAnswer("C")
        }
    }
    fun clickAnswerD() {
        if (type == 4) {
            return
        }
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            clickMultiAnswer("D")
        } else {
            if (lastSelectLayout === ll_answer_d) {
                return
            }
            selectLayout = ll_answer_d
            selectTextView = tv_answer_d
            if (type != 1) {
                selectAnswer()
            }
            submitExamAnswer("D")
        }
    }

    /**
     * Both the row and its text view forward to the same handler, since the text view is clickable
     * for its links and would otherwise take the tap.
     */
    private fun setListener() {
        ll_answer_a.setOnClickListener {
            clickAnswerA()
        }
        ll_answer_b.setOnClickListener {
            clickAnswerB()
        }
        ll_answer_c.setOnClickListener {
            clickAnswerC()
        }
        ll_answer_d.setOnClickListener {
            clickAnswerD()
        }

        tv_answer_a.setOnClickListener {
            clickAnswerA()
        }
        tv_answer_b.setOnClickListener {
            clickAnswerB()
        }
        tv_answer_c.setOnClickListener {
            clickAnswerC()
        }
        tv_answer_d.setOnClickListener {
            clickAnswerD()
        }
    }

    /**
     * Colors the new pick and then reverts the previous one. The click handlers return early when
     * they are the same view, so the revert never undoes the new highlight.
     */
    fun selectAnswer() {
        selectTextView?.setTextColor(Color.WHITE)
        selectLayout?.setBackgroundResource(R.drawable.shape_item_answer_right)

        lastTextView?.setTextColor(Color.parseColor("#333333"))
        lastSelectLayout?.setBackgroundResource(R.drawable.shape_item_answer)

        lastTextView = selectTextView
        lastSelectLayout = selectLayout
    }

    /**
     * user_answer is updated before the request result arrives, so the observer and later redraws
     * see the new pick even if the server rejects it.
     */
    fun submitExamAnswer(answer: String) {
        exam.user_answer = answer
        model.submitExamAnswer(exam.id, answer)
    }

    /**
     * LinkMovementMethod makes links in the HTML text tappable. initView reaches this method
     * twice, once directly and once through setDataView.
     */
    fun initTextViewLinkMethod() {
        tv_question.setLinksClickable(true)
        tv_question.setClickable(true)
        tv_question.setMovementMethod(LinkMovementMethod.getInstance())

        tv_question.setMovementMethod(LinkMovementMethod.getInstance())

        tv_answer_a.setMovementMethod(LinkMovementMethod.getInstance())
        tv_answer_b.setMovementMethod(LinkMovementMethod.getInstance())
        tv_answer_c.setMovementMethod(LinkMovementMethod.getInstance())
        tv_answer_d.setMovementMethod(LinkMovementMethod.getInstance())
    }

    fun setDataView() {
        // Newlines become <br/> after trimming, and trailing breaks are removed. For example,
        // "x\ny\n" becomes "x<br/>y".
        var content = trimEnd(exam.q_content.trim().replace("\n", "<br/>"))
        // Drops a break just before a closing section tag, which would otherwise add an empty line
        // at the end of that section.
        content = content.replace("<br/></section>", "</section>")

        // The padding view is hidden whenever the question contains an image tag written in
        // exactly this form.
        if (content.contains("<img src=")) {
            question_padding.visibility = View.GONE
        } else {
            question_padding.visibility = View.VISIBLE
        }

        // Available width passed to the image getter: the screen width minus 44dp for the
        // question, and minus 150dp for each answer option.
        val screenWidth = QMUIDisplayHelper.getScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity,  44)
        val answerWidth = QMUIDisplayHelper.getScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity,  150)

        tv_question.setText(Html.fromHtml(content, GlideImageGetter(tv_question, screenWidth), MyTagHandler(activity)))


        tv_answer_a.setText(Html.fromHtml(exam.answer_a, GlideImageGetter(tv_answer_a, answerWidth), MyTagHandler(activity)))
        tv_answer_b.setText(Html.fromHtml(exam.answer_b, GlideImageGetter(tv_answer_b, answerWidth), MyTagHandler(activity)))
        tv_answer_c.setText(Html.fromHtml(exam.answer_c, GlideImageGetter(tv_answer_c, answerWidth), MyTagHandler(activity)))
        tv_answer_d.setText(Html.fromHtml(exam.answer_d, GlideImageGetter(tv_answer_d, answerWidth), MyTagHandler(activity)))

        initTextViewLinkMethod()
    }

    /**
     * Strips trailing breaks recursively. For example, "x<br/><br>" loses "<br>", then "<br/>",
     * and returns "x". Breaks written differently, such as "<br />", are kept.
     */
    fun trimEnd(content: String): String {
        if (content.endsWith("<br/>")) {
            return trimEnd(content.substring(0, content.length - 5))
        } else if (content.endsWith("<br>")) {
            return trimEnd(content.substring(0, content.length - 4))
        } else if (content.endsWith("<br><br/>")) {
            return trimEnd(content.substring(0, content.length - 9))
        }
        return content
    }

    /**
     * Handles the submit result. A null result is ignored, and a non-zero code only shows its
     * message as a toast.
     */
    private fun setObserver() {
        model.submitExamAnswerData()
            .observe(this, Observer<ResultBean<Boolean?>?> { result ->
                if (result == null) {
                    return@Observer
                }
                if (result.code != 0) {
                    if (null != result.msg && result.msg.isNotEmpty()) {
                        centerToast(this, result.msg)
                    }
                    return@Observer
                }
                testListener?.onAnswerChange(exam.id, exam.answer)
                // Only type 1 shows the outcome, and it locks multiple-answer editing until the
                // next click.
                if (type == 1) {

                    editorStatus = false
                    testListener?.onMultiAnswerStatusChange(exam.id, editorStatus)
                    // A missing data value is treated as a wrong answer.
                    setAnswerResultView(result.data ?: false)
                }
            })
    }

    /**
     * Single answers: reverts the previous choice, then colors the new pick green or red and shows
     * the matching snackbar. Multiple answers are delegated.
     */
    private fun setAnswerResultView(result: Boolean) {
        if (exam.type == 10 || exam.type == 20) {  // 多选题
            setMultiAnswerResultView(result)
        } else {
            lastTextView?.setTextColor(Color.parseColor("#333333"))
            lastSelectLayout?.setBackgroundResource(R.drawable.shape_item_answer)

            selectTextView?.setTextColor(Color.WHITE)

            var backBg = R.drawable.shape_item_answer_right
            var snackbarLayout = R.layout.snackbar_answer_right
            if (!result) {
                backBg = R.drawable.shape_item_answer_error
                snackbarLayout = R.layout.snackbar_answer_error
            }
            selectLayout?.setBackgroundResource(backBg)

            // The pick becomes the last selection, so clicking it again is ignored and the next
            // pick reverts it.
            lastSelectLayout = selectLayout
            lastTextView = selectTextView

            val snackbarView =
                EasySnackBar.convertToContentView(root, snackbarLayout);

            EasySnackBar.make(root, snackbarView, Snackbar.LENGTH_SHORT, false)
                .show();
        }

    }

    /**
     * Returns all four options to neutral and clears multiAnswers. editorShow decides whether the
     * flag containers are visible, while the flag images themselves are always hidden.
     */
    private fun resetAnswerView(editorShow: Boolean) {
        var show = View.VISIBLE
        if (!editorShow) {
            show = View.GONE
        }
        iv_answer_flag_a.setVisibility(View.GONE)
        iv_answer_flag_b.setVisibility(View.GONE)
        iv_answer_flag_c.setVisibility(View.GONE)
        iv_answer_flag_d.setVisibility(View.GONE)

        rl_answer_flag_a.setVisibility(show)
        rl_answer_flag_b.setVisibility(show)
        rl_answer_flag_c.setVisibility(show)
        rl_answer_flag_d.setVisibility(show)

        ll_answer_a.setBackgroundResource(R.drawable.shape_item_answer)
        tv_answer_a.setTextColor(Color.parseColor("#333333"))

        ll_answer_b.setBackgroundResource(R.drawable.shape_item_answer)
        tv_answer_b.setTextColor(Color.parseColor("#333333"))

        ll_answer_c.setBackgroundResource(R.drawable.shape_item_answer)
        tv_answer_c.setTextColor(Color.parseColor("#333333"))

        ll_answer_d.setBackgroundResource(R.drawable.shape_item_answer)
        tv_answer_d.setTextColor(Color.parseColor("#333333"))

        multiAnswers.put("A", false)
        multiAnswers.put("B", false)
        multiAnswers.put("C", false)
        multiAnswers.put("D", false)

    }

    /**
     * Redraws the full multiple-answer result and then shows a snackbar with both answers without
     * commas, e.g. "AC" against "AB".
     */
    private fun setMultiAnswerResultView(result: Boolean) {  // 多选
        setMultiAnswerView()

        var snackbarLayout = R.layout.snackbar_multi_answer_right
        if (!result) {
            snackbarLayout = R.layout.snackbar_multi_answer_error
        }

        val snackbarView =
            EasySnackBar.convertToContentView(root, snackbarLayout);

        snackbarView.findViewById<TextView>(R.id.answer).setText(exam.answer.toUpperCase().replace(",", ""))
        snackbarView.findViewById<TextView>(R.id.user_answer).setText(exam.user_answer.toUpperCase().replace(",", ""))

        EasySnackBar.make(root, snackbarView, Snackbar.LENGTH_SHORT, false)
            .show();
    }

    /**
     * Builds the multiple-answer submission in A to D order whatever the click order. For example,
     * toggling D then B gives "B,D". The call does nothing for single-answer questions.
     */
    override fun onClickAnswerSubmit() {
        Logger.i("多选题-接受到提交事件了")
        if (exam.type != 10 && exam.type != 20) {
            return
        }

        var answer = ""
        if (multiAnswers.get("A") == true) {
            answer += "A,"
        }
        if (multiAnswers.get("B") == true) {
            answer += "B,"
        }
        if (multiAnswers.get("C") == true) {
            answer += "C,"
        }
        if (multiAnswers.get("D") == true) {
            answer += "D,"
        }
        if (answer.endsWith(",")) {
            answer = answer.substring(0, answer.length - 1)
        }
        // An empty selection is never submitted, and the empty-answer toast appears only in type
        // 1.
        if (answer.isEmpty()) {
            if (type == 1) {
                centerToast(this, "答案不能为空")
            }
            return
        }
        submitExamAnswer(answer)
    }
}
