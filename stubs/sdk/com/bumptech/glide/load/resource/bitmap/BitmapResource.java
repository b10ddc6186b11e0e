// Stand-in for Glide (not served): a bitmap resource.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    /**
     * A null pool is accepted and makes recycle do nothing, whereas Glide's constructor rejects
     * it.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) { return bitmap == null ? null : new BitmapResource(bitmap, pool); }

    @Override public Class<Bitmap> getResourceClass() { return Bitmap.class; }
    @Override public Bitmap get() { return bitmap; }
    @Override public int getSize() { return bitmap.getAllocationByteCount(); }
    @Override public void recycle() { if (pool != null) pool.put(bitmap); }
}
