/*
 * Callable that closes the picker's viewFragment when invoked.
 */
package app.locationpicker

class ViewFragmentCloser(private val view: LocationPickerFragment) : () -> Unit {
    override operator fun invoke() {
        view.viewFragment.close()
    }
}
