/*
 * Makes one unpaid order through CourseViewModel.createOrder and watches it on the server through
 * orders. It then checks the row in OrderActivity, opens its details and cancels it from the row.
 * Afterwards it checks the empty state of the second tab and the way back to MainActivity.
 * shownTab finds the page of the selected tab through the user-visible hint.
 */
package com.jalvanor.ai.mine.ui.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.MainActivity;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.viewModel.CourseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My orders: an unpaid order listed under 待支付 opens its details and is cancelled from its row; an empty tab leads back to the courses. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    private static JsonArray orders(int type) {
        // Asks the server for page 1, with up to 20 orders, of the given order type.
        return AppTest.get("api/v1/order?page=1&pageSize=20&type=" + type).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static View shownTab(OrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return f.getView();
        }
        // Reaching this line means no fragment has a user-visible hint set.
        throw new AssertionError("no tab shown");
    }

    @Test
    public void cancelledOrderLeavesTheList() {
        AppTest.signIn("13900009104");
        // The order is made outside any screen, so the test waits until the server lists it as an
        // unpaid order.
        new CourseViewModel().createOrder(102, 0, 0);
        AppTest.until("order made", () -> orders(1).size() == 1);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = shownTab(activity).findViewById(R.id.recycler);
        AppTest.until("rows", () -> list.getChildCount() == 1);
        String row = AppTest.texts(list);
        // The row text is used as the failure message, so a failing check shows what was drawn.
        assertTrue(row, row.contains("SQL数据分析\n") && row.contains("剩余支付时间：") && row.contains("取消订单\n立即支付"));
        list.getChildAt(0).performClick();
        // Tapping the row opens OrderInfoActivity, which shows the status, the course and the
        // price 99.0.
        String info = AppTest.texts(AppTest.next(OrderInfoActivity.class).getWindow().getDecorView());
        assertTrue(info, info.contains("待支付\n") && info.contains("SQL数据分析\n") && info.contains("99.0\n"));
        list.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        AppTest.until("row gone", () -> list.getChildCount() == 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(1).size());
        // After cancelling, the order appears first in the type-3 list, with status 3.
        assertEquals(3, orders(3).get(0).getAsJsonObject().get("status").getAsInt());

        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        View paid = shownTab(activity);
        AppTest.until("empty tab", () -> paid.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // The empty tab's course button starts MainActivity and finishes OrderActivity.
        paid.findViewById(R.id.tv_course).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
