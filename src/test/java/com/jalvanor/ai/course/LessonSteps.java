package com.jalvanor.ai.course;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.dalvevio.editor.widget.CodeEditor;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.viewModel.CourseViewModel;

/** Steps the lesson tests share: sign in, buy a free course (101, 62) by a free order, finish lessons in order. */
public final class LessonSteps {
    private LessonSteps() {
    }

    public static void learnerOf101(String mobile, int... finished) {
        learner(mobile, 101, finished);
    }

    public static void learner(String mobile, int course, int... finished) {
        AppTest.signIn(mobile);
        CourseViewModel vm = new CourseViewModel();
        // This is a free order, and code 0 means success.
        vm.createOrder(course, 0, 0);
        AppTest.until("free order", () -> vm.createOrderData().getValue() != null);
        assertEquals(0, vm.createOrderData().getValue().getCode());
        for (int id : finished) {
            // Each lesson gets a fresh view model because the wait checks for non-null data, and a
            // reused one would already hold the last reply.
            CourseViewModel f = new CourseViewModel();
            f.setContentFinished(id);
            AppTest.until("finish " + id, () -> f.setContentFinishedData().getValue() != null);
            assertEquals(0, f.setContentFinishedData().getValue().getCode());
        }
    }

    /** Opens a lesson screen's page through its tab, as a user would, and returns the page's view. */
    public static View page(FragmentActivity a, int index) {
        ViewPager vp = a.findViewById(R.id.vp);
        // The tab layout's children must be the tabs, in page order.
        AppTest.tap(((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(index));
        AppTest.until("page " + index, () -> vp.getCurrentItem() == index);
        // Fragments are looked up by index, so their order must match the pages.
        return a.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    /** Types SQL over the editor page's starting code, runs it, and returns the result page's list, laid out. */
    public static RecyclerView runSql(FragmentActivity a, String startingCode, String sql, int results) {
        // Page 2 is the editor, and page 3 (read below) holds the results.
        View editor = page(a, 2);
        CodeEditor code = editor.findViewById(R.id.code_editor);
        // This fails if the editor's starting code has changed.
        assertEquals(startingCode, code.getText().toString());
        code.getTextProcessor().setText(sql);
        AppTest.tap(editor.findViewById(R.id.tv_run));
        RecyclerView out = a.getSupportFragmentManager().getFragments().get(3).requireView().findViewById(R.id.recycler);
        AppTest.until("the results", () -> out.getAdapter() != null && out.getAdapter().getItemCount() == results);
        // Running the SQL switches the pager to the result page.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        // RecyclerView creates rows only once it is laid out. An unspecified measure and a 1080 x
        // 4000 layout give the rows the tests read room to exist.
        out.measure(0, 0);
        out.layout(0, 0, 1080, 4000);
        return out;
    }
}
