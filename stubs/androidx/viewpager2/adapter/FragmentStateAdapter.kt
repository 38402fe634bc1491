// Stand-in for androidx.viewpager2:viewpager2 (an AAR): FragmentStateAdapter, pages that are
// fragments. Each page's fragment is created once by createFragment and added to the
// FragmentManager in its page; the current page's fragment may reach RESUMED, the others STARTED.
// Written from the app's callers.
package androidx.viewpager2.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

abstract class FragmentStateAdapter(
    private val fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") lifecycle: Lifecycle
) : RecyclerView.Adapter<FragmentViewHolder>() {
    private val fragments = SparseArray<Fragment>()
    private var pager: ViewPager2? = null

    abstract fun createFragment(position: Int): Fragment

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FragmentViewHolder =
        FragmentViewHolder.create(parent)

    final override fun onBindViewHolder(holder: FragmentViewHolder, position: Int) {
        // Fragments are keyed by position and never removed, whereas the library keys them by item
        // id and drops pages that leave.
        val fragment = fragments[position] ?: createFragment(position).also { fragments.put(position, it) }
        fragmentManager.add(fragment, holder.container, maxState(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val viewPager = recyclerView.parent as ViewPager2
        pager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until fragments.size()) {
                    fragmentManager.setMaxLifecycle(fragments.valueAt(i), maxState(fragments.keyAt(i)))
                }
            }
        })
    }

    private fun maxState(position: Int) =
        if (position == pager?.currentItem) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
}
