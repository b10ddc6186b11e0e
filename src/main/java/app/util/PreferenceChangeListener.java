/*
 * SharedPreferences listener tied to one PreferenceLiveData. When the changed key equals that live
 * data's key, it reads the value again with the live data's default and sets it.
 */
package app.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceLiveData owner;

    public PreferenceChangeListener(PreferenceLiveData preferenceLiveData) {
        this.owner = preferenceLiveData;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceLiveData preferenceLiveData = this.owner;
        Intrinsics.checkNotNullParameter(preferenceLiveData, "this$0");
        // areEqual is null-safe: a null key matches only when the live data's key is also null,
        // and then the check on the next line throws.
        if (Intrinsics.areEqual(key, preferenceLiveData.key)) {
            Intrinsics.checkNotNullExpressionValue(key, "key");
            // Changes to other keys are ignored, so the live data is updated only for its own key.
            preferenceLiveData.setValue(preferenceLiveData.readValue(key, preferenceLiveData.defaultValue));
        }
    }
}
