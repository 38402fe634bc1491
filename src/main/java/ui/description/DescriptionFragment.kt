/*
 * Shows the first onboarding page and animates it: onViewCreated loads four view animations into
 * nullable fields and starts a staggered fade-in on the description text, and onResume plays them
 * on the cards and the icon every time the page resumes. The fragment lifecycle runs onViewCreated
 * before onResume, which keeps the animation fields filled by the time they are used.
 */
package ui.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.ui.binding.Onboarding1Binding
import app.utils.applyStaggeredFadeInAnimation
import com.example.callerannouncer.R
import ui.onboarding.OnBoardingPage

class DescriptionFragment : Fragment(), OnBoardingPage {
    /**
     * Fixed at 0 for the OnBoardingPage contract.
     */
    override val position = 0
    lateinit var binding: Onboarding1Binding

    // Animation declarations
    var scaleInAnim: Animation? = null
    var scaleOutAnim: Animation? = null
    var slideInAnim: Animation? = null
    var fadeInAnim: Animation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Onboarding1Binding.inflate(getLayoutInflater(), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The first and third cards share one slide-in Animation object, and the second and fourth
        // share one fade-in, so each pair starts and runs in step.
        binding.firstCard.startAnimation(slideInAnim)
        binding.secondCard.startAnimation(fadeInAnim)
        binding.thirdCard.startAnimation(slideInAnim)
        binding.fourthCard.startAnimation(fadeInAnim)
        // A new set is built on every resume; passing true makes both scale animations share the
        // set's interpolator, and the two run together on the icon.
        val scaleup = AnimationSet(true)
        scaleup.addAnimation(scaleInAnim)
        scaleup.addAnimation(scaleOutAnim)
        binding.iconImage.startAnimation(scaleup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_in_left)
        fadeInAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in_anim)
        scaleInAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.pulse_text)
        scaleOutAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.zoom_out)
        applyStaggeredFadeInAnimation(binding.description, getViewLifecycleOwner(), binding.description.text.toString())
    }
}
