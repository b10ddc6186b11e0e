/*
 * Keeps image assets keyed by id, the folder they come from, and the Context of the view hosting
 * the drawable callback. The constructor adds a trailing slash to the folder and, for a non-View
 * callback, uses a new empty map and a null context instead of the given assets. putBitmap sets a
 * bitmap on an asset that is already in the map, under a lock shared by every instance.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {

  public final static Object lock = new Object();

  /**
   * Can be null.
   */
  public String imagesFolder;

  public final Context context;

  public final Map<String, LottieImageAsset> images;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
      ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
    this.imagesFolder = imagesFolder;
    // TextUtils.isEmpty is true for both null and "", so those are left unchanged; "images"
    // becomes "images/" and "images/" stays as it is.
    if (!TextUtils.isEmpty(this.imagesFolder)
        && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
      this.imagesFolder += '/';
    }
    // With this early return the imageAssets argument is ignored and context stays null.
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      images = new HashMap<>();
      context = null;
      return;
    }
    context = ((View) callback).getContext();
    images = imageAssets;
  }

  public final void putBitmap(String id, Bitmap bitmap) {
    // The lock is static, so bitmap updates are serialised across all managers, not just this one.
    synchronized (lock) {
      // The id must already be a key in images; an unknown id gives null here and the call throws
      // NullPointerException.
      images.get(id).setBitmap(bitmap);
    }
  }


}
