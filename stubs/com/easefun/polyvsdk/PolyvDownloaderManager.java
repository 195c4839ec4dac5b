// Stand-in for the Polyv video SDK (not served here): downloads are kept as names in memory ("vid/bitrate.mp4|.mp3").
package com.easefun.polyvsdk;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PolyvDownloaderManager {
    public static final Set<String> FILES = ConcurrentHashMap.newKeySet();

    private static String name(String vid, int bitrate, int fileType) {
        return vid + "/" + bitrate + (fileType == 1 ? ".mp3" : ".mp4");
    }

    public static PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        return new PolyvDownloader(name(vid, bitrate, fileType));
    }

    public static PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        return getPolyvDownloader(vid, bitrate, fileType);
    }

    public static class PolyvDownloader {
        private final String file;

        PolyvDownloader(String file) {
            this.file = file;
        }

        /**
         * Counts as done at once: only the name joins FILES, and nothing is downloaded or written,
         * unlike the SDK.
         */
        public void start() {
            FILES.add(file);
        }

        public void deleteVideo() {
            FILES.remove(file);
        }
    }
}
