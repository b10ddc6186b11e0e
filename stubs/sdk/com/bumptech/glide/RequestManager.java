// Stand-in for Glide (not served): starts requests and clears views.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RequestManager {
    final Glide glide;
    final Context context;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public <R> RequestBuilder<R> as(Class<R> resourceClass) { return new RequestBuilder<>(glide, this, resourceClass, context); }

    public RequestBuilder<Bitmap> asBitmap() { return as(Bitmap.class); }

    public RequestBuilder<Drawable> asDrawable() { return as(Drawable.class); }

    public RequestBuilder<Drawable> load(String url) { return asDrawable().load(url); }

    /**
     * Only suppresses later delivery: the fetch keeps running and the view keeps its image, unlike
     * Glide's clear.
     */
    public void clear(View view) {
        Object tag = view.getTag(RequestBuilder.TAG_KEY);
        if (tag instanceof RequestBuilder) ((RequestBuilder<?>) tag).cancelled = true;
        view.setTag(RequestBuilder.TAG_KEY, null);
    }
}
