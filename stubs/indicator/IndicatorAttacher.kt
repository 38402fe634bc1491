// Stand-in for dotsindicator (an AAR): the pager attacher the onboarding screen uses; it attaches
// the dots to the pager so that they follow its pages.
package indicator

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

@Suppress("unused")
class IndicatorAttacher(private val dotCount: Int) {
    fun attach(dots: DotsIndicator, pager: ViewPager2) = dots.attachTo(pager)
}
