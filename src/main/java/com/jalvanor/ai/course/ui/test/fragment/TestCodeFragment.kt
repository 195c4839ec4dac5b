/*
 * Hosts a three-page ViewPager for a test item, with choice questions on page 0, a Python editor
 * on page 1 and a console on page 2, and relays calls between those pages and its owner. Answer
 * changes and run results from the child pages arrive through the TestListener methods and go on
 * to the listener given to setTestListener; a run result also moves the pager to the console.
 * Calls from the owner go the other way: console() writes to the console page, changeTab() moves
 * the pager and onClickAnswerSubmit() reaches the choice page. The exam, type and contentId values
 * come from the bundle built in newInstance.
 */
package com.jalvanor.ai.course.ui.test.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.listener.ChoiceQuestionListener
import com.jalvanor.ai.course.listener.TestListener
import com.jalvanor.ai.course.listener.ViewPageChangeListener
import com.jalvanor.ai.course.model.CodeConsole
import com.jalvanor.ai.course.model.CodeConsoleChangeTab
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.ui.python.fragment.PythonConsoleFragment
import com.jalvanor.ai.course.ui.python.fragment.PythonEditorFragment
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_test_code.view.*
import kotlin.LazyThreadSafetyMode

class TestCodeFragment :LazyFragment(), //左侧单选/多选/填空/编程
    CodeConsoleChangeTab, //接口-切换tab
    TestListener, //接口-左侧题目回调
    ChoiceQuestionListener //接口-选择题提交回调
{
    override fun getLayoutId(): Int {
        return R.layout.fragment_test_code
    }

    // Read once on first use; without an exam argument, an empty CourseExamExercise is used
    // instead of failing.
    private val exam by lazy(LazyThreadSafetyMode.NONE) {
        if (arguments?.getSerializable("exam") == null)
            CourseExamExercise()
        else
            arguments!!.getSerializable("exam")!! as CourseExamExercise
    }

    // Falls back to 1 when there are no arguments or the key is absent; contentId below falls back
    // to 0 in the same way.
    private val type by lazy {
        if (arguments == null)
            1
        else
            arguments?.getInt("type",1)?:1
    }

    private val contentId by lazy {
        if (arguments == null)
            0
        else
            arguments?.getInt("contentId",0)?:0
    }

    companion object {
        /**
         * Packs the three values under the keys that the lazy properties above read; a fragment
         * built without these arguments uses their defaults.
         */
        fun newInstance(exam : CourseExamExercise,type : Int,contentId :Int): TestCodeFragment {
            val  fragment = TestCodeFragment()
            val bundle = Bundle()
            bundle.putSerializable("exam",exam)
            bundle.putInt("type",type)
            bundle.putInt("contentId",contentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var codeConsole   : CodeConsole?=null
    private var choiceQuestionListener : ChoiceQuestionListener?=null
    // Both listeners come from the owner through the setters below; until they are set, results
    // and page changes are not forwarded.
    private var testListener : TestListener?=null
    private var viewPageChangeListener : ViewPageChangeListener?=null

    private var adapter : FragmentStatePagerAdapter?=null

    fun setTestListener(listener: TestListener){
        this.testListener = listener
    }

    fun setViewPageChangeListener(listener: ViewPageChangeListener){
        this.viewPageChangeListener = listener
    }

    override fun getData() {
    }

    override fun initView() {
        //初始化 Vp
        if(adapter!=null)
        {
            // On any later call the adapter already exists, so it is only refreshed and no new
            // pages or pager listeners are added.
            adapter?.notifyDataSetChanged()
            return
        }
        adapter = object :FragmentStatePagerAdapter(childFragmentManager){
            override fun getCount(): Int {
                return 3
            }

            override fun getItem(position: Int): Fragment {
                // Each position builds its page and wires it back to this fragment; position 1
                // gets an empty code string when the exam has none.
                if(position==0) {
                    val choiceQuestionFragment = ChoiceQuestionFragment.newInstance(exam,type)
                    choiceQuestionFragment.setTestListener(this@TestCodeFragment)
                    // choiceQuestionListener and codeConsole are set when their pages are created
                    // here, or restored (onAttachFragment), so calls routed to them are dropped
                    // until then.
                    choiceQuestionListener = choiceQuestionFragment
                    return choiceQuestionFragment
                }
                else if(position==1)
                {
                    val pythonEditorFragment = PythonEditorFragment.newInstance(exam?.python_code?:"",contentId)
                    pythonEditorFragment.setTestListener(this@TestCodeFragment)//监听切换tab
                    return pythonEditorFragment
                }
                else
                {
                    val console = PythonConsoleFragment.newInstance()
                    codeConsole=console
                    return console
                }
            }
        }

        // A limit of 3 covers every other page of the three, so no page is torn down while the
        // user swipes between them.
        requireView().vp.offscreenPageLimit = 3
        requireView().vp.adapter = adapter
        requireView().vp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if(viewPageChangeListener!=null)
                    viewPageChangeListener?.change(requireView().vp.currentItem)
            }

        })

    }

    /**
     * Pages that the child fragment manager restores after the activity is recreated skip
     * getItem, so their listeners and targets are set again here.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is ChoiceQuestionFragment -> {
                childFragment.setTestListener(this)
                choiceQuestionListener = childFragment
            }
            is PythonEditorFragment -> childFragment.setTestListener(this)
            is PythonConsoleFragment -> codeConsole = childFragment
        }
    }

    /**
     * 将结果输出到控制台
     */
    override fun console(result : String){
        codeConsole?.console(result)
    }

    /**
     * 切换 vp
     */
    override fun changeTab(index : Int){
        //切vp
        Logger.i("切换vp")
        // This only moves the pager; if the index differs from the current page, the owner hears
        // of it through onPageSelected above.
        requireView().vp.currentItem = index
    }

    /**
     * 运行代码结果
     */
    override fun onRunCodeOutResult(result: String) {
            // Switches to the console page and reports index 2 to the owner, then passes the
            // output on to the owner's listener.
            requireView().vp.currentItem = 2
            viewPageChangeListener?.change(2)
            testListener?.onRunCodeOutResult(result)
    }

    override fun onAnswerChange(examId: Int, answer: String) {
        // Relays answer edits from the choice page to the owner unchanged, as does the
        // multi-answer status method below.
        testListener?.onAnswerChange(examId,answer)
    }

    override fun onMultiAnswerStatusChange(examId: Int, editStatus: Boolean) {
        testListener?.onMultiAnswerStatusChange(examId, editStatus)
    }

    // Forwards the owner's submit click to the choice page; nothing happens before that page
    // exists.
    override fun onClickAnswerSubmit() {
        //选择题模块上点击提交后的回调
        choiceQuestionListener?.onClickAnswerSubmit()
    }

}
