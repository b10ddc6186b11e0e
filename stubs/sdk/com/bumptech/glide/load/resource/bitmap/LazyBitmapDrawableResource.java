// Stand-in for Glide (not served): a BitmapDrawable made from a bitmap resource when asked for.
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Resource;

public final class LazyBitmapDrawableResource implements Resource<BitmapDrawable> {
    private final Resources resources;
    private final Resource<Bitmap> bitmap;

    private LazyBitmapDrawableResource(Resources resources, Resource<Bitmap> bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmap) {
        return bitmap == null ? null : new LazyBitmapDrawableResource(resources, bitmap);
    }

    @Override public Class<BitmapDrawable> getResourceClass() { return BitmapDrawable.class; }
    @Override public BitmapDrawable get() { return new BitmapDrawable(resources, bitmap.get()); }
    @Override public int getSize() { return bitmap.getSize(); }
    @Override public void recycle() { bitmap.recycle(); }
}
