/*
 * Inflates the third-party waiting animation and holds its binding only while the fragment's view
 * exists, so any code that starts the animation must check for null before the view is created and
 * after it is destroyed.
 */
package app.animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.AnimatedFragmentBinding

/**
 * A fragment showing the waiting-for-a-third-party animation (wait_for_third_party_view):
 * ActionRunnable kind 10 starts its [binding]'s animationView.
 */
class AnimationFragment : Fragment() {
    var binding: AnimatedFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = AnimatedFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        binding = null
    }
}
