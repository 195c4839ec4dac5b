// Stand-in for the Polyv video SDK (not served here): base of the app's media controller; gets the player it controls.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvBaseMediaController extends FrameLayout {
    protected PolyvVideoView videoView;

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
