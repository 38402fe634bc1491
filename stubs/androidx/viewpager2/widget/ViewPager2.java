// Stand-in for androidx.viewpager2:viewpager2 (an AAR): ViewPager2, a pager that shows one page of
// its adapter at a time inside its child 0 (a RecyclerView frame). Pages are created once and kept;
// setCurrentItem switches the page and tells the callbacks, and the first layout reports the
// initial page as selected. Written from the app's callers.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no swiping and no offscreen page, and onPageSelected is the only callback reported,
 * while the library also reports onPageScrolled and onPageScrollStateChanged.
 */
public final class ViewPager2 extends ViewGroup {
    private final RecyclerView mRecyclerView;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final SparseArray<RecyclerView.ViewHolder> mHolders = new SparseArray<>();
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mHolders.clear();
            mCurrentItem = Math.max(0, Math.min(mCurrentItem, mAdapter.getItemCount() - 1));
            showCurrentItem();
        }
    };
    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private boolean mInitialSelectionPending;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mDataObserver);
        mAdapter = adapter;
        mHolders.clear();
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            adapter.onAttachedToRecyclerView(mRecyclerView);
            mInitialSelectionPending = true;
        }
        showCurrentItem();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getItemCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) return;
        mCurrentItem = item;
        mInitialSelectionPending = false;
        // The page switches at once, where the library's setCurrentItem(int) scrolls smoothly to
        // it.
        showCurrentItem();
        dispatchSelected();
    }

    /**
     * A callback can't be removed here, unlike the library, which has
     * unregisterOnPageChangeCallback.
     */
    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    @SuppressWarnings("unchecked")
    private void showCurrentItem() {
        mRecyclerView.removeAllViews();
        if (mAdapter == null || mAdapter.getItemCount() <= 0) return;
        RecyclerView.ViewHolder holder = mHolders.get(mCurrentItem);
        if (holder == null) {
            holder = mAdapter.onCreateViewHolder(mRecyclerView, mAdapter.getItemViewType(mCurrentItem));
            mHolders.put(mCurrentItem, holder);
            mAdapter.onBindViewHolder(holder, mCurrentItem);
        }
        View page = holder.itemView;
        if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
        ViewGroup.LayoutParams params = page.getLayoutParams();
        mRecyclerView.addView(page, params instanceof FrameLayout.LayoutParams ? params
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dispatchSelected() {
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(mCurrentItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSizeAndState(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec, 0),
                resolveSizeAndState(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
        if (mInitialSelectionPending && mAdapter != null && mAdapter.getItemCount() > 0) {
            mInitialSelectionPending = false;
            dispatchSelected();
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
