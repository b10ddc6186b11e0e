// Stand-in for Glide (not served): one image request (URL -> OkHttp -> BitmapFactory -> target on the main thread).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    static final int TAG_KEY = 0x7f0c0dde;
    private final Glide glide;
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private String model;
    private RequestListener<TranscodeType> listener;
    volatile boolean cancelled;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(String url) { model = url; return this; }

    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) { copyFrom(options); return this; }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) { listener = requestListener; return this; }

    /**
     * Unlike Glide, into neither checks that it runs on the main thread nor uses a memory or disk
     * cache, so each call fetches the URL again on glide.executor.
     */
    public <Y extends Target<TranscodeType>> Y into(final Y target) {
        // With no placeholder set, onLoadStarted is never called and an ImageView keeps its old
        // image, unlike Glide, which calls it with null.
        if (placeholderId != 0) target.onLoadStarted(context.getDrawable(placeholderId));
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try {
                bitmap = fetch();
            } catch (Exception e) {
                failure = e;
            }
            final Bitmap result = bitmap;
            final Exception error = failure;
            new Handler(Looper.getMainLooper()).post(() -> deliver(target, result, error));
        });
        return target;
    }

    public Target<TranscodeType> into(final ImageView view) {
        view.setTag(TAG_KEY, this);
        return into(new Target<TranscodeType>() {
            public void onLoadStarted(Drawable placeholder) { view.setImageDrawable(placeholder); }
            public void onLoadFailed(Drawable errorDrawable) { if (errorDrawable != null) view.setImageDrawable(errorDrawable); }
            public void onResourceReady(TranscodeType resource) {
                if (view.getTag(TAG_KEY) != RequestBuilder.this) return;
                if (resource instanceof Bitmap) view.setImageBitmap((Bitmap) resource);
                else if (resource instanceof Drawable) view.setImageDrawable((Drawable) resource);
            }
        });
    }

    private Bitmap fetch() throws Exception {
        if (model == null || model.isEmpty()) throw new GlideException("no model");
        Request request = new Request.Builder().url(model).build();
        try (Response response = glide.client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new GlideException("HTTP " + response.code() + " for " + model);
            byte[] bytes = response.body().bytes();
            Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (b == null) throw new GlideException("cannot decode " + model);
            return transform(b);
        }
    }

    private Bitmap transform(Bitmap src) {
        Bitmap b = src;
        // Without an override the bitmap keeps its full decoded size, where Glide would size it to
        // the target.
        if (overrideWidth > 0 && overrideHeight > 0) {
            float scale = Math.min((float) overrideWidth / b.getWidth(), (float) overrideHeight / b.getHeight());
            // centerCrop here only scales to cover the box and never crops, so the bitmap can be
            // larger than the override on one side, unlike Glide.
            if (transformation == CENTER_CROP || transformation == CIRCLE_CROP)
                scale = Math.max((float) overrideWidth / b.getWidth(), (float) overrideHeight / b.getHeight());
            b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)), true);
        }
        if (transformation == CIRCLE_CROP) {
            int size = Math.min(b.getWidth(), b.getHeight());
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            b = out;
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    private <Y extends Target<TranscodeType>> void deliver(Y target, Bitmap bitmap, Exception error) {
        if (cancelled) return;
        Object resource = null;
        if (bitmap != null) {
            if (transcodeClass.isAssignableFrom(Bitmap.class)) resource = bitmap;
            else if (transcodeClass.isAssignableFrom(BitmapDrawable.class)) resource = new BitmapDrawable(context.getResources(), bitmap);
            else error = new GlideException("cannot make " + transcodeClass.getName() + " from a bitmap");
        }
        if (resource != null) {
            if (listener == null || !listener.onResourceReady((TranscodeType) resource, model, target, DataSource.REMOTE, true))
                target.onResourceReady((TranscodeType) resource);
        } else {
            GlideException e = error instanceof GlideException ? (GlideException) error : new GlideException(String.valueOf(error));
            if (listener == null || !listener.onLoadFailed(e, model, target, true))
                target.onLoadFailed(errorId != 0 ? context.getDrawable(errorId) : null);
        }
    }
}
