package ab;

/** Finishes a message begun with {@link StringBuilderFactory}: appends a value and a closing character. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
