/*
 * Stand-in for NiceVideoPlayer, not served by the registry: the player view its callers hold.
 * The one member they call releases it: it drops the views it shows, and the screen no longer
 * stays on for it.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NiceVideoPlayer extends FrameLayout {

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the player. */
    public void release() {
        removeAllViews();
        setKeepScreenOn(false);
    }
}
