package app.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the tabs with injected fields (browse, favourites, discover): the Hilt part is
 * [HiltFragmentPart]; each tab's base gives the [inject] step through its own injector.
 */
abstract class HiltMainFragment : MainFragment(), GeneratedComponentManager<Any> {

    private val hilt = HiltFragmentPart(this) { component -> inject(component) }

    /** Injects this fragment through [component], the fragment component, once on its first attach. */
    protected abstract fun inject(component: Any)

    override fun getContext(): Context? = hilt.getContext(super.getContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt.onAttach(super.getContext(), activity)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = hilt.generatedComponent()
}
