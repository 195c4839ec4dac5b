// Stand-in for the Polyv video SDK (not served here): looks up downloads kept by PolyvDownloaderManager.
package com.easefun.polyvsdk.video;

import android.util.SparseArray;

import com.easefun.polyvsdk.PolyvDownloaderManager;

import java.io.File;

public class PolyvVideoUtil {
    public static class LocalVideo {
        private final boolean has;

        LocalVideo(boolean has) {
            this.has = has;
        }

        public boolean hasLocalVideo() {
            return has;
        }
    }

    private static SparseArray<File> find(String vid, String ext) {
        SparseArray<File> found = new SparseArray<>();
        // Searches the in-memory FILES names, not the SDK's download folder; "v1/2.mp4" gives key
        // 2, the text between the slash and the four-character extension.
        for (String f : PolyvDownloaderManager.FILES)
            if (f.startsWith(vid + "/") && f.endsWith(ext))
                found.put(Integer.parseInt(f.substring(vid.length() + 1, f.length() - 4)), new File(f));
        return found;
    }

    /** Bitrate 0: any bitrate. */
    public static LocalVideo validateLocalVideo(String vid, int bitrate) {
        SparseArray<File> found = find(vid, ".mp4");
        return new LocalVideo(bitrate == 0 ? found.size() > 0 : found.get(bitrate) != null);
    }

    public static LocalVideo validateLocalVideo(String vid) {
        return validateLocalVideo(vid, 0);
    }

    public static File validateMP3Audio(String vid, int bitrate) {
        return find(vid, ".mp3").get(bitrate);
    }

    public static SparseArray<File> validateMP3Audio(String vid) {
        return find(vid, ".mp3");
    }
}
