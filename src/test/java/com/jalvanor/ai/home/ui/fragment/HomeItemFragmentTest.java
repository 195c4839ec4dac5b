/*
 * Both tests open MainActivity on its default tab, wait for the "Python入门" row, check its cover,
 * tap the row and ask AppTest.next which activity was started. Only the way the learner is signed
 * in differs between them: a plain sign-in leads to CourseDescActivity, and a learner set up by
 * LessonSteps leads to CourseActivity.
 */
package com.jalvanor.ai.home.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.MainActivity;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.course.activity.CourseActivity;
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab lists its tab's courses; a bought course opens for study, one not bought opens its sales page. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemFragmentTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static void tapFreeCourse() {
        // fl_container is read straight after setup, so the helper is assumed to find the home
        // list in it.
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fl_container);
        AppTest.until("the first tab's courses", () -> Rows.text(home, "Python入门") != null);
        // The value AppTest.picture reports for the cover must equal this fixed number, so a
        // change to the cover image or to how it loads fails both tests.
        assertEquals(0xFF3F7FD9, AppTest.picture("the course cover", Rows.row(home, "Python入门").findViewById(R.id.cover)));
        Rows.row(home, "Python入门").performClick();
    }

    @Test
    public void unboughtCourseOpensItsSalesPage() {
        AppTest.signIn("13900002201");
        tapFreeCourse();
        AppTest.next(CourseDescActivity.class);
    }

    @Test
    public void boughtCourseOpensForStudy() {
        // This is learnerOf101 with only a phone number, unlike the graph and study tests, which
        // pass further arguments.
        LessonSteps.learnerOf101("13900002202");
        tapFreeCourse();
        AppTest.next(CourseActivity.class);
    }
}
