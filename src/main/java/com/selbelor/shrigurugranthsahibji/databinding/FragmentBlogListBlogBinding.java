/*
 * Wraps the fragment_blog_list_blog layout with typed references to its FrameLayout root, progress
 * bar, list, progress container and no-data view. inflate builds the tree from the layout,
 * attaches it only when asked, and then calls bind. bind resolves every child by id and returns a
 * complete instance, or throws naming the first id it could not find. Instances are immutable and
 * all their views are non-null.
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

public final class FragmentBlogListBlogBinding implements ViewBinding {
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

  private FragmentBlogListBlogBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBlogListBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogListBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the layout root itself is returned.
    // The manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blog_list_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogListBlogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The block is left by break on the first null lookup. The code after it runs only in that
    // case, with id naming the missing view.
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

      // The FrameLayout cast requires the layout's top element to be a FrameLayout.
      return new FragmentBlogListBlogBinding((FrameLayout) rootView, blogHomePbars, list,
          progressBarRlayouts, textNoData);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
