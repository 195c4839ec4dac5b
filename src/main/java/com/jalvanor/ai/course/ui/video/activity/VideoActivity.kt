/*
 * A screen that plays one course video or audio item with the Polyv player, reports learning time,
 * and can queue the item for offline caching. In the usual path, jumpTo passes only a content id,
 * getData asks CourseViewModel for that content, and the courseStudyContent observer fills the
 * header and calls play with the returned video id. When the onlyVideo extra is true, play runs
 * straight away on the vid from the intent and no content is fetched. The fields polyvVid,
 * bitrate, isMustFromLocal and fileType are shared state: play rewrites the first three on each
 * call, and the retry, route, mobile-data and network callbacks replay from them. initPolyv must
 * run before play because it creates networkDetection and flowButtonOnClickListener, which play
 * reads.
 */
package com.jalvanor.ai.course.ui.video.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.easefun.polyvsdk.PolyvSDKUtil
import com.easefun.polyvsdk.video.PolyvVideoUtil
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.jalvanor.Common
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BaseShareActivity
import com.jalvanor.ai.course.model.CourseStudyContent
import com.jalvanor.ai.course.ui.test.dialog.FeedbackDialog
import com.jalvanor.ai.course.util.ContentJump
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.polyv.PlayMode
import com.jalvanor.basemodule.polyv.PolyvLoadingLayout
import com.jalvanor.basemodule.polyv.PolyvNetworkDetection
import com.jalvanor.basemodule.polyv.PolyvPlayerAudioCoverView
import com.jalvanor.basemodule.polyv.PolyvPlayerLightView
import com.jalvanor.basemodule.polyv.PolyvPlayerMediaController
import com.jalvanor.basemodule.polyv.PolyvPlayerPlayErrorView
import com.jalvanor.basemodule.polyv.PolyvPlayerPlayRouteView
import com.jalvanor.basemodule.polyv.PolyvPlayerPreviewView
import com.jalvanor.basemodule.polyv.PolyvPlayerProgressView
import com.jalvanor.basemodule.polyv.PolyvPlayerVolumeView
import com.jalvanor.basemodule.polyv.PolyvScreenUtils
import com.jalvanor.basemodule.polyv.download.VideoDownloadDataBase
import com.jalvanor.basemodule.polyv.download.VideoDownloadInfo
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.toast
import com.jalvanor.basemodule.utils.UserHelper
import com.orhanobut.logger.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class VideoActivity : BaseShareActivity() {

    private val TAG = "VideoActivity"

    private var polyvVid: String = ""
    private var vid: String = ""
    /**
     * Bitrate for the next play or download, taken from the intent in initPolyv and overwritten by
     * every play call; startDownloadVideo reads it as its first rate to try.
     */
    private var bitrate = PolyvBitRate.ziDong.num
    /**
     * Target position in milliseconds for a horizontal swipe seek. 0 means no swipe is in
     * progress, so the next swipe callback starts again from the player's current position. -1
     * marks a left swipe that went past the start, which keeps the value non-zero while the drag
     * goes on.
     */
    private var fastForwardPos: Int = 0
    private var getVideoAndPlay = true
    /**
     * What onActivityStop returned in onPause; onResume calls onActivityResume only when this is
     * true.
     */
    private var isPlay: Boolean = false
    private var isBackgroundPlay: Boolean = false
    var startNow = false
    /**
     * Passed to setVid and setVidWithStudentId on each play; set from the intent and rewritten by
     * every play call.
     */
    private var isMustFromLocal: Boolean = false
    /**
     * Read once in onCreate: when true, the content request is skipped and the intent's vid is
     * played directly.
     */
    private var onlyVideo = false
    /**
     * 0 selects video priority mode in play, 1 selects audio, and other values leave the player's
     * mode as it is. It also picks which local files count as playable on mobile data, and it goes
     * to the downloader.
     */
    private var fileType = 0
    /**
     * The content item from the last successful response, or null before one arrives. showFeedback
     * and the content-finished observer both do nothing while it is null.
     */
    var mContentData: CourseStudyContent? = null

    /**
     * Read lazily from the intent; 0 when the extra is missing, as with newIntent, which never
     * puts it.
     */
    val contentId by lazy { intent.getIntExtra("contentId", 0) }

    /**
     * Activity-scoped ViewModel shared by the request methods, the LiveData observers, the
     * duration timer and FeedbackDialog.
     */
    val model by lazy {
        ViewModelProviders.of(this).get(CourseViewModel::class.java)

    }

    /**
     * Created in initNetworkDetection, which initPolyv calls; play, the flow-play button and
     * onDestroy all need it, so touching it before initPolyv runs throws.
     */
    private lateinit var networkDetection: PolyvNetworkDetection

    // 播放状态
    private var last_watch_time: Int = 0
    /**
     * Handle to the learning-duration interval, kept so onDestroy can dispose it and the ticks
     * stop once the screen is gone.
     */
    private var durationTimer : Disposable? = null
    /**
     * Gate for the duration timer: true until onResume, set true again in every onPause, so
     * learning time is only added while the screen is in the foreground.
     */
    private var timerStop = true

    /**
     * Builds the screen in a fixed order: layout and status-bar padding, then the player and the
     * intent extras, then click listeners, then the first load or play, then observers and timers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        setStatusTransAndDarkIcon(this, Color.TRANSPARENT)
        // Pushes the root content view down by the status bar height, because the status bar was
        // just made transparent and would otherwise cover the top of the layout.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { setTopPadding(
            it, getStatusBarHeight(
                this
            )
        ) }

        // Must run before play or getData. It reads the intent extras into the fields and creates
        // networkDetection, which play reads at once.
        initPolyv()
        setListener()
        // In the content path, vid stays as given by the intent until the content observer
        // replaces it with the server's video id.
        if (!onlyVideo) {
            getData()
        }else{
            play(polyvVid, bitrate, startNow, isMustFromLocal)
        }
        // The observers are attached after getData has already started the request. LiveData hands
        // its latest value to an observer once that observer becomes active, so a response that is
        // set before this point is still delivered.
        setObserver()
        intervalVideoPlayRecord()
        learningDurationTimer()
    }

    /**
     * Shows the loading overlay and asks for the content by contentId; the courseStudyContent
     * observer hides the overlay again on both success and failure.
     */
    public fun getData() {
        findViewById<RelativeLayout>(R.id.ll_progress).visibility = View.VISIBLE
        model.getCourseStudyContent(contentId)
    }

    /**
     * Emits a tick right away and then once every Common.LEARNING_DURATION_INTERVAL seconds on the
     * main thread. Each tick that passes the timerStop filter sends one addLearningDuration call
     * for contentId.
     */
    fun learningDurationTimer(){
        durationTimer = Observable.interval(0, Common.LEARNING_DURATION_INTERVAL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter {
                // Ticks are dropped while paused, not delayed, so time spent in the background is
                // never reported later.
                timerStop.not()
            }
            .subscribe {
                model.addLearningDuration(contentId)
            }
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // Marks the content finished on the server; the move to the next item happens only in the
        // setContentFinishedData observer, once a code 0 response arrives.
        findViewById<TextView>(R.id.tv_continue).setOnClickListener{
            model.setContentFinished(contentId)

        }
        findViewById<ImageView>(R.id.iv_feedback).setOnClickListener{
            showFeedback()
        }
        findViewById<ImageView>(R.id.iv_course_info).setOnClickListener{
            finish()
        }
        // The error layout's retry runs the same request again, and the same observer handles its
        // result.
        findViewById<TextView>(R.id.tv_error).setOnClickListener{
            getData()
        }

    }

    /**
     * Opens the feedback dialog for the loaded content and returns silently if nothing has loaded
     * yet. A study_type of 1 maps to detail type 1, and every other value, including 0, maps to 2.
     */
    fun showFeedback(){
        val contentData = mContentData ?: return
        val detailType = if (contentData.study_type == 1) 1 else 2
        FeedbackDialog.show(this, model, contentData.course_id, contentData.chapter_id, contentData.section_id, detailType)
    }
    /**
     * Connects the two ViewModel results to the screen: content data leads to the header and play,
     * and a finished-content result leads to the next item.
     */
    private fun setObserver() {

        model.courseStudyContent().observe(this, Observer {
            findViewById<RelativeLayout>(R.id.ll_progress).visibility = View.GONE
            // A null response, a non-zero code or missing data all count as failure and show the
            // error layout. The toast appears only for code -1 with a non-empty msg, so code 2,
            // for example, shows the layout with no message.
            if (it == null || it.code != 0 || it.data == null) {
                if (it != null && it.code == -1 && !TextUtils.isEmpty(it.msg))
                    centerToast(this, it.msg)
                findViewById<RelativeLayout>(R.id.error_layout).visibility = View.VISIBLE
                return@Observer

            }

            findViewById<RelativeLayout>(R.id.error_layout).visibility = View.GONE

            mContentData = it.data

            // Safe to unwrap here because mContentData was set from it.data, which the check above
            // found non-null.
            findViewById<TextView>(R.id.tv_title).text = mContentData!!.name
            findViewById<TextView>(R.id.tv_coin).text = "${mContentData!!.coin}学币"
            vid = it.data!!.video_id
            // Content responses always start playback at once with startNow true, whatever the
            // startNow intent extra held. The current bitrate and isMustFromLocal fields are kept.
            play(vid, bitrate, true, isMustFromLocal)
            getVideoAndPlay = true
        })

        // Acts only on a code 0 response and only when content has loaded, because the three
        // next_study_content fields for ContentJump.next come from mContentData. The screen then
        // finishes, so the back stack does not return to this item.
        model.setContentFinishedData().observe(this, Observer {
            if (it == null ) return@Observer

            if (it.code != 0 ) return@Observer
            if (mContentData == null) return@Observer

            ContentJump.next(this, mContentData!!.next_study_content_type, mContentData!!.next_study_content_exam_type, mContentData!!.next_study_content_id)
            finish()
        })
    }

    private fun intervalVideoPlayRecord() {
        Observable.interval(0, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile { false }
            .subscribe({}, {}, {})
    }

    /**
     * Queues the current vid for caching unless the download database already has an entry for it.
     * An empty vid shows a toast and stops here.
     */
    fun checkDownloadVideo() {
        if (vid.isEmpty()) {
            centerToast(this, "请选择要下载的章节")
            return
        }
        // The lookup's error path is the one that starts a download, and its success path only
        // reports that the item is already cached or being cached.
        VideoDownloadDataBase.getInstance(this).downloadVideoDao()
            .checkIsDownloadVideo(this.vid).dispatchDefault().subscribeBy(onError = {
                this.startDownloadVideo()
            }, onSuccess = {
                centerToast(this, "已经缓存或正在缓存")
            })
    }

    /**
     * Works out a file size and duration from the SDK's stored video data, writes a download row,
     * and starts the Polyv downloader only after that write succeeds.
     */
    fun startDownloadVideo() {
        // region 获取文件大小
        val video = PolyvSDKUtil.loadVideoJSON2Video(vid)
        var videoSize = -1L
        // Tries the current bitrate first, then each lower one, stopping at the first positive
        // size or when the rate reaches 0; the downloader below receives the rate that gave the
        // size, and the field stays as it was. Example: starting at 3, with no size for 3 but one
        // for 2, videoSize and the download come from 2. If bitrate is 0 or less on entry, the
        // loop is skipped. If loadVideoJSON2Video returns null, the !! throws.
        var rate = bitrate
        while (videoSize <= 0L && rate > 0) {
            videoSize = video!!.getFileSizeMatchVideoType(rate, 0)
            Logger.i("文件大小:$videoSize")
            if (videoSize <= 0L) rate--
        }
        // When no bitrate gave a size, the first entry of the video's fileSize list is used
        // instead. If that list is null or empty too, videoSize stays -1 and still goes into the
        // stored row.
        if (videoSize <= 0L) {
            if (video!!.fileSize != null && video.fileSize.size > 0) {
                videoSize = (video.fileSize[0] as Number).toLong()
            }
        }
        val duration = video!!.duration
        // endregion

        val downloadInfo = VideoDownloadInfo(vid, "title", duration, videoSize, 0, 0, 0, 0)
        // The insert runs inside a Completable so it goes through dispatchDefault. On error, only
        // a failure toast is shown and no downloader is created.
        Completable.fromAction {
            VideoDownloadDataBase.getInstance(this).downloadVideoDao()
                .insertDownloadVideo(downloadInfo)
        }.dispatchDefault().subscribeBy(onError = {
            toast(this, "缓存失败")
        }, onComplete = {
            val polyvDownloader =
                PolyvDownloaderManager.getPolyvDownloader(vid, rate, fileType)
            polyvDownloader.start()
            centerToast(this, "已加入缓存列表")
        })
    }

    /**
     * Lays out the player views and their listeners first, then reads the launch extras into the
     * fields, applies the play mode to the controller, and finally creates the network detector.
     */
    fun initPolyv(){


        PolyvScreenUtils.generateHeight16_9(this)
        initPolyvView()
        initRouteView()
        initPlayErrorView()

        // An unknown playMode code makes getPlayMode return null, so the elvis falls back to
        // portrait. A missing extra also defaults to the portrait code.
        val playMode = PlayMode.getPlayMode(
            getIntent().getIntExtra(
                "playMode",
                PlayMode.portrait.code
            )
        ) ?: PlayMode.portrait
        // The vid comes from the "value" extra, which newIntent fills; jumpTo leaves it out, so
        // vid is empty until content loads.
        vid = getIntent().getStringExtra("value") ?: ""
        bitrate = getIntent().getIntExtra(
            "bitrate",
            PolyvBitRate.ziDong.num
        )
        // startNow defaults to true when the extra is absent, as with jumpTo.
        startNow = getIntent().getBooleanExtra("startNow", true)
        onlyVideo = getIntent().getBooleanExtra("onlyVideo", false)
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false)
        fileType = getIntent().getIntExtra("fileType", 0)
        // polyvVid mirrors vid, so onlyVideo playback and the replay callbacks have an id before
        // any play call.
        polyvVid = vid

        // Only the landscape and portrait modes change the controller; any other mode leaves it in
        // its layout default.
        when (playMode) {
            PlayMode.landScape ->
                findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).changeToLandscape()
            PlayMode.portrait ->
                findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).changeToPortrait()
            else -> {}
        }
        initNetworkDetection(fileType)
    }

    /**
     * Switching the playback route first hides the error view that offered the route choice, then
     * asks the video view to use the chosen route.
     */
    private fun initRouteView() {
        findViewById<PolyvPlayerPlayRouteView>(R.id.polyv_player_play_route_view).setChangeRouteListener(
            object : PolyvPlayerPlayRouteView.IChangeRouteListener {
                override fun onChange(route: Int) {
                    findViewById<PolyvPlayerPlayErrorView>(R.id.polyv_player_play_error_view).hide()
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).changeRoute(route)
                }
            })
    }

    /**
     * Links the controller, auxiliary view, buffering indicator and loading layout to the video
     * view, sets the player options, and registers the player callbacks and the mobile-data
     * buttons.
     */
    private fun initPolyvView() {
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).initConfig(
            findViewById<RelativeLayout>(
                R.id.view_layout
            )
        )
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).setAudioCoverView(
            findViewById(R.id.polyv_cover_view)
        )
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setMediaController(
            findViewById(
                R.id.polyv_player_media_controller
            )
        )
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setAuxiliaryVideoView(
            findViewById(
                R.id.polyv_auxiliary_video_view
            )
        )
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setPlayerBufferingIndicator(
            findViewById(
                R.id.loading_layout
            )
        )
        // The loading layout and the video view are bound both ways: the video view uses it as its
        // buffering indicator above, and it observes the video view here.
        findViewById<PolyvLoadingLayout>(R.id.loading_layout).bindVideoView(findViewById<PolyvVideoView>(R.id.polyv_video_view))

        // 开启预加载，关闭广告、片头、问答、字幕、跑马灯等功能
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenPreload(true, 2)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenMarquee(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenAd(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenTeaser(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenQuestion(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenSRT(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOpenMarquee(false)

        findViewById<PolyvVideoView>(R.id.polyv_video_view).setAutoContinue(false)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setNeedGestureDetector(true)
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setSeekType(0)
        //设置加载超时治疗
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setLoadTimeoutSecond(false, 60)
        //设置缓冲超时治疗
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setBufferTimeoutSecond(false, 30)

        // 设置禁用录屏或截屏功能
        findViewById<PolyvVideoView>(R.id.polyv_video_view).disableScreenCAP(this, false)

        // 在视频加载完毕后会触发该回调
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnPreparedListener(IPolyvOnPreparedListener2 {
            // Once the video is prepared, its duration becomes the progress view's maximum, which
            // the swipe seek callbacks then use as the scale for their positions.
            findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).preparedView()
            findViewById<PolyvPlayerProgressView>(R.id.polyv_player_progress_view).setViewMaxValue(
                findViewById<PolyvVideoView>(R.id.polyv_video_view).duration
            )
        })
        // Every info event returns true and nothing else is done with what or extra.
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnInfoListener(IPolyvOnInfoListener2 { what, extra ->
            true
        })
        // 设置视频播放暂停与开始回调
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnPlayPauseListener(object :
            IPolyvOnPlayPauseListener {
            override fun onPause() {
            }

            override fun onPlay() {
            }

            override fun onCompletion() {
            }
        })
        // 设置视频播放模式发生改变时调用的回调：切换音频和视频模式时触发
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnChangeModeListener { changedMode ->
            findViewById<PolyvPlayerAudioCoverView>(R.id.polyv_cover_view).changeModeFitCover(
                findViewById<PolyvVideoView>(R.id.polyv_video_view),
                changedMode
            )
        }
        // 设置视频缓冲超时回调
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnVideoTimeoutListener { first, second ->
            Toast.makeText(
                this@VideoActivity,
                "视频加载速度缓慢，请切换到低清晰度的视频或调整网络",
                Toast.LENGTH_LONG
            ).show()
        }
        // 设置视频状态回调
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnVideoStatusListener {
            // Status values below 60 show a toast with the value, and all others are only logged.
            if (it < 60) {
                Toast.makeText(this@VideoActivity, "状态错误 $it", Toast.LENGTH_SHORT).show()
            } else {
                Log.d(TAG, String.format("状态正常 %d", it))
            }
        }
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnVideoPlayErrorListener(object :
            IPolyvOnVideoPlayErrorListener2 {
            // Shows the error view for the code with a link to the video view, which gives the
            // user retry and route choices; it always returns true.
            override fun onVideoPlayError(errorCode: Int): Boolean {
                findViewById<PolyvPlayerPlayErrorView>(R.id.polyv_player_play_error_view).show(
                    errorCode,
                    findViewById(
                        R.id.polyv_video_view
                    )
                )
                return true
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureLeftUpListener(object :
            IPolyvOnGestureLeftUpListener {
            // A swipe up on the left side raises the brightness by 5, capped at 100. For example,
            // 97 becomes 102 and is cut back to 100. The light view shows the result, and nothing
            // changes while the controller is locked.
            override fun callback(down: Boolean, moveY: Boolean) {
                Log.d(
                    TAG, String.format(
                        "LeftUp %b %b brightness %d",
                        down,
                        moveY,
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).getBrightness(this@VideoActivity)
                    )
                )
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                val brightness =
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).getBrightness(this@VideoActivity) + 5
                val newBrightness = if (brightness > 100) 100 else brightness
                findViewById<PolyvVideoView>(R.id.polyv_video_view).setBrightness(
                    this@VideoActivity,
                    newBrightness
                )
                findViewById<PolyvPlayerLightView>(R.id.polyv_player_light_view)
                    .setViewLightValue(newBrightness, moveY)
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureLeftDownListener(object :
            IPolyvOnGestureLeftDownListener {
            // A swipe down on the left side lowers the brightness by 5, with a floor of 0: 3
            // becomes -2 and is raised to 0. The lock check comes after the log, so locked
            // gestures are still logged.
            override fun callback(down: Boolean, moveY: Boolean) {
                Log.d(
                    TAG, String.format(
                        "LeftDown %b %b brightness %d",
                        down,
                        moveY,
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).getBrightness(this@VideoActivity)
                    )
                )
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                val brightness =
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).getBrightness(this@VideoActivity) - 5
                val newBrightness = if (brightness >= 0) brightness else 0
                findViewById<PolyvVideoView>(R.id.polyv_video_view).setBrightness(
                    this@VideoActivity,
                    newBrightness
                )
                findViewById<PolyvPlayerLightView>(R.id.polyv_player_light_view)
                    .setViewLightValue(newBrightness, moveY)
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureRightUpListener(object :
            IPolyvOnGestureRightUpListener {
            // A swipe up on the right side raises the volume in steps of 10, capped at 100: 95
            // becomes 105 and is set to 100. The volume view shows the new level.
            override fun callback(down: Boolean, moveY: Boolean) {
                Log.d(
                    TAG, String.format(
                        "RightUp %b %b volume %d",
                        down,
                        moveY,
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).volume
                    )
                )
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                val theVolume = findViewById<PolyvVideoView>(R.id.polyv_video_view).volume + 10
                val newVolume = if (theVolume > 100) 100 else theVolume
                findViewById<PolyvVideoView>(R.id.polyv_video_view).volume = newVolume
                findViewById<PolyvPlayerVolumeView>(R.id.polyv_player_volume_view)
                    .setViewVolumeValue(newVolume, moveY)
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureRightDownListener(object :
            IPolyvOnGestureRightDownListener {
            // A swipe down on the right side lowers the volume in steps of 10, with a floor of 0:
            // 5 becomes -5 and is set to 0.
            override fun callback(down: Boolean, moveY: Boolean) {
                Log.d(
                    TAG, String.format(
                        "RightDown %b %b volume %d",
                        down,
                        moveY,
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).volume
                    )
                )
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                val theVolume = findViewById<PolyvVideoView>(R.id.polyv_video_view).volume - 10
                val newVolume = if (theVolume >= 0) theVolume else 0
                findViewById<PolyvVideoView>(R.id.polyv_video_view).volume = newVolume
                findViewById<PolyvPlayerVolumeView>(R.id.polyv_player_volume_view)
                    .setViewVolumeValue(newVolume, moveY)
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureSwipeLeftListener(object :
            IPolyvOnGestureSwipeLeftListener {
            // Builds a backward seek while the finger moves and applies it when moveX reports the
            // end of the gesture. Each callback takes offsetSecond*1000 ms off fastForwardPos, and
            // the progress view previews the target.
            override fun callback(down: Boolean, offsetSecond: Int, moveX: Boolean) {
                Log.d(TAG, String.format("SwipeLeft %b %b", down, moveX))
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).hideTickTips()
                // A value of 0 starts a new swipe from the current position, which is why the drag
                // branch below uses -1 rather than 0 for going past the start.
                if (fastForwardPos == 0)
                    fastForwardPos =
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).currentPosition
                // At the end of the gesture, -1 is clamped to 0 before seeking, a finished video
                // is restarted so the seek takes effect, and the field goes back to 0 for the next
                // swipe.
                if (moveX) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).seekTo(fastForwardPos)
                    if (findViewById<PolyvVideoView>(R.id.polyv_video_view).isCompletedState
                    ) {
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).start()
                    }
                    fastForwardPos = 0
                } else {
                    // Example: from 30000 ms with offsetSecond 10, the target becomes 20000. A
                    // further offset of 25 gives -5000, which is stored as -1, and on release the
                    // seek goes to 0.
                    fastForwardPos -= offsetSecond * 1000
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1
                }
                findViewById<PolyvPlayerProgressView>(R.id.polyv_player_progress_view).setViewProgressValue(
                    fastForwardPos,
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).duration, moveX, false
                )
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureSwipeRightListener(object :
            IPolyvOnGestureSwipeRightListener {
            // Mirrors the left swipe for seeking forward: offsetSecond*1000 is added on each drag
            // callback, capped at the duration, and the seek is applied when moveX reports the
            // end.
            override fun callback(down: Boolean, offsetSecond: Int, moveX: Boolean) {
                Log.d(TAG, String.format("SwipeRight %b %b", down, moveX))
                if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked)
                    return
                findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).hideTickTips()
                if (fastForwardPos == 0)
                    fastForwardPos =
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).currentPosition
                if (moveX) {
                    // For a video that has not finished, release always seeks. For a finished one,
                    // the seek and restart happen only when the target is before the end, so
                    // swiping to the very end does not replay it.
                    if (fastForwardPos > findViewById<PolyvVideoView>(R.id.polyv_video_view).duration)
                        fastForwardPos = findViewById<PolyvVideoView>(R.id.polyv_video_view).duration
                    if (!findViewById<PolyvVideoView>(R.id.polyv_video_view).isCompletedState)
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).seekTo(fastForwardPos)
                    else if (findViewById<PolyvVideoView>(R.id.polyv_video_view).isCompletedState && fastForwardPos != findViewById<PolyvVideoView>(
                            R.id.polyv_video_view
                        ).duration
                    ) {
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).seekTo(fastForwardPos)
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).start()
                    }
                    fastForwardPos = 0
                } else {
                    // Example: with a duration of 60000 and a start of 55000, an offset of 10
                    // gives 65000, which is capped to 60000.
                    fastForwardPos += offsetSecond * 1000
                    if (fastForwardPos > findViewById<PolyvVideoView>(R.id.polyv_video_view).duration)
                        fastForwardPos =
                            findViewById<PolyvVideoView>(R.id.polyv_video_view).duration
                }
                findViewById<PolyvPlayerProgressView>(R.id.polyv_player_progress_view).setViewProgressValue(
                    fastForwardPos,
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).duration, moveX, true
                )
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureClickListener(object :
            IPolyvOnGestureClickListener {
            // A single tap toggles the controller only while the player is in a playback state or
            // ended through an exception. Unlike the other gestures, it does not check the lock.
            override fun callback(down: Boolean, moveX: Boolean) {
                if ((findViewById<PolyvVideoView>(R.id.polyv_video_view).isInPlaybackState
                        ||
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).isExceptionCompleted)
                    && findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller) != null
                ) {
                    if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isShowing)
                        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).hide()
                    else
                        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).show()
                }
            }
        })
        findViewById<PolyvVideoView>(R.id.polyv_video_view).setOnGestureDoubleClickListener(object :
            IPolyvOnGestureDoubleClickListener {
            // A double tap plays or pauses, under the same state checks as a single tap, and only
            // while the controller is not locked.
            override fun callback() {
                if ((findViewById<PolyvVideoView>(R.id.polyv_video_view).isInPlaybackState
                        ||
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).isExceptionCompleted)
                    && findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller) != null
                    && !findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked
                )
                    findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).playOrPause()
            }
        })
        // Shared by initPolyv and play, which attach it to the flow-play button again. allowMobile
        // runs before play so that play's mobile-data check lets the replay through.
        flowButtonOnClickListener = object : View.OnClickListener {
            override fun onClick(p0: View?) {
                networkDetection.allowMobile()
                findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.GONE
                play(polyvVid, bitrate, true, isMustFromLocal)
            }

        }

        findViewById<TextView>(R.id.flow_play_button).setOnClickListener(
            flowButtonOnClickListener
        )
        // This button hides the mobile-data prompt and resumes the existing player without calling
        // play again.
        findViewById<TextView>(R.id.cancel_flow_play_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View) {
                findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.GONE
                findViewById<PolyvVideoView>(R.id.polyv_video_view).start()
            }

        })
    }

    /**
     * Creates the network detector, gives it and the mobile-data prompt views to the controller
     * along with fileType, and reacts to network changes for streamed playback only.
     */
    private fun initNetworkDetection(fileType: Int) {
        networkDetection = PolyvNetworkDetection(this)
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).setPolyvNetworkDetetion(
            networkDetection,
            findViewById<LinearLayout>(R.id.flow_play_layout),
            findViewById(R.id.flow_play_button),
            findViewById(R.id.cancel_flow_play_button),
            fileType
        )
        // Local playback ignores network changes entirely.
        networkDetection.setOnNetworkChangedListener { networkType ->
            if (findViewById<PolyvVideoView>(R.id.polyv_video_view).isLocalPlay)
                return@setOnNetworkChangedListener
            //网络切换为流量，停止视频
            if (networkDetection.isMobileType) {
                // On mobile data without permission, a video that is playing is paused and the
                // prompt appears. The cancel button is hidden here, so the only choice left is to
                // continue on mobile data.
                if (!networkDetection.isAllowMobile && findViewById<PolyvVideoView>(R.id.polyv_video_view).isPlaying) {
                    findViewById<PolyvVideoView>(R.id.polyv_video_view).pause(true)
                    findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_flow_play_button).visibility = View.GONE
                }
            } else if (networkDetection.isWifiType) {
                // Back on Wi-Fi, the handler acts only if the mobile-data prompt is showing: it
                // hides the prompt, then resumes a player that is still in a playback state or
                // runs the full play otherwise.
                if (findViewById<LinearLayout>(R.id.flow_play_layout).visibility == View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.GONE
                    if (findViewById<PolyvVideoView>(R.id.polyv_video_view).isInPlaybackState) {
                        findViewById<PolyvVideoView>(R.id.polyv_video_view).start()
                    } else {
                        play(polyvVid, bitrate, true, isMustFromLocal)
                    }
                }
            }
        }
    }
    /**
     * Retry replays from the shared fields, so it uses the vid and bitrate of the last play call.
     * The route listener shows the route picker for the video view.
     */
    private fun initPlayErrorView() {
        findViewById<PolyvPlayerPlayErrorView>(R.id.polyv_player_play_error_view).setRetryPlayListener(
            object : PolyvPlayerPlayErrorView.IRetryPlayListener {
                override fun onRetry() {
                    play(polyvVid, bitrate, true, isMustFromLocal)
                }
            })
        findViewById<PolyvPlayerPlayErrorView>(R.id.polyv_player_play_error_view).setShowRouteViewListener(
            object : PolyvPlayerPlayErrorView.IShowRouteViewListener {
                override fun onShow() {
                    findViewById<PolyvPlayerPlayRouteView>(R.id.polyv_player_play_route_view).show(
                        findViewById(
                            R.id.polyv_video_view
                        )
                    )
                }
            })
    }

    /**
     * Starts playback of polyvVid. The arguments are stored in the fields before any check, so
     * later replays reuse them. On mobile data without permission and with no local copy, it shows
     * the prompt and keeps the current player. Otherwise it releases the player, resets the
     * controls, sets the priority mode, and either starts at once or waits behind the preview
     * view.
     */
    fun play(
        polyvVid: String,
        bitrate: Int,
        startNow: Boolean,
        isMustFromLocal: Boolean
    ) {
        last_watch_time = 0
        this.polyvVid = polyvVid
        this.bitrate = bitrate
        this.isMustFromLocal = isMustFromLocal
        // The fields have already been updated at this point, so an empty vid still changes
        // bitrate and isMustFromLocal for later replays.
        if (TextUtils.isEmpty(polyvVid)) return

        if (findViewById<ImageView>(R.id.iv_vlms_cover) != null && findViewById<ImageView>(R.id.iv_vlms_cover).visibility == View.VISIBLE)
            findViewById<ImageView>(R.id.iv_vlms_cover).visibility = View.GONE
        findViewById<PolyvPlayerPreviewView>(R.id.polyv_player_first_start_view).hide()

        //网络切换为流量，停止视频
        if (networkDetection.isMobileType && !networkDetection.isAllowMobile) {
            // For video, the item counts as playable offline only when there is a local copy at
            // the requested bitrate, or any local copy when bitrate is 0.
            if (fileType == 0) {
                if (!((bitrate != 0 && PolyvVideoUtil.validateLocalVideo(polyvVid, bitrate)
                        .hasLocalVideo()) || (bitrate == 0 && PolyvVideoUtil.validateLocalVideo(
                        polyvVid
                    ).hasLocalVideo())
                    )
                ) {
                    // The button's listener is attached again before the prompt is shown, so
                    // tapping it goes back through flowButtonOnClickListener and replays with the
                    // same fields.
                    findViewById<TextView>(R.id.flow_play_button).setOnClickListener(
                        flowButtonOnClickListener
                    )
                    findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_flow_play_button).visibility = View.GONE
                    return
                }
            } else {
                // For other file types, a local MP3 counts as well as a local video. With bitrate
                // 0, the MP3 check needs a non-empty result, and with any other bitrate it needs a
                // non-null one.
                if (!((bitrate != 0 && PolyvVideoUtil.validateMP3Audio(
                        polyvVid,
                        bitrate
                    ) != null) || (bitrate == 0 && PolyvVideoUtil.validateMP3Audio(
                        polyvVid
                    ).size() != 0)
                            || (bitrate != 0 && PolyvVideoUtil.validateLocalVideo(
                        polyvVid,
                        bitrate
                    ).hasLocalVideo())
                            || (bitrate == 0 && PolyvVideoUtil.validateLocalVideo(
                        polyvVid
                    ).hasLocalVideo())
                            )
                ) {
                    findViewById<TextView>(R.id.flow_play_button).setOnClickListener(
                        flowButtonOnClickListener
                    )
                    findViewById<LinearLayout>(R.id.flow_play_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel_flow_play_button).visibility = View.GONE
                    return
                }
            }
        }
        // This point is reached only when playback may go ahead. The old player is released and
        // the controller and progress views are reset, so nothing from the previous item carries
        // over.
        findViewById<PolyvVideoView>(R.id.polyv_video_view).release()
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).hide()
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).resetView()
        findViewById<PolyvLoadingLayout>(R.id.loading_layout).visibility = View.GONE
        findViewById<PolyvPlayerProgressView>(R.id.polyv_player_progress_view).resetMaxValue()

        if (fileType == 0) {
            // 设置为视频播放模式
            findViewById<PolyvVideoView>(R.id.polyv_video_view).setPriorityMode("video")
        } else if (1 == fileType) {
            // 设置为音频播放模式
            findViewById<PolyvVideoView>(R.id.polyv_video_view).setPriorityMode("audio")
        }
        // With startNow, the vid is loaded and started at once. Otherwise the preview view is
        // shown, and only its start button loads the vid, this time with the user's id through
        // setVidWithStudentId.
        if (startNow) {
            Logger.i("vid:$polyvVid")
            findViewById<PolyvVideoView>(R.id.polyv_video_view)
                .setVid(polyvVid, bitrate, isMustFromLocal)
            findViewById<PolyvVideoView>(R.id.polyv_video_view).start()
        } else {
            findViewById<PolyvPlayerPreviewView>(R.id.polyv_player_first_start_view).setCallback(
                object : PolyvPlayerPreviewView.Callback {
                    override fun onClickStart() {
                        val  userId = UserHelper.getInstance(this@VideoActivity).uid()
                        findViewById<PolyvVideoView>(R.id.polyv_video_view)
                            .setVidWithStudentId(polyvVid, bitrate,isMustFromLocal, userId)
                    }

                })
            findViewById<PolyvPlayerPreviewView>(R.id.polyv_player_first_start_view).show(
                polyvVid
            )
        }
        // The audio cover is hidden only when the player's priority mode reads "video" after the
        // mode was set above.
        if ("video" == findViewById<PolyvVideoView>(R.id.polyv_video_view).priorityMode)
            findViewById<PolyvPlayerAudioCoverView>(R.id.polyv_cover_view).hide()
    }

    /**
     * Resumes the player only if it was playing when onPause ran, and opens the duration gate
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (!isBackgroundPlay && isPlay) {
            findViewById<PolyvVideoView>(R.id.polyv_video_view).onActivityResume()
        }
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).resume()
        timerStop = false
    }

    override fun onPause() {
        super.onPause()
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).pause()
        if (!isBackgroundPlay) {
            // Stores whether the player was playing when it stopped, so onResume knows whether to
            // resume it.
            isPlay = findViewById<PolyvVideoView>(R.id.polyv_video_view).onActivityStop()
        }
        timerStop = true
    }

    /**
     * Releases the player, the preview, the audio cover, the controller and the network detector,
     * then disposes the duration timer so no more ticks reach the ViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<PolyvVideoView>(R.id.polyv_video_view).destroy()
        findViewById<PolyvPlayerPreviewView>(R.id.polyv_player_first_start_view).hide()
        findViewById<PolyvPlayerAudioCoverView>(R.id.polyv_cover_view).hide()
        findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).disable()
        networkDetection.destroy()
        isDestory = 0

        durationTimer?.dispose()
        durationTimer = null
    }

    private lateinit var flowButtonOnClickListener: View.OnClickListener

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back is swallowed while the controller is locked. In landscape, it returns the screen to
     * portrait and does not close it. In every other case the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller) != null
                && findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).isLocked
            ) {
                // 处于锁定屏幕时点击按键返回不执行后续操作
                return true
            } else if (PolyvScreenUtils.isLandscape(this) && findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller) != null) {
                findViewById<PolyvPlayerMediaController>(R.id.polyv_player_media_controller).changeToPortrait()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Portrait shows the header, back, continue and coin views again and restores the status-bar
     * top padding. Landscape hides them and removes the padding so the player gets the full
     * screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (findViewById<ImageView>(R.id.back).parent as View).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_continue).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_coin).visibility = View.VISIBLE
            findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { setTopPadding(it, getStatusBarHeight(this)) }

            // The transparent status bar is applied again after 500 ms, on a Handler created on
            // the main thread, so it runs after the rotation has settled.
            Handler().postDelayed({
                setStatusTransAndDarkIcon(this, Color.TRANSPARENT)
            }, 500)

        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (findViewById<ImageView>(R.id.back).parent as View).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
            findViewById<TextView>(R.id.tv_continue).visibility = View.GONE
            findViewById<TextView>(R.id.tv_coin).visibility = View.GONE
            findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { setTopPadding(it, 0) }
        }
    }


    companion object{

        var isDestory = 1
        var REQUEST_CODE_CHAPTER_TEST = 1002
            private set

        /**
         * Builds a launch intent for direct playback. bitrate and fileType are added only when
         * non-null, so initPolyv's defaults apply otherwise, and no contentId is added.
         */
        fun newIntent(
            context: Context?,
            playMode: PlayMode,
            vid: String?,
            bitrate: Int?,
            startNow: Boolean,
            isMustFromLocal: Boolean,
            fileType: Int?,
            onlyVideo:Boolean
        ): Intent {
            var intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("playMode", playMode.code)
            intent.putExtra("value", vid)
            intent.putExtra("onlyVideo", onlyVideo)
            if (bitrate != null) {
                intent.putExtra("bitrate", bitrate)
            }
            intent.putExtra("startNow", startNow)
            intent.putExtra("isMustFromLocal", isMustFromLocal)
            if (fileType != null) {
                intent.putExtra("fileType", fileType)
            }
            return intent
        }

        /**
         * Starts the content-driven path: only contentId is sent, so onlyVideo is false, the vid
         * starts empty, and the video id comes from the content response.
         */
        fun jumpTo(c: Context, contentId: Int) {
            val i = Intent(c, VideoActivity::class.java)
            i.putExtra("contentId", contentId)
            c.startActivity(i)
        }

    }

}
