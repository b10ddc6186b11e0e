/*
 * Wraps a decoded bitmap resource as a BitmapDrawable resource tied to the Resources given at
 * construction. Glide's LazyBitmapDrawableResource builds the drawable only when it is asked for.
 */
package app.image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(Resources resources2) {
        this.resources = resources2;
    }

    @Override // app.image.transcode.ResourceTranscoder
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        Resources resources2 = this.resources;
        // Glide's obtain returns null for a null bitmap resource, so a null input yields a null
        // result rather than an exception.
        return LazyBitmapDrawableResource.obtain(resources2, resource);
    }
}
