package app.di;

/**
 * Entry points of the fragments with no injected fields whose injector interface is not named by
 * any screen yet; the fragment component answers each with an empty body.
 */
public interface FragmentScreens {
    void injectSearchAddress();

    void injectMessage();
}
