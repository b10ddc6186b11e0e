// Stand-in for the Braze SDK: the validation helper object (used as a log source).
package com.braze.support;

public final class ValidationUtils {
    public static final ValidationUtils INSTANCE = new ValidationUtils();

    private ValidationUtils() { }
}
