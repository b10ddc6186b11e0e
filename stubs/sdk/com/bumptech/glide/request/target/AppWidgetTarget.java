// Stand-in for Glide (not served): puts a loaded bitmap into an app widget's RemoteViews.
package com.bumptech.glide.request.target;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

public class AppWidgetTarget implements Target<Bitmap> {
    private final Context context;
    private final int viewId;
    private final RemoteViews remoteViews;
    private final int[] widgetIds;

    /**
     * An empty widgetIds array is accepted here, unlike Glide, which throws
     * IllegalArgumentException.
     */
    public AppWidgetTarget(Context context, int viewId, RemoteViews remoteViews, int... widgetIds) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.viewId = viewId;
        this.remoteViews = remoteViews;
        this.widgetIds = widgetIds;
    }

    @Override public void onLoadStarted(Drawable placeholder) { }

    @Override public void onLoadFailed(Drawable errorDrawable) { }

    @Override
    public void onResourceReady(Bitmap resource) {
        remoteViews.setImageViewBitmap(viewId, resource);
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, remoteViews);
    }
}
