/*
 * Provider whose get() passes the held encoder to provideStore, which returns the shared
 * UserDataManager.INSTANCE.
 */
package app.modules;

import app.data.local.UserDataManager;

import app.encoding.AsciiEncoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule implements Provider {
    private final AsciiEncoder module;

    public StoreModule(AsciiEncoder module) {
        this.module = module;
    }

    @Override
    public UserDataManager get() {
        return provideStore(module);
    }


    public static UserDataManager provideStore(AsciiEncoder module) {
        // The encoder serves only as a null check and throws when null.
        module.getClass();
        UserDataManager userDataManager = UserDataManager.INSTANCE;
        // Throws if INSTANCE is null.
        Preconditions.checkNotNullFromProvides(userDataManager);
        return userDataManager;
    }
}
