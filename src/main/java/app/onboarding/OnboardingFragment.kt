package app.onboarding

/**
 * The fragment ActionRunnable kind 8 hands a UiAction to: OnboardingFragment.handleAction(fragment,
 * action) is the shape of ManufacturerFragment's companion handleAction (the manufacturer list's
 * error view); no onboarding fragment has an error view or a handleAction, and this package holds
 * the manufacturer screens' classes (ManufacturerAbout*).
 */
typealias OnboardingFragment = app.manufacturer.ManufacturerFragment
