/*
 * Holds one onboarding page's animation file, title and body text.
 */
package app.onboarding2

data class OnboardingItemData(var animationFile: String, var title: String, var body: String)
