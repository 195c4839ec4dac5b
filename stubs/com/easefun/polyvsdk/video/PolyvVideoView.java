// Stand-in for the Polyv video SDK (not served here): a player that renders nothing. Every vid lasts DURATION ms;
// it prepares on the next main-looper turn, then plays in real (looper) time, and completes at the end; seekTo moves it.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.*;

public class PolyvVideoView extends FrameLayout {
    public static final int DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    private String vid;
    private int bitrate;
    private boolean prepared, playing, completed, local, gestures;
    private int pos;
    private long since;
    private int gesture;
    private String priorityMode = "video";
    private View indicator;
    private IPolyvOnPreparedListener2 onPrepared = () -> {};
    private IPolyvOnPlayPauseListener onPlayPause;
    private IPolyvOnChangeModeListener onChangeMode = m -> {};
    private IPolyvOnGestureClickListener onClick = (a, b) -> {};
    private IPolyvOnGestureDoubleClickListener onDoubleClick = () -> {};
    private IPolyvOnGestureLeftUpListener onLeftUp = (a, b) -> {};
    private IPolyvOnGestureLeftDownListener onLeftDown = (a, b) -> {};
    private IPolyvOnGestureRightUpListener onRightUp = (a, b) -> {};
    private IPolyvOnGestureRightDownListener onRightDown = (a, b) -> {};
    private IPolyvOnGestureSwipeLeftListener onSwipeLeft = (a, b, c) -> {};
    private IPolyvOnGestureSwipeRightListener onSwipeRight = (a, b, c) -> {};

    private final Runnable end = () -> {
        pos = DURATION;
        playing = false;
        completed = true;
        if (onPlayPause != null) onPlayPause.onCompletion();
    };

    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onClick.callback(true, false);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleClick.callback();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (gesture == 0)
                gesture = Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? 1 : 2) : (e2.getX() < getWidth() / 2f ? 3 : 5) + (dy > 0 ? 0 : 1);
            fire(false);
            return true;
        }
    });

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void fire(boolean up) {
        switch (gesture) {
            case 1: onSwipeLeft.callback(!up, up ? 0 : 1, up); break;
            case 2: onSwipeRight.callback(!up, up ? 0 : 1, up); break;
            case 3: onLeftUp.callback(!up, up); break;
            case 4: onLeftDown.callback(!up, up); break;
            case 5: onRightUp.callback(!up, up); break;
            case 6: onRightDown.callback(!up, up); break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!gestures) return super.onTouchEvent(ev);
        detector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && gesture != 0) {
            fire(true);
            gesture = 0;
        }
        return true;
    }

    /**
     * mustFromLocal is ignored: the vid loads whether or not a download exists, and local only
     * records whether one does, where the SDK would play nothing but a downloaded copy.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        this.vid = vid;
        this.bitrate = bitrate;
        load(0);
    }

    public void setVidWithStudentId(String vid, int bitrate, boolean mustFromLocal, String studentId) {
        setVid(vid, bitrate, mustFromLocal);
    }

    /**
     * The route number is ignored, where the SDK switches playback line; the vid reloads from the
     * current position, so the prepared listener fires again and play restarts even if it was
     * paused.
     */
    public void changeRoute(int route) {
        if (vid != null) load(getCurrentPosition());
    }

    private void load(int from) {
        release();
        if (indicator != null) indicator.setVisibility(VISIBLE);
        handler.post(() -> {
            if (indicator != null) indicator.setVisibility(GONE);
            local = PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo();
            prepared = true;
            pos = from;
            onChangeMode.onChangeMode(priorityMode);
            onPrepared.onPrepared();
            start();
        });
    }

    private void run(boolean play) {
        pos = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        playing = play;
        handler.removeCallbacks(end);
        // Completion is timed only from the clock, so resuming at 45000 ms posts end after 15000
        // ms; there is no buffering or stall as with the SDK's stream.
        if (play) handler.postDelayed(end, DURATION - pos);
    }

    public void start() {
        if (!prepared || playing) return;
        if (completed && pos >= DURATION) pos = 0;
        completed = false;
        run(true);
        if (onPlayPause != null) onPlayPause.onPlay();
    }

    public void pause(boolean abandonFocus) {
        if (!playing) return;
        run(false);
        if (onPlayPause != null) onPlayPause.onPause();
    }

    public void seekTo(int ms) {
        if (!prepared) return;
        pos = Math.max(0, Math.min(ms, DURATION));
        since = SystemClock.uptimeMillis();
        if (playing) run(true);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = completed = false;
        pos = 0;
    }

    public void destroy() {
        release();
    }

    public boolean onActivityStop() {
        boolean was = playing;
        pause(false);
        return was;
    }

    public void onActivityResume() {
        start();
    }

    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public int getCurrentPosition() {
        return playing ? (int) Math.min(DURATION, pos + SystemClock.uptimeMillis() - since) : pos;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    /**
     * Always false since this player never fails; the SDK sets it when playback ended through an
     * error.
     */
    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean isLocalPlay() {
        return local;
    }

    public void setPriorityMode(String mode) {
        priorityMode = mode;
    }

    public String getPriorityMode() {
        return priorityMode;
    }

    public int getVolume() {
        return Math.round(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void setVolume(int volume) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100f), 0);
    }

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b >= 0 ? Math.round(b * 100) : Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public void disableScreenCAP(Activity activity, boolean disable) {
        activity.getWindow().setFlags(disable ? WindowManager.LayoutParams.FLAG_SECURE : 0, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.videoView = this;
    }

    public void setPlayerBufferingIndicator(View view) {
        indicator = view;
    }

    public void setNeedGestureDetector(boolean need) {
        gestures = need;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPrepared = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPause = l;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener l) {
        onChangeMode = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onClick = l;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener l) {
        onDoubleClick = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onLeftUp = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onLeftDown = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onRightUp = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onRightDown = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onSwipeLeft = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onSwipeRight = l;
    }

    // No ads, teasers, questions, subtitles, marquee, preload, timeouts, errors or info events in this stand-in.
    public void setAuxiliaryVideoView(View view) {}
    public void setOpenPreload(boolean open, int seconds) {}
    public void setOpenMarquee(boolean open) {}
    public void setOpenAd(boolean open) {}
    public void setOpenTeaser(boolean open) {}
    public void setOpenQuestion(boolean open) {}
    public void setOpenSRT(boolean open) {}
    public void setAutoContinue(boolean auto) {}
    public void setSeekType(int type) {}
    public void setLoadTimeoutSecond(boolean open, int seconds) {}
    public void setBufferTimeoutSecond(boolean open, int seconds) {}
    public void setOnInfoListener(IPolyvOnInfoListener2 l) {}
    public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener l) {}
    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {}
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {}
}
