// Stand-in for Glide (not served): a pool of reusable bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
    Bitmap get(int width, int height, Bitmap.Config config);
}
