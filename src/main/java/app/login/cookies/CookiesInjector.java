package app.login.cookies;

/**
 * Member injection entry point of CookiesDialogFragment, answered by the fragment component
 * (app.di.FragmentInjectorImpl).
 */
public interface CookiesInjector {
    void injectCookies(CookiesDialogFragment fragment);
}
