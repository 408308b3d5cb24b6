/*
 * Shows the start screen by inflating FragmentStartBinding and returning its root view. Its other
 * lifecycle overrides only call the superclass.
 */
package ralnodor.appsteam.stickersforwhatsapp.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ralnodor.appsteam.stickersforwhatsapp.databinding.FragmentStartBinding

class StartFragment: Fragment() {

    init {
        lifecycleScope.launchWhenCreated {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The last argument is false because the fragment manager attaches the returned view to
        // the container itself.
        return FragmentStartBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
