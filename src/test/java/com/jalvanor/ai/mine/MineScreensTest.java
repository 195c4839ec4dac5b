/*
 * Each test signs in with a fresh phone number, builds one account screen directly with open,
 * drives it through its views and dialogs, and checks both the screen and the server's records.
 * Those records are the user from api/v1/user and the list StubServer.feedbacks. The logout test
 * reuses PhoneSignInTest.refreshFlags to see which tabs were told to reload.
 */
package com.jalvanor.ai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.Rows;
import com.jalvanor.ai.login.ui.activity.PhoneSignInTest;
import com.jalvanor.ai.mine.ui.coin.activity.CoinActivity;
import com.jalvanor.ai.mine.ui.feedback.FeedbackActivity;
import com.jalvanor.ai.mine.ui.personal.activity.PersonalInfoActivity;
import com.jalvanor.ai.mine.ui.setting.activity.SettingActivity;
import com.jalvanor.basemodule.utils.UserHelper;
import com.jalvanor.stub.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's account screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    static <T extends Activity> T open(Class<T> type) {
        // No intent extras are passed, so each of these screens must start from its defaults.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void profileChangesAreSavedAndShown() {
        AppTest.signIn("13900008121");
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        TextView nickname = info.findViewById(R.id.tv_nickname);
        // The default nickname is 学员 followed by the last four digits. Waiting for it means the
        // profile reply has arrived before the edits begin.
        AppTest.until("the profile", () -> nickname.getText().toString().equals("学员8121"));
        info.findViewById(R.id.ll_nickname).performClick();
        // The nickname editor is whichever dialog was shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("小林");
        dialog.findViewById(R.id.submit).performClick();
        AppTest.until("the new nickname", () -> nickname.getText().toString().equals("小林"));
        info.findViewById(R.id.ll_job).performClick();
        // Idling the main looper lets the job picker dialog lay out its list before Rows.row
        // searches its decor view.
        shadowOf(Looper.getMainLooper()).idle();
        Rows.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在职").performClick();
        AppTest.until("the new job", () -> ((TextView) info.findViewById(R.id.tv_job)).getText().toString().equals("在职"));
        JsonObject user = AppTest.get("api/v1/user").getAsJsonObject("data");
        assertEquals("小林", user.get("nickname").getAsString());
        assertEquals("在职", user.get("job").getAsString());
    }

    @Test
    public void logOutClearsTheTokenAndRefreshesTheTabs() throws Exception {
        AppTest.signIn("13900008122");
        // Throws away the flags set by signIn, so only those set by logging out are read later.
        PhoneSignInTest.refreshFlags();
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.exit).performClick();
        // Logging out only happens after the positive button of the confirmation dialog is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.until("closed", setting::isFinishing);
        assertTrue(UserHelper.Companion.getInstance(setting).isNotLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The default of 1 makes the check fail if the loginStatusChanged extra is missing.
        assertEquals(0, shadowOf(setting).getResultIntent().getIntExtra("loginStatusChanged", 1));
        // MainActivity, Home and Study are flagged, and the graph tab is not.
        assertEquals("1110", PhoneSignInTest.refreshFlags());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        AppTest.signIn("13900008123");
        // The feedback list lives as long as the server does, so the count before submitting gives
        // the index of the new entry.
        int before = StubServer.feedbacks().size();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.btn_submit);
        EditText content = feedback.findViewById(R.id.et_content);
        feedback.findViewById(R.id.rb2).performClick();
        // With a type picked but no content, the submit button stays disabled.
        assertFalse(submit.isEnabled());
        // Spaces alone enable the button but are refused with a toast, so the emptiness check
        // looks at the text without its spaces.
        content.setText("   ");
        submit.performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("视频加载太慢");
        submit.performClick();
        AppTest.until("sent", feedback::isFinishing);
        JsonObject sent = StubServer.feedbacks().get(before);
        assertEquals("视频加载太慢", sent.get("content").getAsString());
        // Choosing rb2 sends type 3.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals(before + 1, StubServer.feedbacks().size());
    }

    @Test
    public void coinsListedWithTheirTotal() {
        AppTest.signIn("13900008124");
        CoinActivity coins = open(CoinActivity.class);
        RecyclerView list = coins.findViewById(R.id.recycler);
        // A new learner has exactly one coin record, and the total of 10 shown below goes with
        // that record.
        AppTest.until("the coins", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("10", ((TextView) coins.findViewById(R.id.tv_coin)).getText().toString());
        assertTrue(AppTest.texts(list).contains("注册奖励"));
        assertEquals(View.GONE, coins.findViewById(R.id.empty_layout).getVisibility());
    }
}
