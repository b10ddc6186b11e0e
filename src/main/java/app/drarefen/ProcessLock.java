/*
 * Holds two untyped slots whose meaning depends on the constructor used. They can hold an
 * exclusive file lock and its channel for coordinating between processes, a root view with its
 * country text view, or two suppliers that get combines into a StoreInfo. Each method must be
 * paired with the matching construction: release only works on objects from acquire, and get only
 * when both slots hold Suppliers. acquire and release bracket work that other processes must not
 * run at the same time.
 */
package app.drarefen;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.widget.favourites.ContextProvider;
import app.widget.favourites.EventTracker;
import app.widget.favourites.StoreInfo;

import dm.ViewFinder;

import jg.Supplier;

import yd.Channel;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import u.CompactMap;

import di.Provider;

public final class ProcessLock implements Supplier {
    public Object bindingOrLock;
    public Object lockOrChannel;

    public ProcessLock(int kind) {
        // Only kind 4 fills the slots; any other kind leaves both null.
        if (kind != 4) {
            return;
        }
        this.lockOrChannel = new AtomicReference<>();
        this.bindingOrLock = new CompactMap<>();
    }

    public ProcessLock(Object objA, Object objB) {
        // objA goes to lockOrChannel and objB to bindingOrLock, so acquire passes the channel
        // first and the lock second, matching the casts in release.
        this.lockOrChannel = objA;
        this.bindingOrLock = objB;
    }

    public ProcessLock(Provider provider) {
        this.bindingOrLock = DesugarCollections.synchronizedMap(new HashMap());
        this.lockOrChannel = provider;
    }

    public ProcessLock(AppMeasurementDynamiteService appMeasurementDynamiteService, Channel channel) {
        this.bindingOrLock = appMeasurementDynamiteService;
        this.lockOrChannel = channel;
    }

    // Locks a file in the app's files directory; on failure everything opened so far is released and null is returned.
    public static ProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // lock() blocks until no other process holds a lock on the file; a second overlapping
            // lock from this process throws OverlappingFileLockException instead.
            lock = channel.lock();
            return new ProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public static ProcessLock bind(View rootView) {
        int id = R.id.tvCountry;
        TextView textView = (TextView) ViewFinder.findView(rootView, id);
        if (textView != null) {
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProcessLock((ConstraintLayout) rootView, textView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void release() {
        // The lock is released before the channel is closed; an IOException from release skips the
        // close, and any IOException is only logged, never passed to the caller.
        try {
            ((FileLock) this.bindingOrLock).release();
            ((FileChannel) this.lockOrChannel).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final Object get() {
        // lockOrChannel must also be a ContextProvider; each call asks bindingOrLock's supplier
        // for its value again and builds a fresh StoreInfo.
        return new StoreInfo(((ContextProvider) ((Supplier) this.lockOrChannel)).getContext(), (EventTracker) ((Supplier) this.bindingOrLock).get());
    }
}
