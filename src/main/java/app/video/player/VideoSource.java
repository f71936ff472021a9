/*
 * Holds a video's URL in one public mutable field.
 */
package app.video.player;

/**
 * 视频数据
 */

public class VideoSource {
    public String url;
}
