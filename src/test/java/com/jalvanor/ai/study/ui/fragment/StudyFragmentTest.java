/*
 * Sets up a learner through LessonSteps, opens the study tab (the fragment tagged "tab2"), waits
 * for that learner's courses and compares each figure on the tab with its expected text. The
 * continue button must then start CourseActivity for course 101.
 */
package com.jalvanor.ai.study.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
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

/** The study tab shows a learner's figures and courses from course_path/0; continue opens the course. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static String text(View study, int id) {
        return ((TextView) study.findViewById(id)).getText().toString();
    }

    @Test
    public void figuresAndCoursesOfTheLearner() {
        // Every figure asserted below comes from what learnerOf101 sets up with the arguments 3001
        // and 3002.
        LessonSteps.learnerOf101("13900002203", 3001, 3002);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_study).performClick();
        View study = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // The figures are read only after the course rows appear, so the same wait covers the
        // reply that carries them.
        AppTest.until("my courses", () -> Rows.text(study, "Python入门") != null);
        assertEquals("1", text(study, R.id.tv_study_day));
        // The day count appears twice: bare in tv_study_day and inside the sentence in
        // tv_continue_day.
        assertEquals("坚持学习1天", text(study, R.id.tv_continue_day));
        assertEquals("总计学币13", text(study, R.id.tv_coin));
        assertEquals("2", text(study, R.id.tv_knowledge_num));
        assertEquals("0.0", text(study, R.id.tv_correct_rate));
        assertEquals("1", text(study, R.id.tv_unlock_num));
        assertEquals("0.0", text(study, R.id.tv_study_duration));
        Rows.text(study, "继续学习").performClick();
        // The default of 0 makes the check fail if the courseId extra is missing.
        assertEquals(101, AppTest.next(CourseActivity.class).getIntent().getIntExtra("courseId", 0));
    }
}
