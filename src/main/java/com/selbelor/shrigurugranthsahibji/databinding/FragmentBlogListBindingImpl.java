/*
 * Concrete binding for fragment_blog_list that holds views without data variables. The constructor
 * runs mapBindings over the inflated tree into a nine-slot array, placing each child by the
 * id-to-slot table. It passes the slots to the base constructor and registers itself on the root.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word, which is set to
 * request a pass and cleared when the pass runs.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBlogListBindingImpl extends FragmentBlogListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.cardViewID, 1);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blogImgId, 2);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blogImgNewId, 3);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.main_title, 4);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_title_id, 5);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_date, 6);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.progress_bar_rlayouts, 7);
        sViewsWithIds.put(com.selbelor.shrigurugranthsahibji.R.id.blog_home_pbars, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBlogListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBlogListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the abstract constructor. For example, main_title is mapped
        // to 4, so bindings[4] becomes mainTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a pass has been requested but has not yet run.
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
        // Nothing observable is bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
