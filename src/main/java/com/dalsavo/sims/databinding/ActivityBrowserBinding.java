/*
 * Wraps the activity_browser layout in a typed holder whose final fields point at its views.
 * inflate builds the view tree from R.layout.activity_browser and hands the root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the holder through the
 * private constructor or throws naming the first id not found. The root must be a
 * CoordinatorLayout: getRoot returns it and parentView refers to the same object. Every field is
 * assigned once and annotated non-null, so callers can use them without null checks.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsavo.sims.R;

public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it holds the same instance as
   * parentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is one view that bind found by id. Its declared type is the cast bind
   * applies, so a layout view of another class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout bannerlyt;

  @NonNull
  public final TextView batteraiStat;

  @NonNull
  public final CardView btnBack;

  @NonNull
  public final ImageView btnBack1;

  @NonNull
  public final CardView btnError;

  @NonNull
  public final CardView btnExit;

  @NonNull
  public final CardView btnForward;

  @NonNull
  public final CardView btnHome;

  @NonNull
  public final CardView btnPinlayar;

  @NonNull
  public final CardView btnRefresh;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final LinearLayout lytTimer;

  @NonNull
  public final RelativeLayout lytWaktuUjian;

  @NonNull
  public final RelativeLayout lytad;

  @NonNull
  public final RelativeLayout lytkonten;

  @NonNull
  public final TextView namaSekolah;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relBawah;

  @NonNull
  public final RelativeLayout relOffline;

  @NonNull
  public final RelativeLayout relPinlayar;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relUrlError;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final ImageView typeJaringan;

  @NonNull
  public final View viewtop;

  @NonNull
  public final TextView waktuUjian;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, once every lookup has succeeded. Many parameters share a type, so the
   * argument order must match the call in bind exactly; swapping two RelativeLayouts would still
   * compile but bind the wrong views.
   */
  private ActivityBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bannerlyt, @NonNull TextView batteraiStat, @NonNull CardView btnBack,
      @NonNull ImageView btnBack1, @NonNull CardView btnError, @NonNull CardView btnExit,
      @NonNull CardView btnForward, @NonNull CardView btnHome, @NonNull CardView btnPinlayar,
      @NonNull CardView btnRefresh, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView imageView4, @NonNull ImageView imgTimer, @NonNull ProgressBar loadingIcon,
      @NonNull LinearLayout lytTimer, @NonNull RelativeLayout lytWaktuUjian,
      @NonNull RelativeLayout lytad, @NonNull RelativeLayout lytkonten,
      @NonNull TextView namaSekolah, @NonNull CoordinatorLayout parentView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relBawah,
      @NonNull RelativeLayout relOffline, @NonNull RelativeLayout relPinlayar,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout relUrlError,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull TextView txtError, @NonNull ImageView typeJaringan, @NonNull View viewtop,
      @NonNull TextView waktuUjian, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerlyt = bannerlyt;
    this.batteraiStat = batteraiStat;
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.btnError = btnError;
    this.btnExit = btnExit;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnPinlayar = btnPinlayar;
    this.btnRefresh = btnRefresh;
    this.divider = divider;
    this.divider2 = divider2;
    this.imageView4 = imageView4;
    this.imgTimer = imgTimer;
    this.loadingIcon = loadingIcon;
    this.lytTimer = lytTimer;
    this.lytWaktuUjian = lytWaktuUjian;
    this.lytad = lytad;
    this.lytkonten = lytkonten;
    this.namaSekolah = namaSekolah;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.relBawah = relBawah;
    this.relOffline = relOffline;
    this.relPinlayar = relPinlayar;
    this.relTop = relTop;
    this.relUrlError = relUrlError;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.txtError = txtError;
    this.typeJaringan = typeJaringan;
    this.viewtop = viewtop;
    this.waktuUjian = waktuUjian;
    this.webView = webView;
  }

  /**
   * Returns the CoordinatorLayout at the top of the layout; attaching it or setting it as content
   * is left to the caller.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added with
   * parent.addView and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself,
    // while a non-null parent is still used to build fitting layout params. Attaching is done by
    // hand on the next line instead, which keeps bind receiving the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so an attached root that lacks a view stays in the parent when
    // bind throws.
    return bind(root);
  }

  /**
   * Works on any already inflated activity_browser tree. Each lookup sets id before calling
   * findChildViewById, so when a view is absent the labelled break leaves id holding that view's
   * id. For example, if bannerlyt and batterai_stat exist but btn_back does not, id is
   * R.id.btn_back at the break, and the thrown message ends with its resource name, id/btn_back.
   * Views are checked in this order, so only the first missing one is reported even if several are
   * absent.
   */
  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    // The block exits normally only through the return at its end; every break means a lookup
    // returned null.
    missingId: {
      id = R.id.bannerlyt;
      RelativeLayout bannerlyt = ViewBindings.findChildViewById(rootView, id);
      if (bannerlyt == null) {
        break missingId;
      }

      id = R.id.batterai_stat;
      TextView batteraiStat = ViewBindings.findChildViewById(rootView, id);
      if (batteraiStat == null) {
        break missingId;
      }

      id = R.id.btn_back;
      CardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back1;
      ImageView btnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btn_error;
      CardView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      CardView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      CardView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_home;
      CardView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_pinlayar;
      CardView btnPinlayar = ViewBindings.findChildViewById(rootView, id);
      if (btnPinlayar == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      CardView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.lyt_timer;
      LinearLayout lytTimer = ViewBindings.findChildViewById(rootView, id);
      if (lytTimer == null) {
        break missingId;
      }

      id = R.id.lyt_waktu_ujian;
      RelativeLayout lytWaktuUjian = ViewBindings.findChildViewById(rootView, id);
      if (lytWaktuUjian == null) {
        break missingId;
      }

      id = R.id.lytad;
      RelativeLayout lytad = ViewBindings.findChildViewById(rootView, id);
      if (lytad == null) {
        break missingId;
      }

      id = R.id.lytkonten;
      RelativeLayout lytkonten = ViewBindings.findChildViewById(rootView, id);
      if (lytkonten == null) {
        break missingId;
      }

      id = R.id.nama_sekolah;
      TextView namaSekolah = ViewBindings.findChildViewById(rootView, id);
      if (namaSekolah == null) {
        break missingId;
      }

      // The root is cast here rather than found, with no null check and no update to id. This runs
      // after nama_sekolah is found, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, before progress_bar and the later ids are checked.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_bawah;
      RelativeLayout relBawah = ViewBindings.findChildViewById(rootView, id);
      if (relBawah == null) {
        break missingId;
      }

      id = R.id.rel_offline;
      RelativeLayout relOffline = ViewBindings.findChildViewById(rootView, id);
      if (relOffline == null) {
        break missingId;
      }

      id = R.id.rel_pinlayar;
      RelativeLayout relPinlayar = ViewBindings.findChildViewById(rootView, id);
      if (relPinlayar == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rel_url_error;
      RelativeLayout relUrlError = ViewBindings.findChildViewById(rootView, id);
      if (relUrlError == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.type_jaringan;
      ImageView typeJaringan = ViewBindings.findChildViewById(rootView, id);
      if (typeJaringan == null) {
        break missingId;
      }

      id = R.id.viewtop;
      View viewtop = ViewBindings.findChildViewById(rootView, id);
      if (viewtop == null) {
        break missingId;
      }

      id = R.id.waktu_ujian;
      TextView waktuUjian = ViewBindings.findChildViewById(rootView, id);
      if (waktuUjian == null) {
        break missingId;
      }

      // The last lookup; once it passes, all required ids are present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout a second time for the private root field; this
      // cannot fail once the cast for parentView has succeeded.
      return new ActivityBrowserBinding((CoordinatorLayout) rootView, bannerlyt, batteraiStat,
          btnBack, btnBack1, btnError, btnExit, btnForward, btnHome, btnPinlayar, btnRefresh,
          divider, divider2, imageView4, imgTimer, loadingIcon, lytTimer, lytWaktuUjian, lytad,
          lytkonten, namaSekolah, parentView, progressBar, relBawah, relOffline, relPinlayar,
          relTop, relUrlError, relativeLayout, textView, txtError, typeJaringan, viewtop,
          waktuUjian, webView);
    }
    // Reached only through a break, so id is the first one whose view was null. getResourceName
    // turns the int into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers of inflate or bind see it as that type, and no
    // binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
