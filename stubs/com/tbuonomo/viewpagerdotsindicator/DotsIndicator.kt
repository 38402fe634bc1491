// Stand-in for com.tbuonomo:dotsindicator (an AAR): DotsIndicator, a row of dots, one per page of the
// attached ViewPager2, with the current page's dot drawn wider and darker. Written from the app's
// callers.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val dots = LinearLayout(context)
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    init {
        dots.orientation = LinearLayout.HORIZONTAL
        dots.gravity = Gravity.CENTER_VERTICAL
        addView(dots, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun attachTo(viewPager2: ViewPager2) {
        val adapter = viewPager2.adapter ?: throw IllegalStateException(
            "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator"
        )
        refreshDots(adapter.itemCount, viewPager2.currentItem)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refreshDots(adapter.itemCount, viewPager2.currentItem)
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshDots(dots.childCount, position)
        })
    }

    /**
     * These dots take no layout attributes and ignore taps; the library styles them from
     * attributes and selects a dot's page when it is tapped.
     */
    private fun refreshDots(count: Int, selected: Int) {
        while (dots.childCount > count) dots.removeViewAt(dots.childCount - 1)
        while (dots.childCount < count) dots.addView(View(context))
        for (i in 0 until count) {
            val dot = dots.getChildAt(i)
            dot.background = GradientDrawable().apply {
                cornerRadius = dotSize / 2f
                setColor(if (i == selected) Color.DKGRAY else Color.LTGRAY)
            }
            dot.layoutParams = LinearLayout.LayoutParams(if (i == selected) dotSize * 5 / 2 else dotSize, dotSize)
                .apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
        }
    }
}
