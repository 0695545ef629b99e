// Stand-in for com.smarteist.autoimageslider.SliderView of the auto image slider library (not
// served here): a small working replacement. It shows the adapter's current slide, shows it again
// when the adapter's data changes, and while auto-cycling moves to the next slide (wrapping)
// every scroll time. Indicator and transition settings are only kept: no indicator is drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

public class SliderView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> mAdapter;
    private int mCurrentPosition = 0;
    private int mScrollTimeInSec = 2;
    private boolean mAutoCycle = false;

    private IndicatorAnimationType mIndicatorAnimation;
    private SliderAnimations mTransformAnimation;
    private int mAutoCycleDirection;
    private int mIndicatorSelectedColor;
    private int mIndicatorUnselectedColor;
    private DrawController.ClickListener mIndicatorClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCurrentSlide();
        }
    };

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 0) {
                mCurrentPosition = (mCurrentPosition + 1) % mAdapter.getCount();
                showCurrentSlide();
            }
            mHandler.postDelayed(this, mScrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        mCurrentPosition = 0;
        removeAllViews();
        showCurrentSlide();
    }

    private void showCurrentSlide() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            mCurrentPosition = 0;
            removeAllViews();
            return;
        }
        if (mCurrentPosition >= count) {
            mCurrentPosition = count - 1;
        }
        View slide = mAdapter.bindSlide(this, mCurrentPosition);
        if (slide.getParent() != this) {
            removeAllViews();
            addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public int getCurrentPagePosition() {
        return mCurrentPosition;
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        mScrollTimeInSec = scrollTimeInSec;
    }

    public void setAutoCycle(boolean autoCycle) {
        if (autoCycle) {
            startAutoCycle();
        } else {
            mAutoCycle = false;
            mHandler.removeCallbacks(mCycle);
        }
    }

    public void startAutoCycle() {
        mAutoCycle = true;
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, mScrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoCycle) {
            mHandler.removeCallbacks(mCycle);
            mHandler.postDelayed(mCycle, mScrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The cycle stops with the screen; it resumes if the view is attached again.
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    /**
     * The direction is only stored here: this stub's cycle always steps forward and wraps to the
     * first slide, whereas the library's SliderView follows the direction set here.
     */
    public void setAutoCycleDirection(int direction) {
        mAutoCycleDirection = direction;
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        mIndicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        mTransformAnimation = animation;
    }

    public void setIndicatorSelectedColor(int color) {
        mIndicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        mIndicatorUnselectedColor = color;
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        mIndicatorClickListener = listener;
    }
}
