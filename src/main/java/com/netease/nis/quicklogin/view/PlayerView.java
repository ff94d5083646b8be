/*
 * Plays a looping background video and shows a loading image until the first frame is drawn.
 * Either setter puts the loading image in the view's background. playVideo then registers a
 * prepared listener that turns on looping and an info listener that clears the background, and
 * starts playback. playVideo sets no source, so callers must give the VideoView one before calling
 * it.
 */
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * 背景视频：循环播放，画面出来前显示加载图
 */
public class PlayerView extends VideoView {

    public PlayerView(Context context) {
        super(context);
    }

    public void setLoadingImageResId(int resId) {
        setBackgroundResource(resId);
    }

    public void setLoadingImageDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void playVideo() {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The first rendered frame drops the loading image, since the view's
                    // background would otherwise keep covering the video surface.
                    setBackground(null);
                }
                return false;
            }
        });
        start();
    }
}
