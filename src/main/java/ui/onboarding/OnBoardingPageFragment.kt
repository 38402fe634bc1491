/*
 * Inflates one of three onboarding layouts, chosen by the position stored in the fragment's
 * arguments; build the fragment with newInstance so that those arguments exist.
 */
package ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.example.callerannouncer.R

/** Onboarding pages 2 to 4: fragment_onboarding2..4 through their bindings. */
class OnBoardingPageFragment : Fragment(), OnBoardingPage {
    /**
     * requireArguments throws if the fragment has no arguments; keeping the position in the
     * arguments lets it survive recreation.
     */
    override val position: Int
        get() = requireArguments().getInt(POSITION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Any position other than 1 or 2, including 0, gets fragment_onboarding4.
        val layout = when (position) {
            1 -> R.layout.fragment_onboarding2
            2 -> R.layout.fragment_onboarding3
            else -> R.layout.fragment_onboarding4
        }
        // The binding object is discarded and only its root view is returned, with attachToParent
        // false as a fragment's view requires.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false).root
    }

    companion object {
        private const val POSITION = "position"

        fun newInstance(position: Int) = OnBoardingPageFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
