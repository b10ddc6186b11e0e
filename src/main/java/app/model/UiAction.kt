package app.model

/**
 * Sealed, so a when over UiAction can list every case without an else branch.
 */
sealed class UiAction {
    object RetryAction : UiAction()
    object SkipAction : UiAction()
    object BackAction : UiAction()
    object ConfirmAction : UiAction()
    object CloseAction : UiAction()
    /** An action still under way: views that show a UiAction have no content of their own for it. */
    object Pending : UiAction()
    class PrimaryCallbackAction(val action: () -> Unit) : UiAction()
    class DeferredCallbackAction(val action: () -> Unit) : UiAction()
    class SecondaryCallbackAction(val action: () -> Unit) : UiAction()
    class TertiaryCallbackAction(val action: () -> Unit) : UiAction()
    /**
     * Only this callback may be null, so callers must check it before invoking.
     */
    class QuaternaryCallbackAction(val action: (() -> Unit)?) : UiAction()
}
