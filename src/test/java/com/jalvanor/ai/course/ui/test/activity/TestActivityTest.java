/*
 * Drives TestActivity in practice mode (type 1) and chapter-test mode (type 2), together with
 * TestResultActivity and AnswerSheetActivity. Questions are fragments in a ViewPager, so page
 * reads them by index and tests poll until one exists. Outcomes are checked from screen text,
 * background drawable resources and the server's exam report. takeChapterTest chains the start
 * dialog, answering, submitting and the confirm dialog, and returns the result screen. Each test
 * ends signed out through out.
 */
package com.jalvanor.ai.course.ui.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.python.activity.PythonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Practice, chapter test with its result page, and the answer sheet, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private static TestActivity open(int contentId, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("contentId", contentId).putExtra("type", type);
        TestActivity a = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        AppTest.until("questions", () -> page(a, 0) != null);
        return a;
    }

    private static View page(TestActivity a, int i) {
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // Returns null while the activity has fewer than i + 1 fragments, so callers can poll for
        // a page to appear; getView may also still be null.
        return f.size() > i ? f.get(i).getView() : null;
    }

    private static String screen(TestActivity a) {
        return AppTest.texts(a.getWindow().getDecorView());
    }

    private static int bg(View v) {
        // Backgrounds are compared by the resource id they were created from, such as the right or
        // wrong answer shape.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @After
    public void out() {
        AppTest.signOut();
    }

    @Test
    public void practiceMarksSingleChoicesAndSendsMultipleChoiceOnContinue() {
        LessonSteps.learner("13900001201", 101, 3001, 3002);
        TestActivity a = open(3003, 1);
        TextView next = a.findViewById(R.id.tv_continue);
        assertTrue(screen(a), screen(a).contains("【单选题】 1/3"));

        // A single choice is judged on tap: B is marked right with the right-answer shape, and the
        // continue button switches to the next-question label.
        AppTest.tap(page(a, 0).findViewById(R.id.ll_answer_b));
        AppTest.until("right", () -> screen(a).contains("回答正确"));
        assertEquals(R.drawable.shape_item_answer_right, bg(page(a, 0).findViewById(R.id.ll_answer_b)));
        assertEquals("下一题", next.getText().toString());

        AppTest.tap(next);
        AppTest.tap(page(a, 1).findViewById(R.id.ll_answer_c));
        AppTest.until("wrong", () -> screen(a).contains("回答错误"));
        assertEquals(R.drawable.shape_item_answer_error, bg(page(a, 1).findViewById(R.id.ll_answer_c)));

        // On the last question the button reads 提交; the multiple choice A and C is only sent when
        // it is pressed.
        AppTest.tap(next);
        assertEquals("提交", next.getText().toString());
        AppTest.tap(page(a, 2).findViewById(R.id.ll_answer_a));
        AppTest.tap(page(a, 2).findViewById(R.id.ll_answer_c));
        AppTest.tap(next);
        AppTest.until("sent", () -> "继续学习".equals(next.getText().toString()));
        assertTrue(screen(a), screen(a).contains("正确答案：\nAC\n你的答案：\nAC"));
        ImageView flagA = page(a, 2).findViewById(R.id.iv_answer_flag_a), flagC = page(a, 2).findViewById(R.id.iv_answer_flag_c);
        assertEquals(R.mipmap.multi_answer_flag_right, shadowOf(flagA.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.multi_answer_flag_right, shadowOf(flagC.getDrawable()).getCreatedFromResId());
        // The report keeps one record per question in order, and a multiple answer is joined with
        // commas, so A and C become "A,C".
        JsonArray record = AppTest.get("api/v1/exam/report/0/3003").getAsJsonObject("data").getAsJsonArray("exam_record");
        assertEquals("B", record.get(0).getAsJsonObject().get("user_answer").getAsString());
        assertEquals("C", record.get(1).getAsJsonObject().get("user_answer").getAsString());
        assertEquals("A,C", record.get(2).getAsJsonObject().get("user_answer").getAsString());

        AppTest.tap(next);
        // Continuing after practice finishes the screen and queues PythonActivity for the next
        // lesson.
        AppTest.until("next lesson", () -> a.isFinishing());
        assertEquals(PythonActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the timed chapter test from its dialog, picks the given options page by page and hands it in. */
    private static TestResultActivity takeChapterTest(TestActivity a, String... picks) {
        begin(a);
        for (int i = 0; i < picks.length; i++) {
            for (char c : picks[i].toCharArray())
                AppTest.tap(page(a, i).findViewById(ANSWERS[c - 'A']));
            // Next is tapped only between pages, so four picks make three page turns.
            if (i < picks.length - 1) AppTest.tap(a.findViewById(R.id.ll_next));
        }
        AppTest.tap(a.findViewById(R.id.ll_submit));
        // Submitting asks for confirmation, and the dialog's button is found by its text through
        // click.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.until("submitted", a::isFinishing);
        TestResultActivity r = AppTest.next(TestResultActivity.class);
        AppTest.until("report", () -> ((TextView) r.findViewById(R.id.tv_result_msg)).getText().length() > 0);
        return r;
    }

    private static void begin(TestActivity a) {
        Dialog start = ShadowDialog.getLatestDialog();
        // The dialog states four questions and ten minutes; a countdown starting with 09: proves
        // the timer started after the tap.
        assertTrue(AppTest.texts(start.getWindow().getDecorView()).contains("本次测试共4题，规定时间10分钟"));
        AppTest.tap(start.findViewById(R.id.tv_start));
        AppTest.until("countdown", () -> ((TextView) a.findViewById(R.id.tv_time)).getText().toString().startsWith("09:"));
    }

    private static final int[] ANSWERS = {R.id.ll_answer_a, R.id.ll_answer_b, R.id.ll_answer_c, R.id.ll_answer_d};

    @Test
    public void chapterTestSubmittedShowsItsFiguresAndTakenAgainStartsClean() {
        LessonSteps.learner("13900001202", 101, 3001, 3002, 3003, 3004);
        // Two of four right gives 50.0 and the failed title; the fourth, left empty, counts as not
        // done. The continue button stays hidden at this score.
        TestResultActivity r = takeChapterTest(open(3005, 2), "D", "B", "BD", "");
        String shown = AppTest.texts(r.getWindow().getDecorView());
        for (String s : new String[]{"很遗憾", "答对2题，共4题", "50.0", "做对 (2)", "做错 (1)", "没做 (1)"})
            assertTrue(shown, shown.contains(s));
        assertEquals(View.GONE, r.findViewById(R.id.tv_continue).getVisibility());

        AppTest.tap(r.findViewById(R.id.tv_test_again));
        TestActivity again = AppTest.next(TestActivity.class);
        AppTest.until("questions", () -> page(again, 0) != null);
        // The retake starts with the plain option background, so the earlier D pick is not carried
        // over.
        assertEquals(R.drawable.shape_item_answer, bg(page(again, 0).findViewById(R.id.ll_answer_d)));
        shown = AppTest.texts(takeChapterTest(again, "D", "A", "DB", "A").getWindow().getDecorView());
        for (String s : new String[]{"答对3题，共4题", "75.0", "做对 (3)", "做错 (1)"})
            assertTrue(shown, shown.contains(s));
    }

    @Test
    public void reviewMarksTheQuestionLeftUnansweredWrong() {
        LessonSteps.learner("13900002604", 101, 3001, 3002, 3003, 3004);
        TestResultActivity r = takeChapterTest(open(3005, 2), "D", "A", "BD", "");
        AppTest.tap(r.findViewById(R.id.tv_analysis));
        TestActivity review = AppTest.next(TestActivity.class);
        // The review is read on its fourth page, index 3, the question left blank.
        AppTest.until("the review", () -> page(review, 3) != null);
        String last = AppTest.texts(page(review, 3));
        assertTrue(last, last.contains("回答错误") && !last.contains("回答正确"));
    }

    @Test
    public void answerSheetCellMovesThePager() {
        LessonSteps.learner("13900001203", 101, 3001, 3002, 3003, 3004);
        TestActivity a = open(3005, 2);
        begin(a);
        AppTest.tap(page(a, 0).findViewById(R.id.ll_answer_b));
        AppTest.tap(a.findViewById(R.id.ll_answer_sheet));

        AnswerSheetActivity sheet = AppTest.next(AnswerSheetActivity.class);
        RecyclerView cells = sheet.findViewById(R.id.recycler);
        // One cell per question; only the first has been answered, so the sheet counts one done
        // and three not done.
        AppTest.until("cells", () -> cells.getChildCount() == 4);
        String shown = AppTest.texts(sheet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已做 (1)") && shown.contains("没做 (3)"));
        cells.getChildAt(2).performClick();
        assertTrue(sheet.isFinishing());
        // Robolectric does not pass results between activities, so the sheet's result code and
        // intent are handed back to the test screen by hand. The hand-off is matched to the
        // request it started.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        // Cell 2 maps to pager item 2, shown one-based as 3/4, a multiple-choice question.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(screen(a), screen(a).contains("【多选题】 3/4"));
    }

    private static void click(View root, String text) {
        // Walks the view tree depth first and clicks every TextView whose text equals the given
        // one, so two matches are both clicked. contentEquals compares with the CharSequence
        // directly.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) root.performClick();
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
    }
}
