// Stand-in for the Polyv video SDK (not served here): listener of PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorCode);
}
