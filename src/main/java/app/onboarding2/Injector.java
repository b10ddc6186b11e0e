/*
 * Member-injection entry point that the fragment's generated component implements for
 * OnboardingFragment.
 */
package app.onboarding2;

public interface Injector {


    public void inject(OnboardingFragment onboardingFragment);
}
