/*
 * Declares the typed view fields for the fragment_blog_list_audio_items layout as a data binding
 * base class. The static factories never construct it directly. Inflation goes through
 * ViewDataBinding.inflateInternal, and existing views go through ViewDataBinding.bind; both take
 * the layout id and a binding component and return the matching concrete binding. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as that component. A
 * subclass must supply all nine views to the protected constructor.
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

public abstract class FragmentBlogListAudioItemsBinding extends ViewDataBinding {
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
  public final ProgressBar progressBarAudio;

  @NonNull
  public final RelativeLayout progressBarRlayouts;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects to track. The nine views
   * are stored in the order received, so subclasses must pass them in this parameter order.
   */
  protected FragmentBlogListAudioItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView blogDate, ProgressBar blogHomePbars, ImageView blogImgId,
      ImageView blogImgNewId, TextView blogTitleId, CardView cardViewID, TextView mainTitle,
      ProgressBar progressBarAudio, RelativeLayout progressBarRlayouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogDate = blogDate;
    this.blogHomePbars = blogHomePbars;
    this.blogImgId = blogImgId;
    this.blogImgNewId = blogImgNewId;
    this.blogTitleId = blogTitleId;
    this.cardViewID = cardViewID;
    this.mainTitle = mainTitle;
    this.progressBarAudio = progressBarAudio;
    this.progressBarRlayouts = progressBarRlayouts;
  }

  @NonNull
  public static FragmentBlogListAudioItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component, so both paths
    // share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogListAudioItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal builds. The result is typed here
    // through the explicit type argument.
    return ViewDataBinding.<FragmentBlogListAudioItemsBinding>inflateInternal(inflater, R.layout.fragment_blog_list_audio_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogListAudioItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogListAudioItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, like the three-argument form called with null and
    // false.
    return ViewDataBinding.<FragmentBlogListAudioItemsBinding>inflateInternal(inflater, R.layout.fragment_blog_list_audio_items, null, false, component);
  }

  public static FragmentBlogListAudioItemsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogListAudioItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic ViewDataBinding.bind returns the base type, so the cast relies on the layout id
    // mapping to this class.
    return (FragmentBlogListAudioItemsBinding)bind(component, view, R.layout.fragment_blog_list_audio_items);
  }
}
