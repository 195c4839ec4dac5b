package com.jalvanor.ai.course.ui.sql.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.LessonSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void startedDirectlyItShowsTheLessonTablesAndRunsTypedSql() {
        LessonSteps.learner("13900007704", 62);
        SQLActivity.Companion.jumpTo(Robolectric.buildActivity(Activity.class).setup().get(), 2185);
        SQLActivity a = AppTest.next(SQLActivity.class);
        AppTest.until("the lesson", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        WebView lesson = LessonSteps.page(a, 0).findViewById(R.id.wv_conent);
        assertTrue(shadowOf(lesson).getLastLoadDataWithBaseURL().data.contains("<p>查询 sc 表</p>"));
        View tables = LessonSteps.page(a, 1);
        AppTest.until("the tables", () -> AppTest.texts(tables).contains("lesson_2185\nsc\n"));

        RecyclerView out = LessonSteps.runSql(a, "SELECT * FROM sc;", "SELECT sid, score FROM sc WHERE score > 85;", 1);
        String rows = AppTest.texts(out.getChildAt(0));
        assertTrue(rows, rows.contains("sid\nscore\n") && rows.contains("1\n90\n") && !rows.contains("80"));
    }
}
