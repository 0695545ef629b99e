/*
 * Gives typed access to the fragment_blog_list_audio layout: its FrameLayout root and four
 * required children. Callers either inflate the layout, which builds the view tree and passes it
 * to bind, or call bind on a tree they already have. bind looks up each child by id and either
 * returns a fully populated instance or throws. The fields are final and set once, so an instance
 * never holds a null view.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelor.shrigurugranthsahibji.R;

public final class FragmentBlogListAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar blogHomePbars;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout progressBarRlayouts;

  @NonNull
  public final RelativeLayout textNoData;

  private FragmentBlogListAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar blogHomePbars, @NonNull RecyclerView list,
      @NonNull RelativeLayout progressBarRlayouts, @NonNull RelativeLayout textNoData) {
    this.rootView = rootView;
    this.blogHomePbars = blogHomePbars;
    this.list = list;
    this.progressBarRlayouts = progressBarRlayouts;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout parameters, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back rather than the parent. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_blog_list_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogListAudioBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so only the first missing
    // child is reported, checked in the order progress bar, list, progress container, no-data
    // view.
    missingId: {
      id = R.id.blog_home_pbars;
      ProgressBar blogHomePbars = ViewBindings.findChildViewById(rootView, id);
      if (blogHomePbars == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar_rlayouts;
      RelativeLayout progressBarRlayouts = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRlayouts == null) {
        break missingId;
      }

      id = R.id.textNoData;
      RelativeLayout textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FragmentBlogListAudioBinding((FrameLayout) rootView, blogHomePbars, list,
          progressBarRlayouts, textNoData);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
