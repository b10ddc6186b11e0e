package app.teltezo;

/**
 * Base for UnlockHiddenStoreActivity: the shared Hilt activity base, app.onboarding2.BaseActivity,
 * whose injection step (the activity component's no-argument inject()) serves it as well.
 */
public abstract class UnlockStoreActivityBase extends app.onboarding2.BaseActivity {
}
