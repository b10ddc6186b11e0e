/*
 * Contract for attaching a Lottie value callback and for resolving a KeyPath at a depth into an
 * accumulator.
 */
package app.keypath;

import java.util.ArrayList;

public interface KeyPathCallback {
    void addValueCallback(com.airbnb.lottie.value.LottieValueCallback property, Object value);

    void resolveKeyPath(KeyPath currentKeyPath, int depth, ArrayList accumulator, KeyPath fullPath);
}
