/*
 * Binds the fragment_blog_list_list layout: a FrameLayout root with a progress bar, a
 * RecyclerView, a progress container and a no-data container. Callers use inflate to build and
 * bind in one step, or bind on a view tree that already exists. bind checks each child in turn and
 * throws on the first missing one, so a returned instance always has all five views set.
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

public final class FragmentBlogListListBinding implements ViewBinding {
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

  private FragmentBlogListListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBlogListListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. When
    // attachToParent is true it is added to parent explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_blog_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogListListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so when a lookup breaks out of the block, id names the
    // view that was missing.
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

      // Reached only when all four lookups succeed. The cast needs a FrameLayout root.
      return new FragmentBlogListListBinding((FrameLayout) rootView, blogHomePbars, list,
          progressBarRlayouts, textNoData);
    }
    // Builds the message from the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
