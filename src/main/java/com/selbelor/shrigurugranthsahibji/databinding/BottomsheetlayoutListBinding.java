/*
 * Binds the bottomsheetlayout_list layout, rooted at a LinearLayout, to a holder with a label and
 * three buttons. inflate builds the tree and forwards its root to bind. bind resolves choosetxt,
 * langHindi, langPunjabi and langclose by ID in that order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class BottomsheetlayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choosetxt;

  /**
   * Three Button fields sit side by side, langHindi, langPunjabi and langclose; the holder
   * attaches no behaviour to any of them.
   */
  @NonNull
  public final Button langHindi;

  @NonNull
  public final Button langPunjabi;

  @NonNull
  public final Button langclose;

  private BottomsheetlayoutListBinding(@NonNull LinearLayout rootView, @NonNull TextView choosetxt,
      @NonNull Button langHindi, @NonNull Button langPunjabi, @NonNull Button langclose) {
    this.rootView = rootView;
    this.choosetxt = choosetxt;
    this.langHindi = langHindi;
    this.langPunjabi = langPunjabi;
    this.langclose = langclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetlayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetlayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept out of the inflate call so bind receives this layout's own root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheetlayout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetlayoutListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.choosetxt;
      TextView choosetxt = ViewBindings.findChildViewById(rootView, id);
      if (choosetxt == null) {
        break missingId;
      }

      // Lookups stop at the first null, so a layout missing both language buttons reports
      // langHindi.
      id = R.id.langHindi;
      Button langHindi = ViewBindings.findChildViewById(rootView, id);
      if (langHindi == null) {
        break missingId;
      }

      id = R.id.langPunjabi;
      Button langPunjabi = ViewBindings.findChildViewById(rootView, id);
      if (langPunjabi == null) {
        break missingId;
      }

      id = R.id.langclose;
      Button langclose = ViewBindings.findChildViewById(rootView, id);
      if (langclose == null) {
        break missingId;
      }

      // Three of the arguments are Buttons, so their order must match the constructor's langHindi,
      // langPunjabi, langclose order.
      return new BottomsheetlayoutListBinding((LinearLayout) rootView, choosetxt, langHindi,
          langPunjabi, langclose);
    }
    // getResourceName yields the full resource name for the ID that failed, and the message then
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
