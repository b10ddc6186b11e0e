/*
 * Builds a FileCache rooted in the app's external files directory from a set of suppliers.
 * createDataSource() calls each supplier in turn on every call, gets the context from the
 * ContextProvider, and wraps the parser supplier with ProviderUtils.lazy instead of calling it. It
 * returns a new FileCache each time. The second constructor fills the same Object fields with
 * views instead of suppliers, and such an instance cannot serve createDataSource(), which casts
 * every field back to Supplier.
 */
package app.databinding;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.LandingContinueButton;

import java.io.File;

import inject.ProviderUtils;
import inject.ScopedFactory;
import inject.ScopedProvider;
import inject.Supplier;

import app.widget.favourites.CacheConfig;
import app.widget.favourites.ClientOptions;
import app.widget.favourites.ContextProvider;
import app.widget.favourites.EventTracker;
import app.widget.favourites.FileCache;
import app.widget.favourites.PriceInfo;

public final class ExternalFileProvider implements Supplier {
    public final Object context;
    public final Object appName;
    public final Object cacheLabel;
    public final Object storageKey;
    public final Object fileName;
    public final Object parser;
    public final Object fallback;
    
    /**
     * The field names do not match their contents: context holds the folder-name supplier,
     * fileName the cache config factory and cacheLabel the context provider.
     */
    public ExternalFileProvider(final Supplier context, final ScopedFactory fileName, final Supplier appName, final ContextProvider cacheLabel, final Supplier storageKey, final Supplier parser, final Supplier fallback) {
        this.context = context;
        this.fileName = fileName;
        this.appName = appName;
        this.cacheLabel = cacheLabel;
        this.storageKey = storageKey;
        this.parser = parser;
        this.fallback = fallback;
    }
    
    public ExternalFileProvider(final ConstraintLayout context, final AppCompatButton appName, final LandingContinueButton cacheLabel, final LandingContinueButton storageKey, final ConstraintLayout fileName, final AppCompatImageView parser, final AppCompatTextView fallback) {
        this.context = context;
        this.appName = appName;
        this.cacheLabel = cacheLabel;
        this.storageKey = storageKey;
        this.fileName = fileName;
        this.parser = parser;
        this.fallback = fallback;
    }
    
    @Override
    public final Object createDataSource() {
        final String s = (String)((Supplier)this.context).createDataSource();
        final CacheConfig cacheConfig = (CacheConfig)((Supplier)this.fileName).createDataSource();
        final PriceInfo priceInfo = (PriceInfo)((Supplier)this.appName).createDataSource();
        final Context appContext = ((ContextProvider)(Supplier)this.cacheLabel).getContext();
        final EventTracker eventTracker = (EventTracker)((Supplier)this.storageKey).createDataSource();
        final ScopedProvider lazyParser = ProviderUtils.lazy((Supplier)this.parser);
        final ClientOptions clientOptions = (ClientOptions)((Supplier)this.fallback).createDataSource();
        final Object companion = FileCache.Companion;
        // Files go into a subfolder of the external files directory when a name is supplied.
        File file;
        if (s != null) {
            // getExternalFilesDir(null) can return null when shared storage is unavailable, and
            // File then treats s as a relative path on its own.
            file = new File(appContext.getExternalFilesDir((String)null), s);
        }
        else {
            file = appContext.getExternalFilesDir((String)null);
        }
        return new FileCache(file, cacheConfig, appContext, eventTracker, lazyParser);
    }
}
