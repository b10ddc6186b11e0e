package runtime;

/**
 * The Kotlin null check the observer classes of app/filter/time call under this name (name first,
 * value second). It forwards to the Kotlin runtime's own parameter check, which throws a
 * NullPointerException naming the parameter when the value is null.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
