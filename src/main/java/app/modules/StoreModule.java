package app.modules;

import app.data.local.UserDataManager;

import app.encoding.AsciiEncoder;

public final class StoreModule implements cl.a_2 {

    /**
     * Hands out the UserDataManager singleton. A null module fails at getClass().
     */
    public static UserDataManager provideStore(AsciiEncoder module) {
        module.getClass();
        UserDataManager userDataManager = UserDataManager.INSTANCE;
        md.a_2.g(userDataManager);
        return userDataManager;
    }
}
