/*
 * Exercises PythonActivity, a paged lesson screen with lesson text, an editor and a console, for
 * both Python and SQL content. Each test sets up a learner through LessonSteps with the listed
 * content ids, then opens a content id through open. Python code runs on the server and its output
 * is pushed into the console WebView as a JavaScript call. Study time builds up while the screen
 * is resumed, the run path still works after recreation, and each SQL statement yields its own row
 * list or error.
 */
package com.jalvanor.ai.course.ui.python.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.dalvevio.editor.widget.CodeEditor;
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

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PythonActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    /** The lesson, kept by its controller so a test can pause or recreate it. */
    private static ActivityController<PythonActivity> open(int contentId, int type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PythonActivity.class)
                .putExtra("contentId", contentId).putExtra("type", type);
        ActivityController<PythonActivity> screen = Robolectric.buildActivity(PythonActivity.class, intent).setup();
        TextView t = screen.get().findViewById(R.id.tv_title);
        // The title stays empty until the lesson loads, and the assertion ties the content id to
        // the expected lesson.
        AppTest.until("the lesson", () -> t.getText().length() > 0);
        assertEquals(title, t.getText().toString());
        return screen;
    }

    /** The learner's study time over the last five days, in minutes, as the server adds it up. */
    private static int studyMinutes() {
        return AppTest.get("api/v1/course_path/0").getAsJsonObject("data").get("five_day_cumulative_study_time").getAsInt();
    }

    @Test
    public void pythonCodeRunsOnTheServerAndItsOutputReachesTheConsole() {
        LessonSteps.learnerOf101("13900007702", 3001);
        PythonActivity a = open(3002, 0, "第一个程序").get();
        View editor = LessonSteps.page(a, 1);
        CodeEditor code = editor.findViewById(R.id.code_editor);
        assertEquals("# 在下面写代码\n", code.getText().toString());

        // With the editor emptied, Run only shows a toast asking for code and sends nothing.
        code.getTextProcessor().setText("");
        editor.findViewById(R.id.tv_run).performClick();
        assertEquals("请输入代码", ShadowToast.getTextOfLatestToast());

        code.getTextProcessor().setText("print('Hello, Python!')\nprint(6 * 7)");
        editor.findViewById(R.id.tv_run).performClick();
        // The console is the third fragment, index 2, and is a local HTML page that output is
        // pushed into.
        WebView console = a.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.wv);
        assertEquals("file:///android_asset/console/index.html", shadowOf(console).getLastLoadedUrl());
        AppTest.until("the output", () -> shadowOf(console).getLastEvaluatedJavascript() != null);
        String js = shadowOf(console).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:setCodeResult(\""));
        // The prefix javascript:setCodeResult(" is 26 characters long and the call ends with ", so
        // substring(26, length - 2) leaves only the argument. That argument is URL-decoded, and
        // any {{%20}} marker is turned into a space. For the two prints the result is the greeting
        // line, then 42.
        String shown = URLDecoder.decode(js.substring(26, js.length() - 2), StandardCharsets.UTF_8).replace("{{%20}}", " ");
        assertEquals("Hello, Python!\n42\n", shown);
        // After a run the pager moves to the console page, item 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void studyTimeKeepsCountingAfterTheLessonIsLeftAndResumed() {
        LessonSteps.learnerOf101("13900002601", 3001);
        ActivityController<PythonActivity> screen = open(3002, 0, "第一个程序");
        screen.pause();
        // Six seconds pass while the screen is paused, then ten minutes after resume. The server's
        // five-day total must reach at least one minute, so counting has to restart on resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        AppTest.until("a minute of study", () -> studyMinutes() >= 1);
    }

    @Test
    public void afterTheScreenIsRecreatedRunOutputStillReachesTheConsole() {
        LessonSteps.learnerOf101("13900002602", 3001);
        ActivityController<PythonActivity> screen = open(3002, 0, "第一个程序");
        LessonSteps.page(screen.get(), 1);
        // recreate destroys the activity and builds a new instance, so every view is looked up
        // again from a. References taken before recreate belong to the old screen.
        PythonActivity a = screen.recreate().get();
        AppTest.until("the lesson again", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        View editor = LessonSteps.page(a, 1);
        ((CodeEditor) editor.findViewById(R.id.code_editor)).getTextProcessor().setText("print(6 * 7)");
        AppTest.tap(editor.findViewById(R.id.tv_run));
        WebView console = a.getSupportFragmentManager().getFragments().get(2).requireView().findViewById(R.id.wv);
        AppTest.until("the output", () -> shadowOf(console).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(console).getLastEvaluatedJavascript().contains("42"));
    }

    @Test
    public void sqlFromTheEditorShowsRowsAndTheError() {
        LessonSteps.learnerOf101("13900007703", 3001, 3002, 3003);
        PythonActivity a = open(3004, 1, "查询学生表").get();
        View tables = LessonSteps.page(a, 1);
        // The table list shows the lesson's own table first, then classes and students.
        AppTest.until("the tables", () -> AppTest.texts(tables).contains("lesson_3004\nclasses\nstudents\n"));

        // Two statements are typed, the second naming a column that does not exist. The result
        // list gets one entry per statement, read below at positions 0 and 1.
        RecyclerView out = LessonSteps.runSql(a, "SELECT * FROM students;",
                "SELECT name, score FROM students WHERE score > 80 ORDER BY id;\nSELECT nope FROM students;", 2);
        String rows = AppTest.texts(out.getChildAt(0));
        // Ann with 90 and Cat with 85 pass the score > 80 filter, Bob does not, and only the
        // selected name and score columns are shown.
        assertTrue(rows, rows.contains("name\nscore\n") && rows.contains("Ann\n90\n") && rows.contains("Cat\n85\n") && !rows.contains("Bob"));
        String error = AppTest.texts(out.getChildAt(1));
        assertTrue(error, error.contains("SELECT nope FROM students") && error.contains("Unknown column 'nope'"));
    }
}
