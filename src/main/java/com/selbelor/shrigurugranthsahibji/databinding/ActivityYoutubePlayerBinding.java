/*
 * Binds the activity_youtube_player layout to typed fields, so callers reach its twenty-one
 * required child views without repeated lookups. Callers either call inflate, which builds the
 * view tree and hands its root to bind, or call bind directly on a root they already have. bind
 * resolves each child by ID in a fixed order and builds the holder only when every child is found.
 * Otherwise it throws a NullPointerException naming the first ID that failed. Every reference is
 * final and set once in the private constructor, so an instance never changes after binding.
 */
package com.selbelor.shrigurugranthsahibji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.selbelor.shrigurugranthsahibji.R;

/**
 * Instances come only from bind, since the constructor is private, so every instance holds a
 * non-null reference for each declared view.
 */
public final class ActivityYoutubePlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; bind casts the given root
   * to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sixteen of the fields are TabItem references, including this one; each is looked up under its
   * own ID in bind and must be present for binding to succeed.
   */
  @NonNull
  public final TabItem Gurudwaras;

  @NonNull
  public final TabItem punjabi;

  /**
   * The binding only holds this list's reference, so its adapter and layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView rcYoutubeList;

  @NonNull
  public final TabItem tabBabaShrichandJi;

  @NonNull
  public final TabItem tabGuruArjandev;

  @NonNull
  public final TabItem tabGuruGobind;

  @NonNull
  public final TabItem tabGuruHargobind;

  @NonNull
  public final TabItem tabGuruHarkishan;

  @NonNull
  public final TabItem tabGuruHarrai;

  @NonNull
  public final TabItem tabGuruRamdas;

  @NonNull
  public final TabItem tabGuruTeghBahadur;

  @NonNull
  public final TabItem tabGuruamardasji;

  @NonNull
  public final TabItem tabGuruangadji;

  @NonNull
  public final TabItem tabGurubani;

  @NonNull
  public final TabItem tabGurunanak;

  @NonNull
  public final TabItem tabMostPopular;

  /**
   * Two separate progress bars are bound, this one under web_view_pbar and the next under
   * youtubeProgressBar; the holder does not tie either to a particular loading view.
   */
  @NonNull
  public final ProgressBar webViewPbar;

  @NonNull
  public final ProgressBar youtubeProgressBar;

  @NonNull
  public final TabItem youtubeViewNews;

  /**
   * Container for the tab items above; the holder keeps the container and the items as independent
   * references.
   */
  @NonNull
  public final TabLayout youtubeViewTablayout;

  /**
   * Any settings or client this web view needs are left to the code that uses this binding.
   */
  @NonNull
  public final WebView youtubeViewWv;

  /**
   * Only reached from bind after all twenty-one lookups succeed, so each argument is non-null when
   * stored. Argument order must match the call in bind exactly, since sixteen parameters share the
   * TabItem type and a swap would still compile.
   */
  private ActivityYoutubePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem Gurudwaras,
      @NonNull TabItem punjabi, @NonNull RecyclerView rcYoutubeList,
      @NonNull TabItem tabBabaShrichandJi, @NonNull TabItem tabGuruArjandev,
      @NonNull TabItem tabGuruGobind, @NonNull TabItem tabGuruHargobind,
      @NonNull TabItem tabGuruHarkishan, @NonNull TabItem tabGuruHarrai,
      @NonNull TabItem tabGuruRamdas, @NonNull TabItem tabGuruTeghBahadur,
      @NonNull TabItem tabGuruamardasji, @NonNull TabItem tabGuruangadji,
      @NonNull TabItem tabGurubani, @NonNull TabItem tabGurunanak,
      @NonNull TabItem tabMostPopular, @NonNull ProgressBar webViewPbar,
      @NonNull ProgressBar youtubeProgressBar, @NonNull TabItem youtubeViewNews,
      @NonNull TabLayout youtubeViewTablayout, @NonNull WebView youtubeViewWv) {
    this.rootView = rootView;
    this.Gurudwaras = Gurudwaras;
    this.punjabi = punjabi;
    this.rcYoutubeList = rcYoutubeList;
    this.tabBabaShrichandJi = tabBabaShrichandJi;
    this.tabGuruArjandev = tabGuruArjandev;
    this.tabGuruGobind = tabGuruGobind;
    this.tabGuruHargobind = tabGuruHargobind;
    this.tabGuruHarkishan = tabGuruHarkishan;
    this.tabGuruHarrai = tabGuruHarrai;
    this.tabGuruRamdas = tabGuruRamdas;
    this.tabGuruTeghBahadur = tabGuruTeghBahadur;
    this.tabGuruamardasji = tabGuruamardasji;
    this.tabGuruangadji = tabGuruangadji;
    this.tabGurubani = tabGurubani;
    this.tabGurunanak = tabGurunanak;
    this.tabMostPopular = tabMostPopular;
    this.webViewPbar = webViewPbar;
    this.youtubeProgressBar = youtubeProgressBar;
    this.youtubeViewNews = youtubeViewNews;
    this.youtubeViewTablayout = youtubeViewTablayout;
    this.youtubeViewWv = youtubeViewWv;
  }

  /**
   * Returns the same root passed into bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is created without layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent, which bind needs in order to cast it to ConstraintLayout; parent is still
    // passed so layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    // When attaching is requested, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root the caller already has; rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // while id keeps the value of the lookup that failed.
    missingId: {
      // Each step assigns id before searching so that on a break the error names exactly this
      // view; lookups run in declaration order and stop at the first absent one.
      id = R.id.Gurudwaras;
      TabItem Gurudwaras = ViewBindings.findChildViewById(rootView, id);
      if (Gurudwaras == null) {
        break missingId;
      }

      id = R.id.punjabi;
      TabItem punjabi = ViewBindings.findChildViewById(rootView, id);
      if (punjabi == null) {
        break missingId;
      }

      id = R.id.rc_youtube_list;
      RecyclerView rcYoutubeList = ViewBindings.findChildViewById(rootView, id);
      if (rcYoutubeList == null) {
        break missingId;
      }

      id = R.id.tab_baba_shrichand_ji;
      TabItem tabBabaShrichandJi = ViewBindings.findChildViewById(rootView, id);
      if (tabBabaShrichandJi == null) {
        break missingId;
      }

      id = R.id.tab_guru_arjandev;
      TabItem tabGuruArjandev = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruArjandev == null) {
        break missingId;
      }

      id = R.id.tab_guru_gobind;
      TabItem tabGuruGobind = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruGobind == null) {
        break missingId;
      }

      id = R.id.tab_guru_hargobind;
      TabItem tabGuruHargobind = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruHargobind == null) {
        break missingId;
      }

      id = R.id.tab_guru_harkishan;
      TabItem tabGuruHarkishan = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruHarkishan == null) {
        break missingId;
      }

      id = R.id.tab_guru_harrai;
      TabItem tabGuruHarrai = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruHarrai == null) {
        break missingId;
      }

      id = R.id.tab_guru_ramdas;
      TabItem tabGuruRamdas = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruRamdas == null) {
        break missingId;
      }

      id = R.id.tab_guru_tegh_bahadur;
      TabItem tabGuruTeghBahadur = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruTeghBahadur == null) {
        break missingId;
      }

      id = R.id.tab_guruamardasji;
      TabItem tabGuruamardasji = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruamardasji == null) {
        break missingId;
      }

      id = R.id.tab_guruangadji;
      TabItem tabGuruangadji = ViewBindings.findChildViewById(rootView, id);
      if (tabGuruangadji == null) {
        break missingId;
      }

      id = R.id.tab_gurubani;
      TabItem tabGurubani = ViewBindings.findChildViewById(rootView, id);
      if (tabGurubani == null) {
        break missingId;
      }

      id = R.id.tab_gurunanak;
      TabItem tabGurunanak = ViewBindings.findChildViewById(rootView, id);
      if (tabGurunanak == null) {
        break missingId;
      }

      id = R.id.tab_most_popular;
      TabItem tabMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tabMostPopular == null) {
        break missingId;
      }

      id = R.id.web_view_pbar;
      ProgressBar webViewPbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewPbar == null) {
        break missingId;
      }

      id = R.id.youtubeProgressBar;
      ProgressBar youtubeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (youtubeProgressBar == null) {
        break missingId;
      }

      id = R.id.youtube_view_news;
      TabItem youtubeViewNews = ViewBindings.findChildViewById(rootView, id);
      if (youtubeViewNews == null) {
        break missingId;
      }

      id = R.id.youtube_view_tablayout;
      TabLayout youtubeViewTablayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeViewTablayout == null) {
        break missingId;
      }

      id = R.id.youtube_view_wv;
      WebView youtubeViewWv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeViewWv == null) {
        break missingId;
      }

      // Reached only when none of the twenty-one lookups returned null.
      return new ActivityYoutubePlayerBinding((ConstraintLayout) rootView, Gurudwaras, punjabi,
          rcYoutubeList, tabBabaShrichandJi, tabGuruArjandev, tabGuruGobind, tabGuruHargobind,
          tabGuruHarkishan, tabGuruHarrai, tabGuruRamdas, tabGuruTeghBahadur, tabGuruamardasji,
          tabGuruangadji, tabGurubani, tabGurunanak, tabMostPopular, webViewPbar,
          youtubeProgressBar, youtubeViewNews, youtubeViewTablayout, youtubeViewWv);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the message. Example:
    // if the first sixteen lookups succeed and web_view_pbar is absent, id here is
    // R.id.web_view_pbar and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
