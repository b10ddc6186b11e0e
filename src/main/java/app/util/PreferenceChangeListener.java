package app.util;

import android.content.SharedPreferences;

import pl.j_2;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceLiveData owner;

    public PreferenceChangeListener(PreferenceLiveData preferenceLiveData) {
        this.owner = preferenceLiveData;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceLiveData preferenceLiveData = this.owner;
        j_2.f("this$0", preferenceLiveData);
        // One listener sees changes to every key; only the owner's key triggers a re-read. The
        // value is read with the owner's default and passed to l().
        if (j_2.a(key, preferenceLiveData.key)) {
            j_2.e("key", key);
            preferenceLiveData.l(preferenceLiveData.readValue(key, preferenceLiveData.defaultValue));
        }
    }
}
