package com.jalvanor.ai.graph.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.MainActivity;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.course.activity.CourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The graph tab: the first path's courses as tabs, a course's sections learned or locked, a section's details. */
@RunWith(RobolectricTestRunner.class)
public class CourseGraphFragmentTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static ViewGroup point(View graph, String section) {
        return (ViewGroup) Rows.text(graph, section).getParent();
    }

    private static String text(View graph, int id) {
        return ((TextView) graph.findViewById(id)).getText().toString();
    }

    @Test
    public void pathCoursesAndSectionsWithTheirStates() {
        LessonSteps.learnerOf101("13900002206", 3001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_graph).performClick();
        View graph = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        AppTest.until("the first course's graph", () -> Rows.text(graph, "数据查询") != null);
        assertEquals("Python数据分析", text(graph, R.id.tv_title_name));
        ViewGroup tabs = graph.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Python入门\nSQL数据分析\n机器学习实战\n", AppTest.texts(tabs));

        ViewGroup learning = point(graph, "变量与输出"), locked = point(graph, "数据查询");
        assertEquals(View.VISIBLE, learning.getChildAt(2).getVisibility());
        assertEquals(View.GONE, learning.getChildAt(3).getVisibility());
        assertEquals(View.GONE, locked.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, locked.getChildAt(3).getVisibility());

        locked.performClick();
        AppTest.until("the section panel", () -> graph.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        assertEquals("数据查询", text(graph, R.id.section_name));
        assertEquals("知识点：0/1", text(graph, R.id.tv_knowledge_num));
        assertEquals(View.GONE, graph.findViewById(R.id.btn_learn).getVisibility());
        graph.findViewById(R.id.rl_locked).performClick();
        assertEquals("您还未解锁，继续努力哦~", ShadowToast.getTextOfLatestToast());

        learning.performClick();
        assertEquals("变量与输出", text(graph, R.id.section_name));
        assertEquals("知识点：1/4", text(graph, R.id.tv_knowledge_num));
        assertEquals(View.GONE, graph.findViewById(R.id.rl_locked).getVisibility());
        graph.findViewById(R.id.btn_learn).performClick();
        assertEquals(101, AppTest.next(CourseActivity.class).getIntent().getIntExtra("courseId", 0));
    }
}
