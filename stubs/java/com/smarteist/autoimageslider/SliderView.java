// Stand-in for the Smarteist auto image slider's SliderView (not served here): a FrameLayout
// holding a ViewPager that shows the adapter's pages, one at a time, swiped by hand (no auto
// cycling, no indicator, no infinite wrap). The page listener set by setCurrentPageListener hears
// every page change.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    private final ViewPager mPager;
    private OnSliderPageListener mListener;

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onSliderPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter, boolean infiniteAdapter) {
        mPager.setAdapter(adapter);
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        mListener = listener;
    }

    public int getCurrentPagePosition() {
        return mPager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        mPager.setCurrentItem(position);
    }
}
