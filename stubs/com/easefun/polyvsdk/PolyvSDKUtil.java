// Stand-in for the Polyv video SDK (not served here): video info as the service would describe every vid.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.Arrays;
import java.util.List;

public class PolyvSDKUtil {
    public static PolyvVideoVO loadVideoJSON2Video(String vid) {
        // Fixed info for any vid; the SDK fetches it.
        return new PolyvVideoVO();
    }

    public static class PolyvVideoVO {
        private final List<Long> fileSize = Arrays.asList(3_000_000L, 6_000_000L, 9_000_000L);

        public long getFileSizeMatchVideoType(int bitrate, int type) {
            return bitrate >= 1 && bitrate <= fileSize.size() ? fileSize.get(bitrate - 1) : 0;
        }

        public List<Long> getFileSize() {
            return fileSize;
        }

        public String getDuration() {
            int s = PolyvVideoView.DURATION / 1000;
            return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
    }
}
