package com.jalvanor.basemodule.polyv.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * All queries here are blocking except the Flowable and Single ones, so insert, update and delete
 * must run off the main thread.
 */
@Dao
interface VideoDownloadDao {
    /**
     * 查询数据库中全部视频
     */
    @Query("SELECT * FROM $TABLE_NAME")
    fun getDownloadVideo(): Flowable<MutableList<VideoDownloadInfo>>

    /**
     * 插入视频
     *
     * The id is generated, so REPLACE alone never conflicts; the video's old record is deleted
     * first, in the same transaction, so each video keeps one record.
     */
    @Transaction
    fun insertDownloadVideo(video: VideoDownloadInfo?) {
        video?.let { delete(it.vid) }
        insertVideo(video)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(video: VideoDownloadInfo?)

    /**
     * 更新视频下载进度
     */
    @Query("UPDATE $TABLE_NAME set percent = :percent,total = :total where vid = :vid")
    fun updateDownloadVideoProgress(percent: Long, total: Long, vid: String)

    /**
     * 获取已下载的视频总大小，没有视频时为0
     */
    @Query("SELECT COALESCE(SUM(fileSize), 0) FROM $TABLE_NAME Limit 1")
    fun getCacheSize(): Single<Long>

    /**
     * 根据视频Id删除视频
     */
    @Query("DELETE FROM $TABLE_NAME where vid = :vid")
    fun delete(vid: String)

    /**
     * 检查vid是否被下载
     */
    @Query("SELECT * FROM $TABLE_NAME where vid = :vid")
    fun checkIsDownloadVideo(vid: String): Single<VideoDownloadInfo>
}
