package app.modules;

import app.data.local.AppSettingsManager;

import app.encoding.AsciiEncoder;

public final class CoreModule implements cl.a_2 {

    /**
     * Hands out the AppSettingsManager singleton. A null module or companion throws at getClass().
     */
    public static AppSettingsManager provideCore(AsciiEncoder module) {
        module.getClass();
        AppSettingsManager.companion.getClass();
        AppSettingsManager appSettingsManager = AppSettingsManager.instance;
        md.a_2.g(appSettingsManager);
        return appSettingsManager;
    }
}
