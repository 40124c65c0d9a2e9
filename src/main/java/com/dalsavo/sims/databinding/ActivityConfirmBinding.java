/*
 * Wraps the activity_confirm layout in a typed holder with one final field per required view.
 * inflate inflates R.layout.activity_confirm and passes the root to bind. bind looks up fourteen
 * ids in a fixed order, then either calls the private constructor or throws naming the first id it
 * could not find. The root must be a RelativeLayout and is returned by getRoot; unlike relBawah,
 * it is not found by id.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;

public final class ActivityConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialRippleLayout, so the layout must declare that class under this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout btnMasukujian;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView jamAkhir;

  @NonNull
  public final TextView jamMulai;

  @NonNull
  public final TextView lamates;

  @NonNull
  public final LinearLayout lytLamaujian;

  @NonNull
  public final LinearLayout lytPesan;

  @NonNull
  public final TextView pesan;

  /**
   * A child RelativeLayout found by id, distinct from the private root even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout relBawah;

  @NonNull
  public final TextView tglAkhir;

  @NonNull
  public final TextView tglMulai;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout view under this id must be that class,
   * not the framework Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtJudul;

  @NonNull
  public final TextView txtMasukujian;

  /**
   * Called only from bind after all fourteen lookups succeed. The argument order must match that
   * call, since many parameters are TextViews and a swap would still compile.
   */
  private ActivityConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout btnMasukujian, @NonNull ImageView imgLogo,
      @NonNull TextView jamAkhir, @NonNull TextView jamMulai, @NonNull TextView lamates,
      @NonNull LinearLayout lytLamaujian, @NonNull LinearLayout lytPesan, @NonNull TextView pesan,
      @NonNull RelativeLayout relBawah, @NonNull TextView tglAkhir, @NonNull TextView tglMulai,
      @NonNull Toolbar toolbar, @NonNull TextView txtJudul, @NonNull TextView txtMasukujian) {
    this.rootView = rootView;
    this.btnMasukujian = btnMasukujian;
    this.imgLogo = imgLogo;
    this.jamAkhir = jamAkhir;
    this.jamMulai = jamMulai;
    this.lamates = lamates;
    this.lytLamaujian = lytLamaujian;
    this.lytPesan = lytPesan;
    this.pesan = pesan;
    this.relBawah = relBawah;
    this.tglAkhir = tglAkhir;
    this.tglMulai = tglMulai;
    this.toolbar = toolbar;
    this.txtJudul = txtJudul;
    this.txtMasukujian = txtMasukujian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places getRoot() in the hierarchy.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root. The optional attach
    // happens by hand next, and bind then works on the root, not the parent.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it on the missing view. If img_logo is absent,
   * btn_masukujian has already been found, id is R.id.img_logo at the break, and the message names
   * id/img_logo.
   */
  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      id = R.id.btn_masukujian;
      MaterialRippleLayout btnMasukujian = ViewBindings.findChildViewById(rootView, id);
      if (btnMasukujian == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.jam_akhir;
      TextView jamAkhir = ViewBindings.findChildViewById(rootView, id);
      if (jamAkhir == null) {
        break missingId;
      }

      id = R.id.jam_mulai;
      TextView jamMulai = ViewBindings.findChildViewById(rootView, id);
      if (jamMulai == null) {
        break missingId;
      }

      id = R.id.lamates;
      TextView lamates = ViewBindings.findChildViewById(rootView, id);
      if (lamates == null) {
        break missingId;
      }

      id = R.id.lyt_lamaujian;
      LinearLayout lytLamaujian = ViewBindings.findChildViewById(rootView, id);
      if (lytLamaujian == null) {
        break missingId;
      }

      id = R.id.lyt_pesan;
      LinearLayout lytPesan = ViewBindings.findChildViewById(rootView, id);
      if (lytPesan == null) {
        break missingId;
      }

      id = R.id.pesan;
      TextView pesan = ViewBindings.findChildViewById(rootView, id);
      if (pesan == null) {
        break missingId;
      }

      id = R.id.rel_bawah;
      RelativeLayout relBawah = ViewBindings.findChildViewById(rootView, id);
      if (relBawah == null) {
        break missingId;
      }

      id = R.id.tgl_akhir;
      TextView tglAkhir = ViewBindings.findChildViewById(rootView, id);
      if (tglAkhir == null) {
        break missingId;
      }

      id = R.id.tgl_mulai;
      TextView tglMulai = ViewBindings.findChildViewById(rootView, id);
      if (tglMulai == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_judul;
      TextView txtJudul = ViewBindings.findChildViewById(rootView, id);
      if (txtJudul == null) {
        break missingId;
      }

      id = R.id.txt_masukujian;
      TextView txtMasukujian = ViewBindings.findChildViewById(rootView, id);
      if (txtMasukujian == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when all fourteen views exist.
      return new ActivityConfirmBinding((RelativeLayout) rootView, btnMasukujian, imgLogo, jamAkhir,
          jamMulai, lamates, lytLamaujian, lytPesan, pesan, relBawah, tglAkhir, tglMulai, toolbar,
          txtJudul, txtMasukujian);
    }
    // Only a break reaches here; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
