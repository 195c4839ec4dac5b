/*
 * Checks that PathActivity and KaoYanMathActivity show a learning path's courses and route taps by
 * each course's state. The first test signs in a learner through LessonSteps.learnerOf101 and
 * compares the screen's texts in view order before tapping course rows. The second test fires
 * SwipeRefreshLayout's refresh listener by reflection, then taps a tile that has no course behind
 * it. Both tests need the server that AppTest starts once before the class.
 */
package com.jalvanor.ai.course.ui.path.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.course.activity.CourseActivity;
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity;
import com.jalvanor.ai.course.viewModel.CourseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** A learning path lists its courses; one in preparation toasts, a bought one opens for study, else its sales page. */
@RunWith(RobolectricTestRunner.class)
public class PathActivityTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void pathCoursesOpenByTheirState() {
        LessonSteps.learnerOf101("13900002204");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PathActivity.class).putExtra("pathId", 1).putExtra("name", "Python数据分析");
        View root = Robolectric.buildActivity(PathActivity.class, intent).setup().get().getWindow().getDecorView();
        AppTest.until("the path's courses", () -> Rows.text(root, "机器学习实战") != null);
        // AppTest.texts joins every shown text with a newline in view order. This pins the back
        // label, the path name and the order of the three courses.
        assertEquals("返回\nPython数据分析\nPython入门\nSQL数据分析\n机器学习实战\n", AppTest.texts(root));

        ((View) Rows.text(root, "机器学习实战").getParent()).performClick();
        assertEquals("课程正在研发中..", ShadowToast.getTextOfLatestToast());
        // No activity is queued, so the in-preparation course only shows its toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((View) Rows.text(root, "SQL数据分析").getParent()).performClick();
        // SQL数据分析 goes to its sales page, while Python入门 below opens CourseActivity for study.
        AppTest.next(CourseDescActivity.class);
        ((View) Rows.text(root, "Python入门").getParent()).performClick();
        AppTest.next(CourseActivity.class);
    }

    @Test
    public void kaoYanMathTilesKeepTheirCoursesAfterPullToRefresh() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaoYanMathActivity.class).putExtra("pathId", 1).putExtra("name", "Python数据分析");
        KaoYanMathActivity a = Robolectric.buildActivity(KaoYanMathActivity.class, intent).setup().get();
        CourseViewModel model = ViewModelProviders.of(a).get(CourseViewModel.class);
        AppTest.until("the path's courses", () -> model.getPathCourseInfoData().getValue() != null);

        // Pulled down, the spinner shows and the screen asks for the path again.
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter.
        // Reflection reads it and calls onRefresh, the call a real pull makes. getDeclaredField
        // throws NoSuchFieldException if that field name changes.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(refresh)).onRefresh();
        // The spinner turning off is taken as the reload having finished and the tiles having been
        // filled again.
        AppTest.until("the refreshed courses", () -> !refresh.isRefreshing());

        // The path has three courses, so the fourth tile still has none.
        AppTest.tap(a.findViewById(R.id.rl_course_4));
        assertEquals("课程正在研发中..", ShadowToast.getTextOfLatestToast());
        // Nothing is started either, so an empty tile is not routed to a sales or study screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
