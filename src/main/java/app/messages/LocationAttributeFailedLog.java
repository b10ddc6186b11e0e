/*
 * Holds a key and a latitude and longitude pair and renders them into the failure message for a
 * custom location attribute.
 */
package app.messages;

public final class LocationAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $key;
    public final double $latitude;
    public final double $longitude;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom location attribute with key '");
        sb.append(this.$key);
        sb.append("' and latitude '");
        sb.append(this.$latitude);
        sb.append("' and longitude '");
        // append(double) writes the value's Double.toString form, so key "home" with 52.5 and 13.4
        // gives "...with key 'home' and latitude '52.5' and longitude '13.4'".
        sb.append(this.$longitude);
        // The closing quote is added as a single char because each value is wrapped in single
        // quotes.
        sb.append('\'');
        return sb.toString();
    }

    public LocationAttributeFailedLog(String key, double latitude, double longitude) {
        super(0);
        this.$key = key;
        this.$latitude = latitude;
        this.$longitude = longitude;
    }
}
