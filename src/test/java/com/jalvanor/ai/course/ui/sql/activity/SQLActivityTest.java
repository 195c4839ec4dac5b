package com.jalvanor.ai.course.ui.sql.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class SQLActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static View page(SQLActivity a, int index) {
        View tab = ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(index);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        AppTest.until("page " + index, () -> ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem() == index);
        return a.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    @Test
    public void startedDirectlyItShowsTheLessonTablesAndRunsTypedSql() {
        LessonSteps.learner("13900007704", 62);
        SQLActivity.Companion.jumpTo(Robolectric.buildActivity(Activity.class).setup().get(), 2185);
        SQLActivity a = AppTest.next(SQLActivity.class);
        AppTest.until("the lesson", () -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        WebView lesson = page(a, 0).findViewById(R.id.wv_conent);
        assertTrue(shadowOf(lesson).getLastLoadDataWithBaseURL().data.contains("<p>查询 sc 表</p>"));
        View tables = page(a, 1);
        AppTest.until("the tables", () -> AppTest.texts(tables).contains("lesson_2185\nsc\n"));

        View editor = page(a, 2);
        CodeEditor code = editor.findViewById(R.id.code_editor);
        assertEquals("SELECT * FROM sc;", code.getText().toString());
        code.getTextProcessor().setText("SELECT sid, score FROM sc WHERE score > 85;");
        editor.findViewById(R.id.tv_run).performClick();
        RecyclerView out = a.getSupportFragmentManager().getFragments().get(3).requireView().findViewById(R.id.recycler);
        AppTest.until("the results", () -> out.getAdapter() != null && out.getAdapter().getItemCount() == 1);
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        out.measure(0, 0);
        out.layout(0, 0, 1080, 4000);
        String rows = AppTest.texts(out.getChildAt(0));
        assertTrue(rows, rows.contains("sid\nscore\n") && rows.contains("1\n90\n") && !rows.contains("80"));
    }
}
