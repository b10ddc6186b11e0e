package support;

/** A hash step the build outlined from several hashCode() methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** (value's hash + seed) * multiplier, e.g. combine("a", 31, 31) = (97 + 31) * 31 = 3968. */
    public static int combine(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }
}
