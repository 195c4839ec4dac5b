/*
 * Walks through phone sign-in from start to end. The flow goes from the Mine tab's avatar to
 * PhoneLoginActivity, then a code request, then CodeActivity with a wrong code and then the right
 * one taken from StubServer.lastCode. The results are handed back by hand to the login screen, and
 * finally MainActivity is resumed. refreshFlags reads and clears the static needRefresh fields
 * through reflection, and MineScreensTest reuses it. The second test checks that after going back
 * and changing the number, a new code is sent to the new number.
 */
package com.jalvanor.ai.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.MainActivity;
import com.jalvanor.ai.R;
import com.jalvanor.ai.graph.ui.fragment.CourseGraphFragment;
import com.jalvanor.ai.home.ui.fragment.HomeFragment;
import com.jalvanor.ai.study.ui.fragment.StudyFragment;
import com.jalvanor.basemodule.utils.UserHelper;
import com.jalvanor.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Sign-in from the Mine tab: phone number, code (one wrong on the way), token stored, tabs refreshed. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    /** The tabs' refresh flags as 1/0, cleared after reading. */
    public static String refreshFlags() throws Exception {
        StringBuilder s = new StringBuilder();
        // The order of this array fixes the order of the digits: MainActivity, HomeFragment,
        // StudyFragment, CourseGraphFragment. Each class must declare a static boolean field named
        // needRefresh, since getBoolean(null) only works for a static field and a renamed field
        // throws NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{MainActivity.class, HomeFragment.class, StudyFragment.class, CourseGraphFragment.class}) {
            Field f = c.getDeclaredField("needRefresh");
            f.setAccessible(true);
            s.append(f.getBoolean(null) ? 1 : 0);
            // The flag is cleared after it is read, so the next call reports only the flags that
            // were set since; tests call this once first to throw away older values.
            f.setBoolean(null, false);
        }
        return s.toString();
    }

    @Test
    public void signInFromTheMineTab() throws Exception {
        String phone = "13900008111";
        AppTest.signOut();
        UserHelper helper = UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Resetting the last code time to 0 keeps an earlier request from holding back the
        // get-code button.
        helper.lastGetCodeTime(0);
        refreshFlags();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_mine).performClick();
        TextView name = main.get().findViewById(R.id.tv_name);
        // Signed out, the Mine header shows no name.
        assertEquals("", name.getText().toString());
        main.get().findViewById(R.id.avatar).performClick();
        // Pausing MainActivity mirrors the login screen covering it; the later resume is what
        // reacts to the sign-in.
        main.pause();

        PhoneLoginActivity login = AppTest.next(PhoneLoginActivity.class);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // With a number entered and the rule box ticked by default, get-code is enabled. The first
        // tap on the box unticks it and the second ticks it again.
        assertTrue(getCode.isEnabled());
        login.findViewById(R.id.iv_rule_check).performClick();
        assertFalse("the rule box must be ticked", getCode.isEnabled());
        login.findViewById(R.id.iv_rule_check).performClick();
        getCode.performClick();
        // The code request is asynchronous, so the wait ends once any activity start has been
        // queued.
        AppTest.until("the code page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        CodeActivity code = AppTest.next(CodeActivity.class);
        // substring(7) of the 11-digit number gives its last four digits, here "8111".
        assertEquals(phone.substring(7), ((TextView) code.findViewById(R.id.tv_phone_suffix)).getText().toString());
        EditText digits = code.findViewById(R.id.verify_edit_text);
        String right = StubServer.lastCode(phone);
        // Picks four digits that differ from the right code: "1111" only when the right code is
        // "0000". Setting the text alone submits the code, since the test next waits for the
        // server's refusal.
        digits.setText(right.equals("0000") ? "1111" : "0000");
        AppTest.until("the server's refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave the learner signed out.
        assertTrue(helper.isNotLogin());
        digits.setText(right);
        AppTest.until("signed in", code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // The server's own user record confirms the sign-in happened under this phone.
        assertEquals(phone, AppTest.get("api/v1/user").getAsJsonObject("data").get("phone").getAsString());

        // Robolectric does not deliver results between activities, so CodeActivity's result is
        // passed to the login screen by hand. The login screen must then finish with RESULT_OK.
        shadowOf(login).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        main.resume();
        // The default nickname is 学员 followed by the last four digits of the number.
        AppTest.until("the Mine tab's header", () -> name.getText().toString().equals("学员8111"));
        // The digits are MainActivity, Home, Study and Graph. The three tab flags stay set, while
        // MainActivity's flag is already cleared by its resume.
        assertEquals("MainActivity used its flag on resume", "0111", refreshFlags());
    }

    @Test
    public void anEditedNumberGetsItsOwnCode() {
        String first = "13900008113", second = "13900008114";
        AppTest.signOut();
        UserHelper helper = UserHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
        helper.lastGetCodeTime(0);
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditText number = login.findViewById(R.id.et_phone);
        number.setText(first);
        // Requests a code for the first number and then leaves the code page through its back
        // button.
        AppTest.tap(login.findViewById(R.id.tv_get_code));
        AppTest.until("the code page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CodeActivity code = AppTest.next(CodeActivity.class);
        AppTest.tap(code.findViewById(R.id.back));
        assertTrue(code.isFinishing());

        // Twenty seconds later, within the first code's minute, the learner asks for another number.
        helper.lastGetCodeTime(System.currentTimeMillis() - 20000);
        // The second number is asked for while the first code's wait is still running.
        number.setText(second);
        AppTest.tap(login.findViewById(R.id.tv_get_code));
        AppTest.until("the code page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CodeActivity again = AppTest.next(CodeActivity.class);
        assertEquals(second.substring(7), ((TextView) again.findViewById(R.id.tv_phone_suffix)).getText().toString());
        // The server must hold a code for the second number, so the wait that the first number
        // started must not block another number.
        assertNotNull("a code was sent to the new number", StubServer.lastCode(second));
    }
}
