/*
 * Binds the blog_fragment layout, rooted at a ConstraintLayout, to a holder exposing an image
 * view, a web view and a progress bar. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up blackImageId, greetingsWebView and progressBar in order, and it
 * builds the holder only if all three exist, otherwise throwing a NullPointerException naming the
 * first missing ID.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelor.shrigurugranthsahibji.R;

/**
 * Inflates R.layout.blog_fragment, so the IDs bound below must exist in that layout for bind to
 * succeed.
 */
public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blackImageId;

  @NonNull
  public final WebView greetingsWebView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blackImageId,
      @NonNull WebView greetingsWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.blackImageId = blackImageId;
    this.greetingsWebView = greetingsWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of this call so the returned view is the layout root, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.blog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.blackImageId;
      ImageView blackImageId = ViewBindings.findChildViewById(rootView, id);
      if (blackImageId == null) {
        break missingId;
      }

      id = R.id.greetingsWebView;
      WebView greetingsWebView = ViewBindings.findChildViewById(rootView, id);
      if (greetingsWebView == null) {
        break missingId;
      }

      // Last lookup; if only progressBar is missing, both earlier lookups pass and the message
      // names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three lookups returned non-null by this point, matching the @NonNull fields.
      return new FragmentFirstBinding((ConstraintLayout) rootView, blackImageId, greetingsWebView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
