package app.keypath;

public final class CompositionCache {

    /**
     * A single shared instance, so every caller reads and writes the same cache.
     */
    public static final CompositionCache instance = new CompositionCache();

    public final u.f_2<String, g3.c_2> cache = new u.f_2<>(20);
}
