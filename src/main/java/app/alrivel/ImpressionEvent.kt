package app.alrivel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.HiltFragmentPart
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the store sign-up screens ([AlriVelBaseFragment]): the Hilt part is [HiltFragmentPart]
 * (the fragment component, the Hilt view-model factory and context wrapper). The screens have no
 * injected fields.
 */
abstract class ImpressionEvent(@LayoutRes layoutResId: Int) : Fragment(layoutResId), GeneratedComponentManager<Any> {

    private val hilt = HiltFragmentPart(this)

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
