/*
 * Concrete binding for fragment_blog_list_audio_items that binds views only, with no variables or
 * observables. The constructor has mapBindings walk the inflated tree into a ten-slot array, using
 * sViewsWithIds to place each view by id. It then hands the slots to the base constructor in its
 * parameter order. A single dirty-flag word drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBlogListAudioItemsBindingImpl extends FragmentBlogListAudioItemsBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
     * which is found by position rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.cardViewID, 1);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blogImgId, 2);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blogImgNewId, 3);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.progressBarAudio, 4);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.main_title, 5);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_title_id, 6);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_date, 7);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.progress_bar_rlayouts, 8);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_home_pbars, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlogListAudioItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root at slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBlogListAudioItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound. Each slot follows the table
        // above; for example, blog_date is mapped to 7, so bindings[7] is passed as blogDate.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The layout root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mean "needs a pass".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to push into the views, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
