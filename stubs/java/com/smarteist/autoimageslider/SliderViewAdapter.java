// Stand-in for com.smarteist.autoimageslider.SliderViewAdapter of the auto image slider library
// (not served here): supplies the slides of a SliderView through one view holder, and tells the
// view when its data changes.
package com.smarteist.autoimageslider;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private final DataSetObservable mObservable = new DataSetObservable();
    private VH mViewHolder;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    /** Binds the slide at position (creating the holder the first time) and returns its view. */
    View bindSlide(ViewGroup parent, int position) {
        // This stub reuses one holder for all slides; the library makes one per page.
        if (mViewHolder == null) {
            mViewHolder = onCreateViewHolder(parent);
        }
        onBindViewHolder(mViewHolder, position);
        return mViewHolder.itemView;
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
