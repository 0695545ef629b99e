/*
 * Binds the video_activity_blog_home layout to final fields that never change after construction.
 * inflate builds the view tree and passes its root to bind. bind finds eight required children by
 * id in a fixed order and returns them with the CoordinatorLayout root, or throws naming the first
 * child it could not find.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.selbelor.shrigurugranthsahibji.R;

public final class VideoActivityBlogHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView dtext;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout playerArea;

  @NonNull
  public final ImageButton playpause;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private VideoActivityBlogHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView dtext,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout playerArea,
      @NonNull ImageButton playpause, @NonNull SeekBar seekbar, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dtext = dtext;
    this.fab = fab;
    this.playerArea = playerArea;
    this.playpause = playpause;
    this.seekbar = seekbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBlogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBlogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done separately. So
    // attachToParent true requires a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.video_activity_blog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBlogHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing id. For example, with both fab and
    // tabs absent, the error names fab, because id still holds R.id.fab when the block is left.
    missingId: {
      id = R.id.dtext;
      TextView dtext = ViewBindings.findChildViewById(rootView, id);
      if (dtext == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.playerArea;
      LinearLayout playerArea = ViewBindings.findChildViewById(rootView, id);
      if (playerArea == null) {
        break missingId;
      }

      id = R.id.playpause;
      ImageButton playpause = ViewBindings.findChildViewById(rootView, id);
      if (playpause == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field is named viewPager but the layout id is view_pager, and an error here shows the
      // layout's name.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a CoordinatorLayout, or
      // this cast throws ClassCastException.
      return new VideoActivityBlogHomeBinding((CoordinatorLayout) rootView, dtext, fab, playerArea,
          playpause, seekbar, tabs, toolbar, viewPager);
    }
    // The message ends with the id's full resource name, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
