package util;

/**
 * Builds the data-binding mapper's error messages: the fixed text followed by the value received.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, Object value) {
        return message + value;
    }
}
