/*
 * Image view that decodes a resource with ImageDecoder, scales it to fill the view with center
 * crop, and starts it if the decoded drawable is animated.
 */
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

/**
 * 背景 GIF 动图
 */
public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGifResId(int resId) {
        try {
            // A decode IOException is only printed and the current image stays in place; results
            // that are not animated are shown as still images.
            setGifDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setGifDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
