/*
 * Supplies the pager with four pages and caches each page object by position, so getFragment hands
 * back the very object the pager got from createFragment.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.description.DescriptionFragment
import ui.onboarding.OnBoardingPage
import ui.onboarding.OnBoardingPageFragment

/**
 * The four onboarding pages: DescriptionFragment first, then fragment_onboarding2..4. A page is
 * created once and kept, so the activity can ask it for its ad before the pager shows it.
 */
class OnBoardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Filled lazily by getFragment and never emptied in this class, so a page object lives as long
     * as the adapter does.
     */
    private val pages = HashMap<Int, OnBoardingPage>()

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = getFragment(position) as Fragment

    fun getFragment(position: Int): OnBoardingPage = pages.getOrPut(position) {
        // Position 0 gets the description page; positions 1 to 3 pass their own number to
        // newInstance.
        if (position == 0) DescriptionFragment() else OnBoardingPageFragment.newInstance(position)
    }
}
