/*
 * Holds the details of one segmented video download: play and video ids, the number of segment
 * files, their name prefix, an ordered map from each segment URL to its local path, and the target
 * directory and file name. All fields are final, set once in the constructor, and only read
 * afterwards.
 */
package com.easefun.polyvsdk.download.multimedia;

import java.util.LinkedHashMap;

public class PolyvZipMultimedia {
    private final String playId;// 播放id
    private final String videoId;// String 视频id
    private final int tsFileTotal;// 视频碎片总数
    private final String tsFilePrefix;// 视频碎片文件前缀
    /**
     * Insertion order is kept, so iterating the map gives the segments in the order in which they
     * join back together.
     */
    private final LinkedHashMap<String, String> urls;// LinkedHashMap<分片文件url, 分片本地地址>，有序的分片文件上集合，可以确定顺序拼装
    private final String fileDir;// 本地地址
    private final String fileName;// 文件名

    /**
     * The urls map is stored as given, so later changes the caller makes to that map are visible
     * through getUrls.
     */
    public PolyvZipMultimedia(String playId, String videoId, int tsFileTotal, String tsFilePrefix, LinkedHashMap<String, String> urls,  String fileDir, String fileName) {
        this.playId = playId;
        this.videoId = videoId;
        this.tsFileTotal = tsFileTotal;
        this.tsFilePrefix = tsFilePrefix;
        this.urls = urls;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    public String getPlayId() {
        return playId;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getTsFileTotal() {
        return tsFileTotal;
    }

    public String getTsFilePrefix() {
        return tsFilePrefix;
    }

    /**
     * getUrls, getFileDir and getFileName are package-private, so only code in the
     * download.multimedia package can read them.
     */
    LinkedHashMap<String, String> getUrls() {
        return urls;
    }

    String getFileDir() {
        return fileDir;
    }

    String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "PolyvZipMultimedia{" +
                "playId='" + playId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", tsFileTotal=" + tsFileTotal +
                ", urls=" + urls +
                ", fileDir='" + fileDir + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
