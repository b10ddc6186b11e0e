/*
 * Holds font-loading state: a MutablePair, two raw HashMaps, a default extension of ".ttf", and
 * the AssetManager of the view hosting the drawable callback. The AssetManager is read once in the
 * constructor and stays null when the callback is not a View.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.model.MutablePair;

public final class FontAssetManager {

    public final MutablePair<String> lruCache = new MutablePair<>();
    public final HashMap fontMap = new HashMap();
    public final HashMap fontFamilies = new HashMap();
    /**
     * Public and mutable, so callers can replace the ".ttf" default after construction.
     */
    public String fontExtension = ".ttf";

    public final AssetManager assetManager;

    public FontAssetManager(Drawable.Callback callback) {

        AssetManager assets = null;
        // For a non-View callback the message goes to Logger.warning and construction still completes.
        if(callback instanceof View) {

            assets = ((View) callback).getContext().getAssets();
        } else {
        Logger.warning("LottieDrawable must be inside of a view for images to work.");
        }

        // Final and possibly null, so every reader of assetManager must handle the non-View case.
        assetManager = assets;
    }

}
