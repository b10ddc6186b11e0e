package app.image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import ca.LazyBitmapDrawableResource;
import t9.Options;
import v9.Resource;

public final class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(Resources resources2) {
        this.resources = resources2;
    }

    @Override // app.image.transcode.ResourceTranscoder
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        Resources resources2 = this.resources;
        // A null input gives null. Otherwise the drawable wraps the given bitmap resource, using
        // these resources.
        return resource == null ? null : new LazyBitmapDrawableResource(resources2, resource);
    }
}
