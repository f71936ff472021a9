/*
 * Holds one shared NiceVideoPlayer: setPlayer releases the previous player before keeping a new
 * one, and release frees it and clears the reference.
 */
package app.video.player;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * 视频播放器管理
 */

public class PlayerManager {

    public static PlayerManager sInstance;
    public NiceVideoPlayer player;

    /**
     * Synchronized so concurrent first calls create one instance.
     */
    public static synchronized PlayerManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerManager();
        }
        return sInstance;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setPlayer(NiceVideoPlayer nicePlayer) {
        // Passing the already-held player does nothing, so it is not released.
        if (player != nicePlayer) {
            release();
            this.player = nicePlayer;
        }
    }
}
