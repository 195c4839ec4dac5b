package com.jalvanor.ai.course.ui.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.python.activity.PythonActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The course page shows the chapter tree opened at the first section and the class teacher's code; a lesson row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void chapterTreeOpensALesson() {
        LessonSteps.learnerOf101("13900002205", 3001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("courseId", 101);
        View root = Robolectric.buildActivity(CourseActivity.class, intent).setup().get().getWindow().getDecorView();
        AppTest.until("the chapter tree", () -> Rows.text(root, "第一个程序") != null);
        String tree = AppTest.texts(root);
        assertTrue(tree, tree.contains("第1章 Python基础\n25%\n变量与输出\n认识Python\n1\n第一个程序\n2\n变量练习\n2\n数据查询\n"));

        // The class teacher's row shows the teacher's WeChat code; 关闭 closes it.
        AppTest.tap(root.findViewById(R.id.ll_teacher));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.texts(code.getWindow().getDecorView()).startsWith("添加班主任微信\n关闭\n"));
        assertEquals(0xFF444444, AppTest.picture("the teacher's code", code.findViewById(R.id.iv_code)));
        AppTest.tap(code.findViewById(R.id.iv_close));
        assertFalse(code.isShowing());

        Rows.row(root, "第一个程序").performClick();
        Intent lesson = AppTest.next(PythonActivity.class).getIntent();
        assertEquals(3002, lesson.getIntExtra("contentId", 0));
        assertEquals(0, lesson.getIntExtra("type", -1));
    }
}
