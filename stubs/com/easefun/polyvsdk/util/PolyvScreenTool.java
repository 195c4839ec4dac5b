// Stand-in for the Polyv video SDK (not served here): screen helper.
package com.easefun.polyvsdk.util;

import android.content.Context;

public class PolyvScreenTool {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
