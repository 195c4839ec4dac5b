/*
 * Drives the graph tab of MainActivity, which is the fragment tagged "tab1". Each check waits with
 * AppTest.until for the asynchronous server replies before it reads any views. The first test
 * reads the course tabs and the learned and locked sections, opens the detail panel of each
 * section and follows the learn button into CourseActivity. The second test pushes a null course
 * reply and then an empty PathCourseInfo through the LiveData of the view models. The third test
 * binds GraphAdapter rows directly, into fresh holders and into a reused holder, with no screen
 * around them.
 */
package com.jalvanor.ai.graph.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.MainActivity;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.common.base.ResultBean;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.model.CourseSectionBean;
import com.jalvanor.ai.course.ui.course.activity.CourseActivity;
import com.jalvanor.ai.course.viewModel.CourseViewModel;
import com.jalvanor.ai.graph.ui.adapter.GraphAdapter;
import com.jalvanor.ai.study.model.PathCourseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The graph tab: the first path's courses as tabs, a course's sections learned or locked, a section's details; bare replies and rebound rows. */
@RunWith(RobolectricTestRunner.class)
public class CourseGraphFragmentTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test in the class, so both screen tests talk to the same server;
        // each of them signs in with its own phone number.
        AppTest.server();
    }

    /**
     * Returns the parent of the section's text view, which is the whole section row. The tests
     * then index its children 2 and 3, so a change to the child order in the row layout breaks
     * them.
     */
    private static ViewGroup point(View graph, String section) {
        return (ViewGroup) Rows.text(graph, section).getParent();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the id is absent from the graph.
     */
    private static String text(View graph, int id) {
        return ((TextView) graph.findViewById(id)).getText().toString();
    }

    @Test
    public void pathCoursesAndSectionsWithTheirStates() {
        // The learned and locked states asserted below come from what LessonSteps.learnerOf101
        // sets up for this phone with the argument 3001.
        LessonSteps.learnerOf101("13900002206", 3001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_graph).performClick();
        // The view is read straight after the click, so the tab's fragment must already have its
        // view by then.
        View graph = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        // Waits for the locked section's row, because the graph fills in only after the server
        // replies.
        AppTest.until("the first course's graph", () -> Rows.text(graph, "数据查询") != null);
        assertEquals("Python数据分析", text(graph, R.id.tv_title_name));
        ViewGroup tabs = graph.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        // AppTest.texts puts a newline after each text, which is why the expected string ends with
        // one.
        assertEquals("Python入门\nSQL数据分析\n机器学习实战\n", AppTest.texts(tabs));

        ViewGroup learning = point(graph, "变量与输出"), locked = point(graph, "数据查询");
        // Child 2 shows only on the row being learned and child 3 only on the locked row, so the
        // two rows have opposite visibility.
        assertEquals(View.VISIBLE, learning.getChildAt(2).getVisibility());
        assertEquals(View.GONE, learning.getChildAt(3).getVisibility());
        assertEquals(View.GONE, locked.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, locked.getChildAt(3).getVisibility());

        locked.performClick();
        AppTest.until("the section panel", () -> graph.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        assertEquals("数据查询", text(graph, R.id.section_name));
        // The counter has the form learned/total: 0/1 for the locked section and 1/4 for the one
        // being learned.
        assertEquals("知识点：0/1", text(graph, R.id.tv_knowledge_num));
        // A locked section hides the learn button and keeps rl_locked, which only answers with a
        // toast when tapped.
        assertEquals(View.GONE, graph.findViewById(R.id.btn_learn).getVisibility());
        graph.findViewById(R.id.rl_locked).performClick();
        assertEquals("您还未解锁，继续努力哦~", ShadowToast.getTextOfLatestToast());

        // There is no wait here because the panel is already open, so a second tap must refresh
        // its texts at once.
        learning.performClick();
        assertEquals("变量与输出", text(graph, R.id.section_name));
        assertEquals("知识点：1/4", text(graph, R.id.tv_knowledge_num));
        assertEquals(View.GONE, graph.findViewById(R.id.rl_locked).getVisibility());
        graph.findViewById(R.id.btn_learn).performClick();
        // The default of 0 makes the assertion fail if the courseId extra is missing.
        assertEquals(101, AppTest.next(CourseActivity.class).getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void aNullCourseReplyAndAPathWithoutCourses() {
        LessonSteps.learnerOf101("13900002271", 3001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_graph).performClick();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        View graph = tab.getView();
        AppTest.until("the first course's graph", () -> Rows.text(graph, "数据查询") != null);

        // get() throws if the tab holds no CourseGraphItemFragment, so the test stops early if the
        // pager made no page.
        Fragment page = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseGraphItemFragment).findFirst().get();
        // ViewModelProviders.of(page) gives the page's own CourseViewModel, so the null goes only
        // to that page's course data, and the rows drawn before must survive it.
        ViewModelProviders.of(page).get(CourseViewModel.class).courseInfoData().setValue(null);
        assertNotNull("the graph stays", Rows.text(graph, "数据查询"));

        // This is the tab's own view model, not the page's one. A reply with code 0 and an empty
        // PathCourseInfo describes a path with no courses.
        ViewModelProviders.of(tab).get(CourseViewModel.class).getPathCourseInfoData()
                .setValue(new ResultBean<>(0, new PathCourseInfo(), ""));
        // The pager is measured with two zero (unspecified) specs before the checks on the tabs
        // and on the old page are made.
        graph.findViewById(R.id.vp).measure(0, 0);
        assertEquals(0, ((ViewGroup) graph.findViewById(R.id.tab_layout)).getChildCount());
        assertNull("no stale page", Rows.text(graph, "数据查询"));
    }

    /**
     * Only the learning status and the locked flag of the next section are set; every other field
     * keeps the CourseSectionBean default.
     */
    private static CourseSectionBean section(int status, boolean nextLocked) {
        CourseSectionBean s = new CourseSectionBean();
        s.setLearning_status(status);
        s.setNextSectionLocked(nextLocked);
        return s;
    }

    /** Rows bound as a scrolling list binds them: into new holders, and into a holder recycled from another row. */
    @Test
    public void graphRowsRebindTheirOwnPathAndMarker() {
        // The FrameLayout only serves as the parent for onCreateViewHolder; it is never attached,
        // laid out or scrolled.
        ViewGroup list = new FrameLayout(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The click callback ignores the section and returns Unit.INSTANCE, as the Kotlin function
        // type requires.
        GraphAdapter adapter = new GraphAdapter(new ArrayList<>(), s -> Unit.INSTANCE);
        // an empty row; a row learning its second section (status 1); a row whose next section is locked; a locked row
        List<List<CourseSectionBean>> rows = Arrays.asList(new ArrayList<>(),
                Arrays.asList(section(2, false), section(1, false)),
                Arrays.asList(section(2, true)),
                Arrays.asList(section(-1, true)));
        // Row indexes are 0 empty, 1 with its second section at status 1, 2 with the next section
        // locked, and 3 at status -1.
        adapter.setNewData(rows);

        var holder = adapter.onCreateViewHolder(list, 0);
        // Binding row 1 must draw a path with a positive length and show the marker on the second
        // section.
        adapter.onBindViewHolder(holder, 1);
        float path = holder.getBinding().graphPathView.getLength();
        assertTrue(path > 0);
        assertEquals(View.VISIBLE, holder.getBinding().ivLearning2.getVisibility());
        // The same holder is rebound to row 2, so binding has to reset the marker that row 1
        // turned on.
        adapter.onBindViewHolder(holder, 2);
        assertEquals("no marker on a row without a section being learned",
                View.GONE, holder.getBinding().ivLearning2.getVisibility());

        // Row 3 is bound into another holder in between, and then row 1 goes into a third fresh
        // holder. The path length must match the first exactly (delta 0f), so it depends only on
        // the row's own data.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(list, 0), 3);
        var again = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(again, 1);
        assertEquals("the row keeps its path when scrolled back to", path, again.getBinding().graphPathView.getLength(), 0f);
    }
}
