/*
 * Declares typed view fields for the fragment_blog_list layout as a data binding base class.
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, which take the
 * layout id and a component and produce the matching concrete subclass. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent(). It carries the same views as the audio
 * item binding except progressBarAudio, so it has eight fields.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbelor.shrigurugranthsahibji.R;

public abstract class FragmentBlogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView blogDate;

  @NonNull
  public final ProgressBar blogHomePbars;

  @NonNull
  public final ImageView blogImgId;

  @NonNull
  public final ImageView blogImgNewId;

  @NonNull
  public final TextView blogTitleId;

  @NonNull
  public final CardView cardViewID;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout progressBarRlayouts;

  /**
   * Subclasses must pass the eight views in this parameter order, since each is assigned straight
   * to the field of the same position.
   */
  protected FragmentBlogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blogDate, ProgressBar blogHomePbars, ImageView blogImgId, ImageView blogImgNewId,
      TextView blogTitleId, CardView cardViewID, TextView mainTitle,
      RelativeLayout progressBarRlayouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogDate = blogDate;
    this.blogHomePbars = blogHomePbars;
    this.blogImgId = blogImgId;
    this.blogImgNewId = blogImgNewId;
    this.blogTitleId = blogTitleId;
    this.cardViewID = cardViewID;
    this.mainTitle = mainTitle;
    this.progressBarRlayouts = progressBarRlayouts;
  }

  @NonNull
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_blog_list identifies the binding class to build; the type argument fixes
    // the return type.
    return ViewDataBinding.<FragmentBlogListBinding>inflateInternal(inflater, R.layout.fragment_blog_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is returned without a parent.
    return ViewDataBinding.<FragmentBlogListBinding>inflateInternal(inflater, R.layout.fragment_blog_list, null, false, component);
  }

  public static FragmentBlogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while fragment_blog_list maps to a subclass of this type.
    return (FragmentBlogListBinding)bind(component, view, R.layout.fragment_blog_list);
  }
}
