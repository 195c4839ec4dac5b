/*
 * Supplies one shared Room database holding the video download records, built on the first call to
 * getInstance. The volatile INSTANCE is read without a lock, then checked again inside
 * synchronized, so callers racing on first use still build it once.
 */
package com.jalvanor.basemodule.polyv.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [VideoDownloadInfo::class], version = 2, exportSchema = true)
abstract class VideoDownloadDataBase : RoomDatabase() {
    /**
     * 获取视频下载数据类
     */
    abstract fun downloadVideoDao(): VideoDownloadDao

    companion object {
        private const val DB_NAME = "JalvaNorAi.db"

        @Volatile
        private var INSTANCE: VideoDownloadDataBase? = null

        fun getInstance(context: Context): VideoDownloadDataBase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: create(context).also { INSTANCE = it }
            }
        }

        private fun create(context: Context): VideoDownloadDataBase {
            // Uses the application context so the long-lived instance holds no Activity.
            return Room.databaseBuilder(
                context.applicationContext,
                VideoDownloadDataBase::class.java, DB_NAME
            ).build()
        }
    }
}
