/*
 * Checks SQLActivity, both reached through its Kotlin companion entry point and built directly
 * from an intent. The first test follows content 2185 from the lesson HTML through its table list
 * to a typed query. The second signs the learner out after the screen has loaded, so the next run
 * is refused. It then leaves and destroys the screen while posted main-thread work may still be
 * waiting.
 */
package com.jalvanor.ai.course.ui.sql.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SQLActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void startedDirectlyItShowsTheLessonTablesAndRunsTypedSql() {
        LessonSteps.learner("13900007704", 62);
        // jumpTo needs only a host activity and a content id; AppTest.next then takes up the
        // activity it started.
        SQLActivity.Companion.jumpTo(Robolectric.buildActivity(Activity.class).setup().get(), 2185);
        SQLActivity a = AppTest.next(SQLActivity.class);
        AppTest.until("the lesson", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        WebView lesson = LessonSteps.page(a, 0).findViewById(R.id.wv_conent);
        // The lesson text is loaded into the first page's WebView as HTML with a base URL.
        assertTrue(shadowOf(lesson).getLastLoadDataWithBaseURL().data.contains("<p>查询 sc 表</p>"));
        View tables = LessonSteps.page(a, 1);
        AppTest.until("the tables", () -> AppTest.texts(tables).contains("lesson_2185\nsc\n"));

        // Only rows with a score above 85 come back, so sid 1 with 90 is shown and no 80 appears.
        RecyclerView out = LessonSteps.runSql(a, "SELECT * FROM sc;", "SELECT sid, score FROM sc WHERE score > 85;", 1);
        String rows = AppTest.texts(out.getChildAt(0));
        assertTrue(rows, rows.contains("sid\nscore\n") && rows.contains("1\n90\n") && !rows.contains("80"));
    }

    @Test
    public void aRunTheServerRefusesFreesTheRunButtonAndLeavingAtOnceIsSafe() {
        LessonSteps.learner("13900002603", 62);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SQLActivity.class).putExtra("contentId", 2185);
        ActivityController<SQLActivity> screen = Robolectric.buildActivity(SQLActivity.class, intent).setup();
        SQLActivity a = screen.get();
        AppTest.until("the lesson", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        TextView run = LessonSteps.page(a, 2).findViewById(R.id.tv_run);

        // Signed out meanwhile, the learner's run is refused: the button is ready again.
        AppTest.signOut();
        AppTest.tap(run);
        AppTest.until("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The button returns to its idle label and is enabled again, so a refused run can be
        // retried.
        assertEquals("运行", run.getText().toString());
        assertTrue(run.isEnabled());

        // Leaving before the editor's delayed keyboard task has run.
        AppTest.tap(a.findViewById(R.id.back));
        screen.pause().stop().destroy();
        // Advancing the main looper by a second after destroy runs any delayed task posted
        // earlier; the test passes as long as none of it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
