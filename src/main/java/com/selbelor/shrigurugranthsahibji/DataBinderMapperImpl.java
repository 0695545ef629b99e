/*
 * Maps the two data-bound layouts, the blog list and its audio list item, to their binding
 * classes. A binding is made only when both the layout id and the root view's tag match, because
 * the tag marks a view inflated from that layout's data-binding form. For any other layout or tag,
 * getDataBinder returns null and getLayoutId returns 0.
 */
package com.selbelor.shrigurugranthsahibji;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogListAudioItemsBindingImpl;
import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogListBindingImpl;

/**
 * Turns a data-bound layout (its id and the tag on its root) into its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The data-binding compiler puts this tag on the root of each bound layout, so a view
        // without it did not come from a bound layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_blog_list && "layout/fragment_blog_list_0".equals(tag)) {
            return new FragmentBlogListBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_blog_list_audio_items
                && "layout/fragment_blog_list_audio_items_0".equals(tag)) {
            return new FragmentBlogListAudioItemsBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped, so this returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_blog_list_0".equals(tag)) {
            return R.layout.fragment_blog_list;
        }
        if ("layout/fragment_blog_list_audio_items_0".equals(tag)) {
            return R.layout.fragment_blog_list_audio_items;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
