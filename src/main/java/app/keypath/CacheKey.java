/*
 * Immutable holder pairing a list of shape groups with a separator, weight, name and key. Its hash
 * is derived only from separator, key and name, through the static computeHash, so weight and
 * items never affect it.
 */
package app.keypath;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

import support.HashHelper;

public final class CacheKey {

    public final List<ShapeGroup> items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String key;

    public CacheKey(ArrayList items, char separator, double weight, String name, String key) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.key = key;
    }

    /**
     * Adds name's hash to HashHelper.combine called with key, the separator's char code times 31,
     * and 31. For separator '.', code 46, the middle argument is 1426. name must be non-null, or
     * hashCode throws.
     */
    public static int computeHash(char separator, String key, String name) {
        return name.hashCode() + HashHelper.combine(key, (0 + separator) * 31, 31);
    }

    @Override
    public final int hashCode() {
        return computeHash(this.separator, this.key, this.name);
    }
}
