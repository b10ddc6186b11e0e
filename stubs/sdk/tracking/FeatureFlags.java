// Stand-in for the social SDK's feature switches (SDK-internal): automatic event logging is off unless set.
package tracking;

public class FeatureFlags {
    private static boolean autoLogEnabled = false;

    public static boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }

    public static void setAutoLogEnabled(boolean enabled) {
        autoLogEnabled = enabled;
    }
}
