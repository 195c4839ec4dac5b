/*
 * Follows the purchase of paid course 102 from its sales page into PayActivity and through its
 * Alipay and WeChat routes. payFor102 signs in a fresh mobile, taps buy and builds PayActivity
 * from the intent the sales page started. It returns the controller so a test can pause and resume
 * the screen. It waits for the coupon hint because coupons load after the screen opens.
 * unpaidOrder reads the first entry of the type=1 order list, which the tests compare with what
 * reached the billing SDK classes.
 */
package com.jalvanor.ai.course.ui.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.ui.course.activity.CourseDescActivity;
import com.jalvanor.stub.server.StubServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying the paid course 102: its sales page opens PayActivity, which orders, fetches pay info and hands it to billing. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static ActivityController<PayActivity> payFor102(String mobile) {
        AppTest.signIn(mobile);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDescActivity.class).putExtra("courseId", 102);
        TextView buy = Robolectric.buildActivity(CourseDescActivity.class, i).setup().get().findViewById(R.id.tv_buy_continue);
        AppTest.until("course info", () -> buy.getText().length() > 0);
        buy.performClick();
        // Robolectric does not launch started activities, so the intent is taken from the
        // application's queue and built by hand with its extras intact.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, pay).setup();
        TextView hint = c.get().findViewById(R.id.tv_coupon_hint);
        AppTest.until("coupons", () -> hint.getText().toString().equals("请选择优惠券"));
        return c;
    }

    private static JsonObject unpaidOrder() {
        return AppTest.get("api/v1/order?page=1&pageSize=20&type=1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void couponLowersThePriceAndBillingLeavesTheOrderUnpaid() {
        PayActivity pay = payFor102("13900009102").get();
        String shown = AppTest.texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("SQL数据分析\n") && shown.contains("99.0\n") && shown.contains("支付剩余时间 1"));
        pay.findViewById(R.id.ll_coupon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.recycler);
        // Two coupon rows load into the dialog; the first offers a cut of 20.
        AppTest.until("coupon rows", () -> coupons.getChildCount() == 2);
        View cut20 = coupons.getChildAt(0);
        assertEquals("20", ((TextView) cut20.findViewById(R.id.tv_price)).getText().toString());
        cut20.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("-20", ((TextView) pay.findViewById(R.id.tv_coupon_hint)).getText().toString());
        pay.findViewById(R.id.ll_ali_pay).performClick();
        pay.findViewById(R.id.rl_btn).performClick();
        AppTest.until("billing answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = unpaidOrder();
        // The 99.0 price minus the 20 coupon gives the 79 stored on the order. payment_method 1
        // follows the tap on ll_ali_pay above.
        assertEquals(79f, order.get("payment_price").getAsFloat(), 0);
        assertEquals(1, order.get("payment_method").getAsInt());
        // The order number handed to PayTask ties the billing call to this order.
        assertTrue(PayTask.lastOrderInfo.contains(order.get("order_no").getAsString()));
        // The server's check answers -1 because billing never completed, and the pay screen stays
        // open for another attempt.
        assertEquals(-1, AppTest.get("api/v1/order/" + order.get("id").getAsInt() + "?op=check").get("code").getAsInt());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidOrderIsCheckedAndUnlocksTheCourse() {
        ActivityController<PayActivity> c = payFor102("13900009103");
        // lastReq is cleared so the wait below only sees this payment's request, and error code 0
        // is queued as the next WeChat answer.
        IWXAPI.lastReq = null;
        IWXAPI.setNextErrCodeForTest(0);
        c.get().findViewById(R.id.rl_btn).performClick();
        AppTest.until("WeChat request", () -> IWXAPI.lastReq != null);
        JsonObject order = unpaidOrder();
        // No payment option was tapped, yet the request reached IWXAPI; its prepay id is "wx"
        // followed by the order number.
        assertEquals("wx" + order.get("order_no").getAsString(), IWXAPI.lastReq.prepayId);
        StubServer.markPaid(order.get("id").getAsInt());
        // Pausing and resuming the screen, as on return from the payment app, makes it check the
        // order, which the server now reports as paid.
        c.pause().resume();
        AppTest.until("order check", () -> c.get().isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes with RESULT_OK, and the server lists course 102 as bought.
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertTrue(AppTest.get("api/v1/course/0/102").getAsJsonObject("data").get("is_bought").getAsBoolean());
    }
}
