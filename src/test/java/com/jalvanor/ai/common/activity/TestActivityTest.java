/*
 * Signs in a learner of course 62, opens TestActivity and checks that the first row of its list
 * shows the query result's column names and a data row.
 */
package com.jalvanor.ai.common.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.LessonSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SQL debug screen runs its MySQL-dialect query on lesson 2185's database and lists the result table. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void debugQueryResultIsShownAsATable() {
        // With no content ids, learner only signs in and places the free order for course 62,
        // finishing nothing.
        LessonSteps.learner("13900007705", 62);
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        // A child count above zero means the reply has been bound and laid out as at least one
        // row.
        AppTest.until("the result", () -> list.getChildCount() > 0);
        String shown = AppTest.texts(list.getChildAt(0));
        assertTrue(shown, shown.contains("city\nage\nyear\ntime1\nrank\nwen\nmd5\ncrc32\n") && shown.contains("1\n90\n北京\n18\n2021\n"));
    }
}
