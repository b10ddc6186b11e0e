package app.alrivel

/**
 * Marks the fragment component as serving the store sign-up screens. They have no injected
 * fields, so there is nothing to inject (see [ImpressionEvent]).
 */
interface AlriVelFragmentInjector
