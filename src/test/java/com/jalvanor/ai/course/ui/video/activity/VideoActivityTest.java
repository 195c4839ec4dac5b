/*
 * Plays video lesson 3001 in VideoActivity from the mobile-data prompt to its end, turns the
 * screen to landscape and back, then continues to content 3002. The test drives PolyvVideoView
 * itself and idles the main looper, so playback and the end of the video happen on Robolectric's
 * clock. The server then confirms that the next content is open to the learner.
 */
package com.jalvanor.ai.course.ui.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.course.LessonSteps;
import com.jalvanor.ai.course.ui.python.activity.PythonActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @BeforeClass
    public static void server() {
        AppTest.server();
    }

    @Test
    public void videoLessonPlaysToTheEndAndContinuesToTheNextLesson() {
        LessonSteps.learnerOf101("13900007701");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("contentId", 3001);
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity a = screen.get();
        TextView title = a.findViewById(R.id.tv_title);
        AppTest.until("the lesson", () -> title.getText().length() > 0);
        assertEquals("认识Python", title.getText().toString());
        // The coin price comes with the lesson info, here 1.
        assertEquals("1学币", ((TextView) a.findViewById(R.id.tv_coin)).getText().toString());

        // On mobile data the player asks first; the learner agrees to play.
        assertEquals(View.VISIBLE, a.findViewById(R.id.flow_play_layout).getVisibility());
        a.findViewById(R.id.flow_play_button).performClick();
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        // Playback starts from work queued on the main looper, so the looper is idled before the
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(PolyvVideoView.DURATION, video.getDuration());

        // Turned to landscape, the video fills the screen: the back button and its word step aside, and come back.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        assertFalse(AppTest.texts(a.findViewById(android.R.id.content)).contains("返回"));
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange();
        assertTrue(AppTest.texts(a.findViewById(android.R.id.content)).contains("返回"));

        video.seekTo(PolyvVideoView.DURATION - 1000);
        // Seeking to one second before the end and advancing the clock by 1.1 seconds passes the
        // end by 100 ms. The player reaches its completed state and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(video.isCompletedState());
        assertFalse(video.isPlaying());

        a.findViewById(R.id.tv_continue).performClick();
        AppTest.until("the next lesson", a::isFinishing);
        PythonActivity next = AppTest.next(PythonActivity.class);
        // The next lesson is started with content 3002, following 3001.
        assertEquals(3002, next.getIntent().getIntExtra("contentId", 0));
        // Code 0 on the study-content request shows that 3002 is now open to this learner; the
        // message names the case if it fails.
        assertEquals("3002 unlocked", 0, AppTest.get("api/v1/study_content/0/3002").get("code").getAsInt());
    }
}
