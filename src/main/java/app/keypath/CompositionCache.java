/*
 * Shares one process-wide LruCache of Lottie compositions by string key, holding at most 20
 * entries.
 */
package app.keypath;

public final class CompositionCache {

    public static final CompositionCache instance = new CompositionCache();

    public final androidx.collection.LruCache<String, com.airbnb.lottie.LottieComposition> cache = new androidx.collection.LruCache<>(20);
}
