/*
 * Robolectric tests of the app's start. launch builds the activity named by the package's launcher
 * intent, and each test goes from it to MainActivity. There they check the four tab labels and
 * that the home tab's data and courses arrive from StubServer. The first-visit test pages through
 * the guide and taps start. The later-visit test first marks both first-visit flags as seen, so
 * the splash shows and finishes by itself with no agreement dialog.
 */
package com.jalvanor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalvanor.basemodule.utils.GuideUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher leads through the guide pages (first visit) or the splash (later) to the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        // Calling the empty method loads AppTest, whose static initializer starts StubServer once
        // per JVM before any activity builds Retrofit.
        AppTest.server();
    }

    /** Starts the manifest's launcher activity as the home screen would. */
    static GuideActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the assert below
        // fails if the launcher stops being GuideActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
    }

    static void assertHomeWithItsData(MainActivity main) {
        // The root view holds the bottom tabs, so the texts of the whole window are searched for
        // each label.
        String tabs = AppTest.texts(main.findViewById(R.id.tv_home).getRootView());
        for (String tab : new String[]{"首页", "图谱", "学习", "我的"}) assertTrue(tabs, tabs.contains(tab));
        View home = main.findViewById(R.id.fl_container);
        AppTest.until("the home data", () -> AppTest.texts(home).contains("编程入门"));
        AppTest.until("the home tab's courses", () -> AppTest.texts(home).contains("Python入门"));
    }

    @Test
    public void firstVisitGoesThroughTheGuidePages() {
        GuideActivity guide = launch();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl_vp).getVisibility());
        ViewPager pages = guide.findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());
        // Pages 1 to 3 are visited in turn, idling the main looper after each change so it settles
        // before the next.
        for (int page = 1; page < 4; page++) {
            pages.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        guide.findViewById(R.id.tv_start).performClick();
        assertTrue(guide.isFinishing());
        assertHomeWithItsData(AppTest.next(MainActivity.class));
        // Once the guide is done, getFirstVisitGuide reads false; the later-visit test reaches the
        // same state through setFirstVisitGuide.
        assertTrue("the guide shows once", !GuideUtil.INSTANCE.getFirstVisitGuide(guide));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertTrue(AppTest.texts(agreement.getWindow().getDecorView()).contains("用户协议和隐私政策"));
        assertTrue("the agreement shows once", !GuideUtil.INSTANCE.getFirstVisitAgreement(guide));
    }

    @Test
    public void laterVisitShowsTheSplashForASecond() {
        // Sets both flags a first visit would leave behind, so launch shows the splash panel
        // instead of the guide pages.
        GuideUtil.INSTANCE.setFirstVisitGuide(RuntimeEnvironment.getApplication());
        GuideUtil.INSTANCE.setFirstVisitAgreement(RuntimeEnvironment.getApplication());
        GuideActivity guide = launch();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_splash).getVisibility());
        AppTest.until("the splash to end", guide::isFinishing);
        assertHomeWithItsData(AppTest.next(MainActivity.class));
        // Robolectric gives each test a fresh environment, so a null latest dialog means this
        // start showed none.
        assertNull("no agreement on a later start", ShadowDialog.getLatestDialog());
    }
}
