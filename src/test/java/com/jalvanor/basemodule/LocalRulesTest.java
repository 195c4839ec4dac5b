/*
 * Checks two local stores without any server: UserHelper's login state stored in shared
 * preferences, and the cache size the Room download DAO reports. The DAO work runs on a second
 * thread and its results are returned in one array to be asserted on the test thread.
 */
package com.jalvanor.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalvanor.basemodule.polyv.download.VideoDownloadDao;
import com.jalvanor.basemodule.polyv.download.VideoDownloadDataBase;
import com.jalvanor.basemodule.polyv.download.VideoDownloadInfo;
import com.jalvanor.basemodule.utils.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** The local rules that sign-in and settings rest on: the stored login, and the video cache's size. */
@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {

    @Test
    public void loginStateFollowsTheStoredToken() {
        Context context = RuntimeEnvironment.getApplication();
        UserHelper helper = UserHelper.Companion.getInstance(context);
        // Starts signed out, so a login stored by an earlier test cannot leak into this one.
        helper.exit();
        assertTrue(helper.isNotLogin());

        helper.token("token-1");
        helper.uid("42");
        helper.nickname("learner");
        // Blanking the in-memory token and uid means that the login and uid checks below can only
        // pass using the stored values.
        helper.setToken("");
        helper.setUid("");
        assertTrue("the token is read back from storage", helper.isLogin());
        assertEquals("42", helper.uid());
        assertEquals("learner", helper.nickname());

        helper.exit();
        assertFalse(helper.isLogin());
        // After exit the stored token is the empty string, not missing, so the null default would
        // show up here.
        assertEquals("", helper.getContext().getSharedPreferences(UserHelper.Companion.getUSER_INFO(), Context.MODE_PRIVATE)
                .getString("token", null));
    }

    @Test
    public void videoCacheSizeIsTheSumOfTheCachedFiles() throws Exception {
        VideoDownloadDao dao = VideoDownloadDataBase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .downloadVideoDao();
        // Room refuses the main thread, as the app's callers do their work off it.
        long[] sizes = Executors.newSingleThreadExecutor().submit(() -> {
            // With nothing cached, the size must be 0.
            long empty = dao.getCacheSize().blockingGet();
            dao.insertDownloadVideo(new VideoDownloadInfo("v1", "a", "60", 100, 0, 0, 0, 0));
            // the same video cached again keeps one record
            dao.insertDownloadVideo(new VideoDownloadInfo("v1", "a", "60", 100, 0, 0, 0, 0));
            // The sizes add up to 100 + 250 = 350 only if the second v1 did not add another row.
            dao.insertDownloadVideo(new VideoDownloadInfo("v2", "b", "60", 250, 0, 0, 0, 0));
            long both = dao.getCacheSize().blockingGet();
            // Deleting v1 takes away its 100 and leaves 250.
            dao.delete("v1");
            return new long[]{empty, both, dao.getCacheSize().blockingGet()};
        }).get();
        // Any failure inside the task reaches the test as an ExecutionException from get(), before
        // these checks run.
        assertEquals(0L, sizes[0]);
        assertEquals(350L, sizes[1]);
        assertEquals(250L, sizes[2]);
    }
}
