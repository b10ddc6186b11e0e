// Stand-in for a Braze SDK internal (shrunk in the app build): the field-length check every
// property key and string value goes through.
package x8;

public final class m0_2 {
    /** The longest key or string value the SDK keeps. */
    public static final int MAX_FIELD_LENGTH = 255;

    private m0_2() {
    }

    /** Trims surrounding whitespace and cuts the rest to MAX_FIELD_LENGTH characters. */
    public static String a(String field) {
        String trimmed = field.trim();
        return trimmed.length() > MAX_FIELD_LENGTH ? trimmed.substring(0, MAX_FIELD_LENGTH) : trimmed;
    }
}
