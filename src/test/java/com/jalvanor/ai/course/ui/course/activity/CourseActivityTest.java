/*
 * Drives CourseActivity for course 101 as a learner who has finished content 3001. The first test
 * checks the chapter tree's text, the teacher dialog, and that tapping a lesson row starts
 * PythonActivity for the next lesson. The second test binds rows of both chapter adapters
 * directly, without an activity, to check that a reused row drops the previous chapter's sections.
 */
package com.jalvanor.ai.course.ui.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.model.CourseChapterBean;
import com.jalvanor.ai.course.ui.course.adapter.CourseChapterAdapter;
import com.jalvanor.ai.course.ui.course.adapter.CourseDescChapterAdapter;
import com.jalvanor.ai.course.ui.python.activity.PythonActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The course page shows the chapter tree opened at the first section and the class teacher's code; a lesson row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void chapterTreeOpensALesson() {
        // With 3001 finished, chapter 1 shows 25%, and the lesson row tapped below must open
        // content 3002.
        LessonSteps.learnerOf101("13900002205", 3001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("courseId", 101);
        View root = Robolectric.buildActivity(CourseActivity.class, intent).setup().get().getWindow().getDecorView();
        // The tree arrives from a background reply, so the test waits for a lesson title before
        // reading all texts.
        AppTest.until("the chapter tree", () -> Rows.text(root, "第一个程序") != null);
        String tree = AppTest.texts(root);
        assertTrue(tree, tree.contains("第1章 Python基础\n25%\n变量与输出\n认识Python\n1\n第一个程序\n2\n变量练习\n2\n数据查询\n"));

        // The class teacher's row shows the teacher's WeChat code; 关闭 closes it.
        AppTest.tap(root.findViewById(R.id.ll_teacher));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.texts(code.getWindow().getDecorView()).startsWith("添加班主任微信\n关闭\n"));
        // picture reads the loaded image's pixel at (10, 10), which must be opaque dark grey.
        assertEquals(0xFF444444, AppTest.picture("the teacher's code", code.findViewById(R.id.iv_code)));
        AppTest.tap(code.findViewById(R.id.iv_close));
        assertFalse(code.isShowing());

        // Rows.row climbs from the text to the direct child of the innermost RecyclerView, so the
        // click lands on the lesson row, not its chapter row.
        Rows.row(root, "第一个程序").performClick();
        Intent lesson = AppTest.next(PythonActivity.class).getIntent();
        assertEquals(3002, lesson.getIntExtra("contentId", 0));
        // The -1 default makes a missing type extra fail the check instead of passing as 0.
        assertEquals(0, lesson.getIntExtra("type", -1));
    }

    /** A chapter row that scrolls away and comes back for a chapter without sections shows none of the last one's. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void recycledChapterRowsDropTheLastChaptersSections() {
        // Gson parses these lenient JSON strings with unquoted names and single quotes; the second
        // chapter leaves sections absent.
        Gson gson = new Gson();
        List<CourseChapterBean> chapters = Arrays.asList(
                gson.fromJson("{chapter_name: '第1章', expansision: true, sections: [{sectionname: '变量与输出'}]}", CourseChapterBean.class),
                gson.fromJson("{chapter_name: '第2章', expansision: true}", CourseChapterBean.class));
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        // Raw adapter types let one loop run the same check on both chapter adapters.
        for (RecyclerView.Adapter chapterRows : new RecyclerView.Adapter[]{new CourseChapterAdapter(chapters, false), new CourseDescChapterAdapter(chapters)}) {
            // One holder is created and bound twice, as a list does when a scrolled-away row comes
            // back for another chapter.
            RecyclerView.ViewHolder row = chapterRows.createViewHolder(list, 0);
            RecyclerView sections = row.itemView.findViewById(R.id.recycler);
            chapterRows.bindViewHolder(row, 0);
            assertEquals(1, sections.getAdapter().getItemCount());
            chapterRows.bindViewHolder(row, 1);
            // Binding chapter 2 into the same row must clear the inner list's adapter rather than
            // keep chapter 1's single section.
            assertNull(sections.getAdapter());
        }
    }
}
