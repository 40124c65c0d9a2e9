/*
 * Holds references to the views of the activity_generateqr layout: a RelativeLayout root holding a
 * toolbar, five EditText fields, two MaterialRippleLayout views, a SwitchMaterial and one inner
 * RelativeLayout. The inflate overloads inflate the layout and pass the tree to bind. bind looks
 * up each of the ten ids in field order and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Every public field here comes from an id lookup, and the root is reached only through getRoot,
 * so no field duplicates it.
 */
public final class ActivityGenerateqrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout btnBuatqr;

  @NonNull
  public final MaterialRippleLayout btnClearform;

  @NonNull
  public final EditText etLamates;

  @NonNull
  public final EditText etNamafile;

  @NonNull
  public final EditText etPesan;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etUseragent;

  @NonNull
  public final RelativeLayout relBawah;

  @NonNull
  public final SwitchMaterial switchLastconfig;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this. The five EditText parameters sit next to each other, so their order must
   * match the call in bind, or fields would silently point at the wrong inputs.
   */
  private ActivityGenerateqrBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout btnBuatqr, @NonNull MaterialRippleLayout btnClearform,
      @NonNull EditText etLamates, @NonNull EditText etNamafile, @NonNull EditText etPesan,
      @NonNull EditText etUrl, @NonNull EditText etUseragent, @NonNull RelativeLayout relBawah,
      @NonNull SwitchMaterial switchLastconfig, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBuatqr = btnBuatqr;
    this.btnClearform = btnClearform;
    this.etLamates = etLamates;
    this.etNamafile = etNamafile;
    this.etPesan = etPesan;
    this.etUrl = etUrl;
    this.etUseragent = etUseragent;
    this.relBawah = relBawah;
    this.switchLastconfig = switchLastconfig;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only guides the root's LayoutParams.
   */
  @NonNull
  public static ActivityGenerateqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so root stays the layout's own RelativeLayout rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_generateqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateqrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each failed lookup breaks out with its id kept in id. The block's final return means control
    // only falls past it on a failure.
    missingId: {
      // For example, if both et_url and toolbar were absent, the block exits at the et_url check
      // with id holding R.id.et_url, and toolbar is never searched.
      id = R.id.btn_buatqr;
      MaterialRippleLayout btnBuatqr = ViewBindings.findChildViewById(rootView, id);
      if (btnBuatqr == null) {
        break missingId;
      }

      id = R.id.btn_clearform;
      MaterialRippleLayout btnClearform = ViewBindings.findChildViewById(rootView, id);
      if (btnClearform == null) {
        break missingId;
      }

      id = R.id.et_lamates;
      EditText etLamates = ViewBindings.findChildViewById(rootView, id);
      if (etLamates == null) {
        break missingId;
      }

      id = R.id.et_namafile;
      EditText etNamafile = ViewBindings.findChildViewById(rootView, id);
      if (etNamafile == null) {
        break missingId;
      }

      id = R.id.et_pesan;
      EditText etPesan = ViewBindings.findChildViewById(rootView, id);
      if (etPesan == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_useragent;
      EditText etUseragent = ViewBindings.findChildViewById(rootView, id);
      if (etUseragent == null) {
        break missingId;
      }

      id = R.id.rel_bawah;
      RelativeLayout relBawah = ViewBindings.findChildViewById(rootView, id);
      if (relBawah == null) {
        break missingId;
      }

      id = R.id.switch_lastconfig;
      SwitchMaterial switchLastconfig = ViewBindings.findChildViewById(rootView, id);
      if (switchLastconfig == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found, so a RelativeLayout-incompatible root
      // surfaces as ClassCastException only when nothing is missing.
      return new ActivityGenerateqrBinding((RelativeLayout) rootView, btnBuatqr, btnClearform,
          etLamates, etNamafile, etPesan, etUrl, etUseragent, relBawah, switchLastconfig, toolbar);
    }
    // getResourceName expands the leftover id into a full name such as com.dalsavo.sims:id/et_url,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
