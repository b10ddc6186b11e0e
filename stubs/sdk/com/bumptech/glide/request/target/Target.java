// Stand-in for Glide (not served): where a loaded image goes.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(R resource);
}
