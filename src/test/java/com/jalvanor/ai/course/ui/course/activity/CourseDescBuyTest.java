/*
 * Tests the course sales screen's buy button against the local server that AppTest starts once for
 * the class. open launches CourseDescActivity for a course id and waits for the button label,
 * which stays empty until course info arrives. Each test signs in or out before opening, because
 * the button's action depends on that state.
 */
package com.jalvanor.ai.course.ui.course.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.login.ui.activity.PhoneLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sales page's buy button: signed out it asks to sign in; a free course is bought at once and opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseDescBuyTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    /**
     * The returned TextView is the buy button; tests read its label to follow the purchase state
     * and click it to act.
     */
    private static TextView open(int courseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDescActivity.class).putExtra("courseId", courseId);
        TextView buy = Robolectric.buildActivity(CourseDescActivity.class, i).setup().get().findViewById(R.id.tv_buy_continue);
        AppTest.until("course info", () -> buy.getText().length() > 0);
        return buy;
    }

    @Test
    public void freeCourseIsBoughtAtOnceAndOpensForStudy() {
        AppTest.signIn("13900009101");
        TextView buy = open(101);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        AppTest.until("bought", () -> buy.getText().toString().equals("继续学习"));
        // The type=2 order list holds exactly one entry after the free course is bought, so the
        // purchase reached the server and did not only change the label.
        assertEquals(1, AppTest.get("api/v1/order?page=1&pageSize=20&type=2").getAsJsonObject("data").getAsJsonArray("list").size());
        // A second click on the same button, now labelled 继续学习, starts CourseActivity instead of
        // buying again.
        buy.performClick();
        AppTest.next(CourseActivity.class);
    }

    @Test
    public void signedOutBuyOpensSignIn() {
        AppTest.signOut();
        open(102).performClick();
        AppTest.next(PhoneLoginActivity.class);
    }
}
