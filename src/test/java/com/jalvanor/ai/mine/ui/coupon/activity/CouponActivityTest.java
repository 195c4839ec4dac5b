/*
 * The first test signs in, clicks each of the three tabs in turn, records the texts of the list
 * that is shown and compares them with the full expected strings. The second test binds
 * CouponAdapter rows directly to check that a holder moved from a discount coupon to an amount
 * coupon draws the amount layout again.
 */
package com.jalvanor.ai.mine.ui.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.mine.model.CouponBean;
import com.jalvanor.ai.mine.ui.coupon.adapter.CouponAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** My coupons: each of the three tabs lists the learner's coupons in that state. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void tabsShowCouponsByState() {
        AppTest.signIn("13900009105");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        String[] shown = new String[3];
        for (int tab = 0; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            RecyclerView list = null;
            // The list is taken from the fragment whose user-visible hint is set. If several have
            // it, the last one wins, and if none has it, the wait below fails with a
            // NullPointerException.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint()) list = f.getView().findViewById(R.id.recycler);
            }
            // This copy is effectively final, so the lambda passed to until can use it.
            RecyclerView rows = list;
            AppTest.until("coupons", () -> rows.getChildCount() > 0);
            shown[tab] = AppTest.texts(rows);
        }
        // The usable tab holds two coupons: an amount coupon of 20 and an 8.5 discount. Each text
        // ends with a newline, and the date range keeps its spaces.
        assertEquals("¥\n20\n满减券\n全部课程\n2024.01.01 -2099.12.31 \n立即使用\n8.5折\n折扣券\n全部课程\n2024.01.01 -2099.12.31 \n立即使用\n", shown[0]);
        assertEquals("¥\n10\n满减券\n全部课程\n2024.01.01 -2099.12.31 \n已使用\n", shown[1]);
        // The expired coupon's dates lie entirely before the usable ones.
        assertEquals("¥\n30\n满减券\n全部课程\n2020.01.01 -2020.12.31 \n已过期\n", shown[2]);
        activity.findViewById(R.id.iv_desc).performClick();
        assertTrue("the coupon rules dialog", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecycledRowShowsTheCurrencyFlagAgain() {
        List<CouponBean> coupons = new ArrayList<>();
        // The discount coupon carries 0 in the int slot and 8.5f in the float slot, and the amount
        // coupon below carries 20 and 0f.
        coupons.add(new CouponBean(1, "全部课程", "折扣券", 0, 8.5f, "2024.01.01", "2099.12.31", 0));
        coupons.add(new CouponBean(2, "全部课程", "满减券", 20, 0f, "2024.01.01", "2099.12.31", 0));
        CouponAdapter adapter = new CouponAdapter(coupons, "usable");
        var row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        assertTrue(AppTest.texts(row.itemView).startsWith("8.5折\n折扣券\n"));
        // The same holder is rebound, so binding the amount row must turn the ¥ sign back on after
        // the discount row cleared it.
        adapter.bindViewHolder(row, 1);
        assertTrue(AppTest.texts(row.itemView).startsWith("¥\n20\n满减券\n"));
    }
}
