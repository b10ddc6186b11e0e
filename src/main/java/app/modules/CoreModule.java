/*
 * Provider whose get() passes the held encoder to provideCore, which returns the
 * AppSettingsManager instance from its Companion.
 */
package app.modules;

import app.data.local.AppSettingsManager;

import app.encoding.AsciiEncoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule implements Provider {
    private final AsciiEncoder module;

    public CoreModule(AsciiEncoder module) {
        this.module = module;
    }

    @Override
    public AppSettingsManager get() {
        return provideCore(module);
    }


    /**
     * Hands out the AppSettingsManager singleton. A null module throws at getClass().
     */
    public static AppSettingsManager provideCore(AsciiEncoder module) {
        module.getClass();
        AppSettingsManager appSettingsManager = AppSettingsManager.Companion.getInstance();
        // Throws a NullPointerException if getInstance() returned null, so get() never hands out
        // null.
        Preconditions.checkNotNullFromProvides(appSettingsManager);
        return appSettingsManager;
    }
}
