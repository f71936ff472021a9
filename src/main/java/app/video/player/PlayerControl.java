/*
 * Contract for a video player: setUp supplies the URL and request headers, start, pause, restart
 * and seekTo drive playback, and the is* queries report the current state, with
 * buffering-while-playing and buffering-while-paused asked separately from playing and paused.
 */
package app.video.player;

import java.util.Map;

/**
 * Player视频播放控制接口
 */
public interface PlayerControl {

    /** 设置视频资源 */
    void setUp(String url, Map<String, String> headers);

    /** 开始播放 */
    void start();

    /** 重新播放 */
    void restart();

    /** 暂停播放 */
    void pause();

    /** 跳转到指定位置 */
    void seekTo(long pos);

    /** 设置音量 */
    void setVolume(int volume);

    /** 获取正在播放的视频的当前位置 */
    public long getCurrentPosition();

    /* 获取正在播放的视频/音频的总时间 */
    long getDuration();

    /** 获取当前缓冲百分比 */
    int getBufferPercentage();

    /** 获取音量 */
    int getVolume();

    /** 获取最大音量 */
    int getMaxVolume();

    boolean isMuted();

    /** 判断是否正在播放 */
    boolean isPlaying();

    /**
     * A caller checking for active playback must test this as well as isPlaying.
     */
    boolean isBufferingPlaying();

    boolean isPaused();

    boolean isBufferingPaused();

    boolean isError();

    boolean isCompleted();

    boolean isIdle();

    boolean isLoading();

    boolean isPreparing();

    boolean isNormal();

    boolean isFullScreen();

    boolean isTinyWindow();

    /** 释放播放器 */
    void release();

    boolean isControllerShowing();
}
