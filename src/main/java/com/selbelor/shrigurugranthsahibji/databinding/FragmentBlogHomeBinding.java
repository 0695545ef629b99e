/*
 * Holds typed references to the views of the fragment_blog_home layout. inflate builds the view
 * tree and hands its root to bind, which looks up the one required child by id and returns the
 * binding, or throws when that child is absent.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelor.shrigurugranthsahibji.R;

public final class FragmentBlogHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private FragmentBlogHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. So attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on a miss leaves id naming the absent view for
    // the message below.
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentBlogHomeBinding((ConstraintLayout) rootView, sectionLabel);
    }
    // getResourceName gives the id's full name, as package:id/entry, so the message names the view
    // by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
