package com.jalvanor.ai.course.ui.sql.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.LessonSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void startedDirectlyItShowsTheLessonAndItsDatabaseTables() {
        LessonSteps.learner("13900007704", 62);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SQLActivity.class).putExtra("contentId", 2185);
        SQLActivity a = Robolectric.buildActivity(SQLActivity.class, intent).setup().get();
        View root = a.findViewById(android.R.id.content);
        AppTest.until("the lesson", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        AppTest.until("the tables", () -> AppTest.texts(root).contains("lesson_2185\nsc\n"));
        assertTrue(AppTest.texts(root).contains("选课成绩"));
    }
}
