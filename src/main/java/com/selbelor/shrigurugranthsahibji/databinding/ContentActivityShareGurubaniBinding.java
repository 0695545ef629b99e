/*
 * Binds the content_activity_share_gurubani layout and exposes only its ConstraintLayout root,
 * since no child views are referenced. inflate builds the tree and passes the root to bind, which
 * checks it for null and wraps it.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelor.shrigurugranthsahibji.R;

public final class ContentActivityShareGurubaniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentActivityShareGurubaniBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityShareGurubaniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityShareGurubaniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_activity_share_gurubani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityShareGurubaniBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so the only check is on the root itself;
    // a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ContentActivityShareGurubaniBinding((ConstraintLayout) rootView);
  }
}
