package app.onboarding2;

/**
 * The onboarding activity's injector under the name the activity component lists.
 */
public interface OnboardingInjector extends ActivityInjector {
}
