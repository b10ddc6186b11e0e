/*
 * Adapts a lambda to OnBackPressedCallback, passing the callback itself so the lambda can change
 * or remove it.
 */
package androidx.activity

class m_2(
    val onBack: (OnBackPressedCallback) -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
