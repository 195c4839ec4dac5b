// Stand-in for UMeng share's ShareAction (not served here): open() shows no panel; it records the share in ShareAction.last.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static volatile ShareAction last;
    public UMWeb media;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void open() {
        last = this;
    }
}
