package text;

/** Starts string builders for log lines. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /** A builder holding start, to append to. */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
