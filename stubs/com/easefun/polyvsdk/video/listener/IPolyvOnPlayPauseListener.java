// Stand-in for the Polyv video SDK (not served here): listener of PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
