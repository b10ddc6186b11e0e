/*
 * Turns a drawable resource into bytes by choosing a delegate from the drawable's runtime type.
 * Bitmap drawables go through the bitmap-to-bytes transcoder, and GIF drawables go through the GIF
 * transcoder. Any other drawable type yields null, so callers must handle a missing result.
 */
package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import qa.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableToByteArrayTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    /**
     * Pool that backs the temporary BitmapResource wrapped around a BitmapDrawable's bitmap.
     */
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToByteArrayTranscoder(BitmapPool bitmapPool2, BitmapToByteArrayTranscoder resourceTranscoder, GifDrawableBytesTranscoder resourceTranscoder2) {
        this.bitmapPool = bitmapPool2;
        this.bitmapTranscoder = resourceTranscoder;
        this.gifTranscoder = resourceTranscoder2;
    }

    @Override // app.image.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is rewrapped in a pool-backed BitmapResource because the delegate needs a
            // Resource<Bitmap>. The delegate recycles that wrapper after compressing, while the
            // original drawable resource is left as is.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The unchecked cast holds only because the instanceof check above guarantees that the
            // wrapped drawable is a GifDrawable.
            return this.gifTranscoder.transcode((Resource<GifDrawable>) (Resource) resource, options);
        }
        return null;
    }
}
