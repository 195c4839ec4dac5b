/*
 * Control bar laid over the video view: a row of labels and a seek bar built in code, refreshed by
 * update from the player's playing state, position and duration. A self-reposting tick runs update
 * every second while the bar is shown. show restarts the tick, hide and pause stop it, and resume
 * restarts it only if the bar is visible. The lock toggle disables the play, seek and screen
 * controls but not itself. Orientation changes also resize the parent registered through
 * initConfig, and play over mobile data waits for the user's consent through the network
 * detection.
 */
package com.jalvanor.basemodule.polyv

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.easefun.polyvsdk.video.PolyvBaseMediaController

/**
 * Bottom bar over the video: play/pause, time, seek bar, lock, full screen. While shown and resumed it follows
 * the player once a second.
 */
class PolyvPlayerMediaController(context: Context, attrs: AttributeSet?) : PolyvBaseMediaController(context, attrs) {
    var isLocked = false
        private set
    /**
     * Whether the bar counts as shown depends on visibility alone.
     */
    val isShowing: Boolean get() = visibility == VISIBLE
    private val play = polyvLabel(context)
    private val time = polyvLabel(context)
    private val seek = SeekBar(context)
    private val lock = polyvLabel(context)
    private val screen = polyvLabel(context)
    private var parentLayout: ViewGroup? = null
    private var networkDetection: PolyvNetworkDetection? = null
    private var flowLayout: View? = null
    private var cancelFlowButton: View? = null
    /**
     * Posts itself again after each run, so once posted it repeats every 1000 ms until
     * removeCallbacks stops it.
     */
    private val tick: Runnable = object : Runnable {
        override fun run() {
            update()
            postDelayed(this, 1000)
        }
    }

    init {
        visibility = GONE
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setBackgroundColor(0x88000000.toInt())
        bar.addView(play)
        bar.addView(time)
        // Zero width with weight 1 lets the seek bar take all the space the labels leave.
        bar.addView(seek, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(lock)
        bar.addView(screen)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        play.setOnClickListener { playOrPause() }
        lock.setOnClickListener {
            isLocked = !isLocked
            update()
        }
        // The target is chosen from the current configuration, so the button works whichever way
        // the screen was turned.
        screen.setOnClickListener { if (PolyvScreenUtils.isLandscape(context)) changeToPortrait() else changeToLandscape() }
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks only when the finger lifts, not on every progress change, so dragging
                // doesn't send a stream of seeks.
                videoView.seekTo(seekBar.progress)
                // If playback had completed, start is called so that playback resumes from the new
                // position.
                if (videoView.isCompletedState) videoView.start()
            }
        })
    }

    private fun update() {
        // Before a video view is attached there is nothing to read, so the refresh is skipped.
        val v = videoView ?: return
        play.text = if (v.isPlaying) "暂停" else "播放"
        time.text = "${polyvTime(v.currentPosition)}/${polyvTime(v.duration)}"
        // Max is set before progress so the progress is not clamped to an older, shorter duration.
        // Moving from a 60 000 ms video to a 300 000 ms one, setting 120 000 first would clamp it
        // to 60 000.
        seek.max = v.duration
        seek.progress = v.currentPosition
        lock.text = if (isLocked) "解锁" else "锁定"
        // The lock label itself stays enabled, so the user can always unlock.
        play.isEnabled = !isLocked
        seek.isEnabled = !isLocked
        screen.isEnabled = !isLocked
    }

    /**
     * Without this layout, orientation changes only switch the activity orientation and the label,
     * and the height stays as it is.
     */
    fun initConfig(parentLayout: ViewGroup) {
        this.parentLayout = parentLayout
    }

    fun setAudioCoverView(coverView: PolyvPlayerAudioCoverView) {
        // The cover hides the video view in audio mode, so taps on it toggle the controller instead.
        coverView.setOnClickListener { if (isShowing) hide() else show() }
    }

    /**
     * Keeps the detection, the prompt layout and its cancel button, which playOrPause shows when
     * play over mobile data still needs consent.
     */
    fun setPolyvNetworkDetetion(networkDetection: PolyvNetworkDetection, flowLayout: LinearLayout, flowButton: View, cancelFlowButton: View, fileType: Int) {
        this.networkDetection = networkDetection
        this.flowLayout = flowLayout
        this.cancelFlowButton = cancelFlowButton
    }

    /**
     * The controller's context has to be an Activity, otherwise the cast throws.
     */
    private fun orientation(orientation: Int, height: Int, label: String) {
        (context as Activity).requestedOrientation = orientation
        parentLayout?.let {
            it.layoutParams.height = height
            it.requestLayout()
        }
        screen.text = label
    }

    fun changeToLandscape() = orientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ViewGroup.LayoutParams.MATCH_PARENT, "竖屏")

    /**
     * Portrait uses the 16:9 height from PolyvScreenUtils, which stays 0 until generateHeight16_9
     * has run.
     */
    fun changeToPortrait() = orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, PolyvScreenUtils.height16_9, "全屏")

    fun preparedView() {
        update()
        show()
    }

    fun resetView() = update()

    fun show() {
        visibility = VISIBLE
        // Removing before posting keeps a single tick chain even when show is called several
        // times.
        removeCallbacks(tick)
        post(tick)
    }

    fun hide() {
        visibility = GONE
        removeCallbacks(tick)
    }

    fun hideTickTips() {
        // This player shows no tick tips on its seek bar.
    }

    /**
     * Over mobile data not yet allowed, online play asks first (flow prompt with its cancel button).
     */
    fun playOrPause() {
        val v = videoView
        val network = networkDetection
        // Pausing is never gated; only starting is.
        if (v.isPlaying) {
            v.pause(false)
        } else if (network != null && network.isMobileType && !network.isAllowMobile && !v.isLocalPlay) {
            // Nothing starts here. The video stays paused until play is asked for again once
            // allowMobile has been called.
            flowLayout?.visibility = VISIBLE
            cancelFlowButton?.visibility = VISIBLE
        } else {
            v.start()
        }
        // Refreshed at once so the play label matches the new state without waiting for the next
        // tick.
        update()
    }

    fun resume() {
        // Restarts the tick only for a visible bar, so a hidden controller stays idle after
        // resume.
        if (isShowing) show()
    }

    fun pause() {
        // Stops the refresh without changing visibility, so resume can pick it up again.
        removeCallbacks(tick)
    }

    fun disable() = hide()
}
