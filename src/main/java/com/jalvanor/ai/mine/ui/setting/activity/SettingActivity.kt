/*
 * Shows the app's settings screen: the size of downloaded video cache, a push switch saved to the
 * "setting" preferences under "open_push", and the version name, with rows that open profile,
 * about and protocol screens. onCreate inflates the layout before init and setListener, because
 * both reach views through the synthetic layout imports. Logging out goes through a confirm
 * dialog, then clears the user, returns RESULT_OK and marks the main, home and study screens for
 * refresh. Clearing the cache also goes through a dialog, then deletes each downloaded video's
 * files and its database row.
 */
package com.jalvanor.ai.mine.ui.setting.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.easefun.polyvsdk.PolyvDownloaderManager
import com.jalvanor.ai.MainActivity
import com.jalvanor.ai.R
import com.jalvanor.ai.home.ui.fragment.HomeFragment
import com.jalvanor.ai.login.ui.activity.ProtocolActivity
import com.jalvanor.ai.mine.ui.personal.activity.PersonalInfoActivity
import com.jalvanor.ai.mine.ui.setting.dialog.ClearCacheDialog
import com.jalvanor.ai.study.ui.fragment.StudyFragment
import com.jalvanor.basemodule.extentions.dispatchDefault
import com.jalvanor.basemodule.extentions.getVersionName
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.polyv.download.VideoDownloadDataBase
import com.jalvanor.basemodule.utils.UserHelper
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_setting.*
import kotlin.LazyThreadSafetyMode

class SettingActivity : AppCompatActivity() {
    /**
     * Holds only the subscription made in clearCacheVideo, so that its onNext can drop it after
     * the first list.
     */
    private val disposes = CompositeDisposable()
    /**
     * Read once on first use, from init on the main thread, so no locking is needed; a missing key
     * counts as push enabled.
     */
    private val openPush: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        getSharedPreferences(
            "setting",
            Activity.MODE_PRIVATE
        ).getBoolean("open_push", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        init()
        setListener()
    }

    fun init() {
        setStatusTransAndDarkIcon(this, Color.WHITE)
        val rootView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        rootView?.setTopPadding(getStatusBarHeight(this))
        // On error the label shows "0KB"; on success the byte count is shown in the platform's
        // readable size format.
        VideoDownloadDataBase.getInstance(this).downloadVideoDao()
            .getCacheSize()
            .dispatchDefault()
            .subscribeBy(
                { error ->
                    error.printStackTrace()
                    tv_file_size.text = "0KB"
                },
                {
                    tv_file_size.text = Formatter.formatFileSize(this, it)
                })
        // Runs before setListener attaches the change listener, so showing the saved state doesn't
        // write it back.
        sb_push.toggle(openPush)
        tv_version_name.text = getVersionName()
    }

    fun setListener() {
        back.setOnClickListener { finish() }
        ll_information.setOnClickListener {
            startActivity(Intent(this, PersonalInfoActivity::class.java))
        }
        exit.setOnClickListener {
            var ad = AlertDialog.Builder(this);
            ad.setTitle("提示");
            ad.setMessage("确定要退出吗?");
            ad.setNegativeButton("取消", { dialog, i ->
                dialog.dismiss()
            });
            // Clears the user before returning, and puts "loginStatusChanged" with 0 in the result
            // so the caller can tell the login state changed; the refresh flags make the main,
            // home and study screens reload their content.
            ad.setPositiveButton("确定", { dialog, i ->  //响应事件
                dialog.dismiss()
                UserHelper.getInstance(this).exit()
                val intent = Intent()
                intent.putExtra("loginStatusChanged", 0)
                setResult(Activity.RESULT_OK, intent)
                MainActivity.setNeedRefresh(true)
                HomeFragment.setNeedRefresh(true)
                StudyFragment.needRefresh = true

                finish()
                dialog.dismiss()


            });
            ad.show()
        }
        ll_clear_cache.setOnClickListener {
            // The callback gets true only when the user confirms; any other answer leaves the
            // cache as it is.
            ClearCacheDialog.show(this) {
                if (it) {
                    clearCacheVideo()
                }
            }

        }
        // Writes the new state at once with apply, to the same file and key that openPush reads.
        sb_push.setOnCheckedChangeListener { view, isChecked ->
            getSharedPreferences(
                "setting",
                Activity.MODE_PRIVATE
            ).edit().putBoolean("open_push", isChecked).apply()
        }
        ll_about.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        // There is no update check here; this row always shows the same toast.
        ll_update.setOnClickListener {
            centerToast(this, "已经是最新版本")
        }
        btn_privacy.setOnClickListener {
            ProtocolActivity.jumpTo(this, 0)
        }
        btn_serve.setOnClickListener {
            ProtocolActivity.jumpTo(this, 1)
        }
    }

    fun clearCacheVideo() {
        VideoDownloadDataBase.getInstance(this).downloadVideoDao().getDownloadVideo()
            .dispatchDefault()
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    for (i in 0 until it.size) {
                        // The downloader is looked up by the record's vid, bitrate and file type,
                        // and deleteVideo removes that video's files.
                        val downloader = PolyvDownloaderManager.clearPolyvDownload(
                            it[i].vid,
                            it[i].bitrate,
                            it[i].fileType
                        )
                        downloader.deleteVideo()
                        // Each record's row is deleted in its own background Completable, so one
                        // failed delete only prints its error and the loop goes on.
                        val v = it[i]
                        Completable.fromAction {
                            VideoDownloadDataBase.getInstance(this).downloadVideoDao()
                                .delete(v.vid)
                        }.dispatchDefault()
                            .subscribeBy(onError = { error -> error.printStackTrace() })
                    }
                    tv_file_size.text = "0KB"
                    // stop receiving further emissions caused by the deletions; clear, not
                    // dispose, so a later clear can subscribe again
                    disposes.clear()
                }
            )
            .addTo(disposes)
    }

}
