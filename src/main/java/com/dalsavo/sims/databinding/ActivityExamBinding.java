/*
 * Holds direct references to the views of the activity_exam layout so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate overload, which inflates
 * the layout and passes the resulting tree to bind, or by calling bind on a tree it has already
 * inflated. bind looks up every required id under the root and returns a binding only when all of
 * them are present. Otherwise it throws a NullPointerException that names the first missing id. An
 * instance keeps no state beyond the final view references that the private constructor sets once.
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

/**
 * Each public field is non-null once an instance exists, because the constructor is private and
 * bind calls it only after every lookup has returned a view. The fields point at the live views
 * themselves, so any change made through them shows up in the inflated layout.
 */
public final class ActivityExamBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the tree's root to CoordinatorLayout,
   * so a layout whose root is another type makes bind throw ClassCastException instead of
   * returning.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bannerlyt;

  @NonNull
  public final TextView batteraiStat;

  @NonNull
  public final CardView btnBack;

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
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout lytLogo;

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

  @NonNull
  public final TextView namaUjian;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * has no entry in the missing-id check.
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
  public final RelativeLayout relPenalty;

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
  public final TextView textView3;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtPenaltyCountdown;

  @NonNull
  public final TextView txtPenaltycount;

  @NonNull
  public final TextView txtPenaltyreset;

  @NonNull
  public final TextView txtPenaltyterakhir;

  @NonNull
  public final ImageView typeJaringan;

  @NonNull
  public final View viewtop;

  @NonNull
  public final TextView waktuUjian;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, passing views it has already checked for null. Many parameters share a
   * type, so swapping two arguments in the call at the end of bind would still compile but bind
   * the wrong views; the argument order must match this parameter list.
   */
  private ActivityExamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bannerlyt, @NonNull TextView batteraiStat, @NonNull CardView btnBack,
      @NonNull CardView btnError, @NonNull CardView btnExit, @NonNull CardView btnForward,
      @NonNull CardView btnHome, @NonNull CardView btnPinlayar, @NonNull CardView btnRefresh,
      @NonNull View divider, @NonNull ImageView imageView4, @NonNull ImageView imgTimer,
      @NonNull ProgressBar loadingIcon, @NonNull ImageView logo, @NonNull LinearLayout lytLogo,
      @NonNull LinearLayout lytTimer, @NonNull RelativeLayout lytWaktuUjian,
      @NonNull RelativeLayout lytad, @NonNull RelativeLayout lytkonten,
      @NonNull TextView namaSekolah, @NonNull TextView namaUjian,
      @NonNull CoordinatorLayout parentView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relBawah, @NonNull RelativeLayout relOffline,
      @NonNull RelativeLayout relPenalty, @NonNull RelativeLayout relPinlayar,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout relUrlError,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView txtError,
      @NonNull TextView txtPenaltyCountdown, @NonNull TextView txtPenaltycount,
      @NonNull TextView txtPenaltyreset, @NonNull TextView txtPenaltyterakhir,
      @NonNull ImageView typeJaringan, @NonNull View viewtop, @NonNull TextView waktuUjian,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerlyt = bannerlyt;
    this.batteraiStat = batteraiStat;
    this.btnBack = btnBack;
    this.btnError = btnError;
    this.btnExit = btnExit;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnPinlayar = btnPinlayar;
    this.btnRefresh = btnRefresh;
    this.divider = divider;
    this.imageView4 = imageView4;
    this.imgTimer = imgTimer;
    this.loadingIcon = loadingIcon;
    this.logo = logo;
    this.lytLogo = lytLogo;
    this.lytTimer = lytTimer;
    this.lytWaktuUjian = lytWaktuUjian;
    this.lytad = lytad;
    this.lytkonten = lytkonten;
    this.namaSekolah = namaSekolah;
    this.namaUjian = namaUjian;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.relBawah = relBawah;
    this.relOffline = relOffline;
    this.relPenalty = relPenalty;
    this.relPinlayar = relPinlayar;
    this.relTop = relTop;
    this.relUrlError = relUrlError;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView3 = textView3;
    this.txtError = txtError;
    this.txtPenaltyCountdown = txtPenaltyCountdown;
    this.txtPenaltycount = txtPenaltycount;
    this.txtPenaltyreset = txtPenaltyreset;
    this.txtPenaltyterakhir = txtPenaltyterakhir;
    this.typeJaringan = typeJaringan;
    this.viewtop = viewtop;
    this.waktuUjian = waktuUjian;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the layout's root are not turned into
   * LayoutParams. The caller decides where to add getRoot().
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root that suit the parent's type.
   * The inflater itself is never told to attach, so parent may be null whenever attachToParent is
   * false.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root. With attach set, inflate would
    // return parent instead, and bind would then be searching from the wrong view.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block gives every failed lookup one shared exit. The block ends in a return, so
    // control only gets past it through a break, which leaves the failing id in id.
    missingId: {
      // For example, if bannerlyt and btn_back were both absent, the break happens just after this
      // lookup with id equal to R.id.bannerlyt, and btn_back is never looked up.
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lyt_logo;
      LinearLayout lytLogo = ViewBindings.findChildViewById(rootView, id);
      if (lytLogo == null) {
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

      id = R.id.nama_ujian;
      TextView namaUjian = ViewBindings.findChildViewById(rootView, id);
      if (namaUjian == null) {
        break missingId;
      }

      // parentView is the root itself, cast rather than looked up, so it adds no id to check. A
      // root that is not a CoordinatorLayout throws ClassCastException here, but only once the
      // twenty earlier lookups have passed.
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

      id = R.id.rel_penalty;
      RelativeLayout relPenalty = ViewBindings.findChildViewById(rootView, id);
      if (relPenalty == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_penalty_countdown;
      TextView txtPenaltyCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyCountdown == null) {
        break missingId;
      }

      id = R.id.txt_penaltycount;
      TextView txtPenaltycount = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltycount == null) {
        break missingId;
      }

      id = R.id.txt_penaltyreset;
      TextView txtPenaltyreset = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyreset == null) {
        break missingId;
      }

      id = R.id.txt_penaltyterakhir;
      TextView txtPenaltyterakhir = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyterakhir == null) {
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

      // This is the last lookup. Only after it succeeds are all locals known to be non-null for
      // the constructor call.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and parentView end up as the same
      // view.
      return new ActivityExamBinding((CoordinatorLayout) rootView, bannerlyt, batteraiStat, btnBack,
          btnError, btnExit, btnForward, btnHome, btnPinlayar, btnRefresh, divider, imageView4,
          imgTimer, loadingIcon, logo, lytLogo, lytTimer, lytWaktuUjian, lytad, lytkonten,
          namaSekolah, namaUjian, parentView, progressBar, relBawah, relOffline, relPenalty,
          relPinlayar, relTop, relUrlError, relativeLayout, textView, textView3, txtError,
          txtPenaltyCountdown, txtPenaltycount, txtPenaltyreset, txtPenaltyterakhir, typeJaringan,
          viewtop, waktuUjian, webView);
    }
    // Reached only through a break. getResourceName turns the leftover id into a full name such as
    // com.dalsavo.sims:id/btn_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause. The
    // message carries only the first missing id, even when more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
