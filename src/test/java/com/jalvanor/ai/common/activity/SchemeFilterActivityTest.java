package com.jalvanor.ai.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A jalvanor://app link opens SchemeFilterActivity, which hands it to ARouter and closes. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    @Test
    public void deepLinkIsHandedToARouterAndScreenCloses() {
        List<String> warnings = new ArrayList<>();
        // ARouter logs a warning when no route matches, so capturing its warnings shows the link
        // reached the router.
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                warnings.add(message);
            }
        });
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalvanor://app/course/detail?id=7"));
        // Resolving through the package manager proves the manifest's intent filter, not just the
        // activity class, takes the link.
        assertEquals(SchemeFilterActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SchemeFilterActivity activity = Robolectric.buildActivity(SchemeFilterActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        // The expected warning names the path and its group, course, which ARouter takes from the
        // path's first segment.
        assertTrue(warnings.toString(),
                warnings.contains("ARouter::There is no route match the path [/course/detail], in group [course]"));
    }
}
