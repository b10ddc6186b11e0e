package base;

/**
 * Hilt base of the screens whose own generated base is missing: app.onboarding2.BaseActivity, whose
 * injection step (the activity component's no-argument inject()) serves any subclass.
 */
public abstract class ScreenActivity extends app.onboarding2.BaseActivity {
}
