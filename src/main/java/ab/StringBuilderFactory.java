package ab;

/** Starts a message builder with its fixed leading text. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
