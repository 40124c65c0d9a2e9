/*
 * Gives typed access to the dg_sukses layout: a CardView root with a MaterialRippleLayout, two
 * TextViews and a plain View. The inflate overloads create the tree and delegate to bind. bind
 * checks btn_msk, nama_sekolah, nama_ujian and view in that order and builds the binding only if
 * all four are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;

public final class DgSuksesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialRippleLayout btnMsk;

  @NonNull
  public final TextView namaSekolah;

  @NonNull
  public final TextView namaUjian;

  @NonNull
  public final View view;

  /**
   * This constructor is private; bind is its only caller and passes only non-null views.
   */
  private DgSuksesBinding(@NonNull CardView rootView, @NonNull MaterialRippleLayout btnMsk,
      @NonNull TextView namaSekolah, @NonNull TextView namaUjian, @NonNull View view) {
    this.rootView = rootView;
    this.btnMsk = btnMsk;
    this.namaSekolah = namaSekolah;
    this.namaUjian = namaUjian;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgSuksesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgSuksesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated CardView itself is returned. The parent only supplies
    // layout params, and attaching is done afterwards.
    View root = inflater.inflate(R.layout.dg_sukses, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgSuksesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_msk;
      MaterialRippleLayout btnMsk = ViewBindings.findChildViewById(rootView, id);
      if (btnMsk == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root element of dg_sukses is a CardView; any other root type throws a
      // ClassCastException here.
      return new DgSuksesBinding((CardView) rootView, btnMsk, namaSekolah, namaUjian, view);
    }
    // For example, a missing nama_ujian is reported as "com.dalsavo.sims:id/nama_ujian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
