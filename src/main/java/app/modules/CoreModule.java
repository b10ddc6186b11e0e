package app.modules;

import app.data.local.AppSettingsManager;

import app.encoding.AsciiEncoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule implements Provider {

    /**
     * Hands out the AppSettingsManager singleton. A null module or companion throws at getClass().
     */
    public static AppSettingsManager provideCore(AsciiEncoder module) {
        module.getClass();
        AppSettingsManager.companion.getClass();
        AppSettingsManager appSettingsManager = AppSettingsManager.instance;
        Preconditions.checkNotNullFromProvides(appSettingsManager);
        return appSettingsManager;
    }
}
