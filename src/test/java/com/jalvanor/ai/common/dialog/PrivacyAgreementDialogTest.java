package com.jalvanor.ai.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalvanor.ai.R;
import com.jalvanor.ai.common.activity.PrivacyActivity;
import com.jalvanor.ai.login.ui.activity.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The privacy agreement dialog's four buttons, and the protocol page each of them opens. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {

    private final PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

    private Dialog show() {
        PrivacyAgreementDialog.INSTANCE.show(activity);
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
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        dialog = show();
        dialog.findViewById(R.id.btn_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyAndServiceButtonsOpenTheProtocolPages() {
        Dialog dialog = show();
        dialog.findViewById(R.id.btn_serve).performClick();
        assertEquals("隐私政策", protocolTitle(shadowOf(activity).getNextStartedActivity()));
        dialog.findViewById(R.id.btn_privacy).performClick();
        // as written, the privacy button opens the service page and the page without a type
        Set<String> titles = new HashSet<>(Arrays.asList(protocolTitle(shadowOf(activity).getNextStartedActivity()),
                protocolTitle(shadowOf(activity).getNextStartedActivity())));
        assertEquals(new HashSet<>(Arrays.asList("服务协议", "隐私政策")), titles);
        assertTrue(dialog.isShowing());
    }
}
