// Stand-in for the Polyv video SDK (not served here): listener of PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
