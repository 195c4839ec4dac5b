// Stand-in for the Polyv video SDK (not served here): bitrate choice, 0 = automatic.
package com.easefun.polyvsdk;

/**
 * Only ziDong here; the SDK also lists fixed bitrates.
 */
public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
