package app.onboarding2;

/**
 * Injection entry point of the onboarding activity, called once per activity from InjectionListener; answered by the activity component (app.di.ActivityComponentImpl).
 */
public interface ActivityInjector {
    void inject();
}
