/*
 * Binds the fragment_blog_view layout, whose root is a ConstraintLayout holding a progress bar, a
 * WebView and a progress container. inflate creates the tree and passes it to bind. bind finds the
 * three children by id and reuses the root itself as the constraintLayout field, then returns a
 * complete instance or throws naming the missing id.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelor.shrigurugranthsahibji.R;

public final class FragmentBlogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar blogHomePbars;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WebView imageDetailedTextId;

  @NonNull
  public final RelativeLayout progressBarRlayouts;

  private FragmentBlogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar blogHomePbars, @NonNull ConstraintLayout constraintLayout,
      @NonNull WebView imageDetailedTextId, @NonNull RelativeLayout progressBarRlayouts) {
    this.rootView = rootView;
    this.blogHomePbars = blogHomePbars;
    this.constraintLayout = constraintLayout;
    this.imageDetailedTextId = imageDetailedTextId;
    this.progressBarRlayouts = progressBarRlayouts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because nothing is attached during inflation. It is added to
    // parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_blog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order progress bar, WebView, progress container. The first null one
    // breaks out with id set to that view.
    missingId: {
      id = R.id.blog_home_pbars;
      ProgressBar blogHomePbars = ViewBindings.findChildViewById(rootView, id);
      if (blogHomePbars == null) {
        break missingId;
      }

      // The root needs no lookup; the same view is passed as both rootView and constraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageDetailedTextId;
      WebView imageDetailedTextId = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailedTextId == null) {
        break missingId;
      }

      id = R.id.progress_bar_rlayouts;
      RelativeLayout progressBarRlayouts = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRlayouts == null) {
        break missingId;
      }

      return new FragmentBlogViewBinding((ConstraintLayout) rootView, blogHomePbars,
          constraintLayout, imageDetailedTextId, progressBarRlayouts);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
