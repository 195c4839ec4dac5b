/*
 * Shows PrivacyAgreementDialog over a PrivacyActivity and taps its buttons as a user would. Agree
 * and cancel each close the dialog without starting a screen. The service and privacy links each
 * start exactly one ProtocolActivity and leave the dialog open. Each page's title is read by
 * building that activity from the started intent.
 */
package com.jalvanor.ai.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.common.activity.PrivacyActivity;
import com.jalvanor.ai.login.ui.activity.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The privacy agreement dialog's four buttons, and the protocol page each of them opens. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly set-up
     * activity.
     */
    private final PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

    private Dialog show() {
        PrivacyAgreementDialog.INSTANCE.show(activity);
        // getLatestDialog returns the dialog just shown, so a second show() after a close is read
        // again rather than reused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String protocolTitle(Intent intent) {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void agreeAndCancelCloseTheDialog() {
        Dialog dialog = show();
        AppTest.tap(dialog.findViewById(R.id.btn_agree));
        assertFalse(dialog.isShowing());
        dialog = show();
        AppTest.tap(dialog.findViewById(R.id.btn_cancle));
        assertFalse(dialog.isShowing());
        // Neither button started anything: the activity's queue of started intents is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachLinkOpensItsOwnPageOnce() {
        Dialog dialog = show();
        AppTest.tap(dialog.findViewById(R.id.btn_serve));
        assertEquals("服务协议", protocolTitle(shadowOf(activity).getNextStartedActivity()));
        // A null second read proves the tap started one screen, not two.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppTest.tap(dialog.findViewById(R.id.btn_privacy));
        assertEquals("隐私政策", protocolTitle(shadowOf(activity).getNextStartedActivity()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Following a link leaves the dialog up, unlike agree and cancel.
        assertTrue(dialog.isShowing());
    }
}
