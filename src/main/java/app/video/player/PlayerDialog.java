/*
 * Dialog subclass whose constructor is protected, so only package or subclass code creates it.
 */
package app.video.player;

import android.app.Dialog;
import android.content.Context;

/**
 * 播放器弹窗
 */


public class PlayerDialog extends Dialog {

    protected PlayerDialog(Context context) {
        super(context);
    }
}
