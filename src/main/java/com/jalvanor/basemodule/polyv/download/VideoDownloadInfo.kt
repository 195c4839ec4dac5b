package com.jalvanor.basemodule.polyv.download

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.easefun.polyvsdk.PolyvBitRate

/**
 * Description: 回放视频下载数据类
 */
@Entity(tableName = TABLE_NAME)
data class VideoDownloadInfo (
    /**
     * 视频id
     */
    val vid: String,
    /**
     * 视频标题
     */
    var title: String,
    /**
     * 视频时长
     */
    var duration: String,
    /**
     * 视频大小
     */
    var fileSize: Long,
    /**
     * 码率
     */
    var bitrate: Int = PolyvBitRate.ziDong.num,
    /**
     * 视频类型(0:视频、1:语音)
     */
    var fileType: Int = 0,

    /**
     * 总进度
     */
    var total: Long = 0,
    /**
     * 下载进度
     */
    var percent: Long = 0

) {
    /**
     * 自增主键
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
