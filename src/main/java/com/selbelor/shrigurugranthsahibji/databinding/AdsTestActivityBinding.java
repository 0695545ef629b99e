/*
 * Binds the ads_test_activity layout, whose root is a LinearLayout, to a holder with two required
 * children: a button and a text view. inflate builds the tree and passes its root to bind, which
 * looks up both views by ID and throws a NullPointerException naming the first missing one.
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

public final class AdsTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView timer;

  private AdsTestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching is done by hand
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.ads_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsTestActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // retry_button is checked first, so if both views are missing the error names retry_button.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new AdsTestActivityBinding((LinearLayout) rootView, retryButton, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
