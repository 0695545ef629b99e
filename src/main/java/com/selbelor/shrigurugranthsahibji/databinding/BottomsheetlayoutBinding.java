/*
 * Binds the bottomsheetlayout view tree, rooted at a LinearLayout, to a holder with two buttons
 * and two text views. inflate builds the tree and passes its root to bind. bind looks up
 * bottomTextDlgNo, bottomTextDlgTextView, bottomTextDlgYes and choosetxt in that order, and it
 * builds the holder only if all four exist, otherwise throwing a NullPointerException naming the
 * first missing ID.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelor.shrigurugranthsahibji.R;

public final class BottomsheetlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two buttons are bound, this one and bottomTextDlgYes; the holder wires no click handling to
   * either.
   */
  @NonNull
  public final Button bottomTextDlgNo;

  @NonNull
  public final TextView bottomTextDlgTextView;

  @NonNull
  public final Button bottomTextDlgYes;

  /**
   * The ID choosetxt is also bound by the list variant of this bottom sheet; each binding resolves
   * it only within its own root.
   */
  @NonNull
  public final TextView choosetxt;

  private BottomsheetlayoutBinding(@NonNull LinearLayout rootView, @NonNull Button bottomTextDlgNo,
      @NonNull TextView bottomTextDlgTextView, @NonNull Button bottomTextDlgYes,
      @NonNull TextView choosetxt) {
    this.rootView = rootView;
    this.bottomTextDlgNo = bottomTextDlgNo;
    this.bottomTextDlgTextView = bottomTextDlgTextView;
    this.bottomTextDlgYes = bottomTextDlgYes;
    this.choosetxt = choosetxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.bottomsheetlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: if only bottomTextDlgYes is missing, the first two lookups pass, id becomes
      // R.id.bottomTextDlgYes, the break skips the constructor and that name appears in the
      // message.
      id = R.id.bottomTextDlgNo;
      Button bottomTextDlgNo = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextDlgNo == null) {
        break missingId;
      }

      id = R.id.bottomTextDlgTextView;
      TextView bottomTextDlgTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextDlgTextView == null) {
        break missingId;
      }

      id = R.id.bottomTextDlgYes;
      Button bottomTextDlgYes = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextDlgYes == null) {
        break missingId;
      }

      id = R.id.choosetxt;
      TextView choosetxt = ViewBindings.findChildViewById(rootView, id);
      if (choosetxt == null) {
        break missingId;
      }

      // Argument order matters: the Button and TextView parameters come in pairs of the same type,
      // so swapping two of them would still compile.
      return new BottomsheetlayoutBinding((LinearLayout) rootView, bottomTextDlgNo,
          bottomTextDlgTextView, bottomTextDlgYes, choosetxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
