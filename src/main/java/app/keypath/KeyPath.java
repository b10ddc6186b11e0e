/*
 * Matches a walk through named content against a pattern list that may contain "*" and "**"
 * wildcards. Callers pass the current depth and the name found there. matches decides a full hit,
 * matchesOrWildcard and canMatchDeeper decide whether to keep descending, and specificity ranks
 * how exactly a depth matched. The name "__container" gets special handling in those three helpers
 * but not in matches.
 */
package app.keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    public final List<String> keys;
    public KeyPathCallback resolver;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list over the varargs array, so these keys cannot be
        // added or removed; the copy constructor yields a growable ArrayList.
        this.keys = Arrays.asList(keys);
    }

    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList<>(keyPath.keys);
        this.resolver = keyPath.resolver;
    }

    // Whether the key at the given depth matches, honoring the "*" and "**" wildcards.
    public final boolean matches(int index, String key) {
        if (index >= this.keys.size()) {
            return false;
        }
        boolean isLast = index == this.keys.size() - 1;
        String current = this.keys.get(index);
        if (!current.equals("**")) {
            // A literal or "*" entry counts as a full match only on the last entry, or on the one
            // just before a trailing "**". With keys [a, **], matches(0, "a") is true.
            return (current.equals(key) || current.equals("*")) && (isLast || (index == this.keys.size() - 2 && this.keys.get(this.keys.size() - 1).equals("**")));
        }
        // At a "**" entry, a name equal to the following entry matches only if that entry ends the
        // pattern or precedes a trailing "**". With keys [**, b], matches(0, "b") is true.
        boolean nextMatches = !isLast && this.keys.get(index + 1).equals(key);
        if (nextMatches) {
            return index == this.keys.size() - 2 || (index == this.keys.size() - 3 && this.keys.get(this.keys.size() - 1).equals("**"));
        }
        // A trailing "**" accepts any name. Otherwise the walk ends false, as with keys [**, b]
        // and matches(0, "x").
        if (isLast) {
            return true;
        }
        int next = index + 1;
        if (next < this.keys.size() - 1) {
            return false;
        }
        return this.keys.get(next).equals(key);
    }

    /**
     * Returns 0 for "__container" or a "**" not followed by key, 1 for a literal or "*" entry, and
     * 2 for a "**" whose next entry equals key. index must be below keys.size().
     */
    public final int specificity(int index, String key) {
        if ("__container".equals(key)) {
            return 0;
        }
        if (!this.keys.get(index).equals("**")) {
            return 1;
        }
        if (index != this.keys.size() - 1 && this.keys.get(index + 1).equals(key)) {
            return 2;
        }
        return 0;
    }

    public final boolean matchesOrWildcard(int index, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (index >= this.keys.size()) {
            return false;
        }
        if (this.keys.get(index).equals(key) || this.keys.get(index).equals("**") || this.keys.get(index).equals("*")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true while entries remain after index, or while the entry is "**". index must lie
     * within keys, since the last check calls get.
     */
    public final boolean canMatchDeeper(int index, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (index < this.keys.size() - 1 || this.keys.get(index).equals("**")) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("KeyPath{keys=");
        builder.append(this.keys);
        builder.append(",resolved=");
        builder.append(this.resolver != null);
        builder.append('}');
        return builder.toString();
    }
}
