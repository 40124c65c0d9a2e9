/*
 * Gives typed access to the dg_fitur layout: a CardView root containing an ImageButton, a
 * MaterialRippleLayout and a TextView. The inflate overloads create the view tree and delegate to
 * bind. bind checks the three children in the order bt_close, btn_close, textView3 and throws a
 * NullPointerException for the first one not found.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;

public final class DgFiturBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final MaterialRippleLayout btnClose;

  @NonNull
  public final TextView textView3;

  /**
   * This constructor is private and bind is its only caller, so every field is non-null once an
   * instance exists.
   */
  private DgFiturBinding(@NonNull CardView rootView, @NonNull ImageButton btClose,
      @NonNull MaterialRippleLayout btnClose, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnClose = btnClose;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgFiturBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgFiturBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dg_fitur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgFiturBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // bt_close and btn_close are separate ids. If both are missing, only bt_close is reported
      // because it is checked first.
      id = R.id.btn_close;
      MaterialRippleLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a layout whose root is not a CardView fails with
      // a ClassCastException, not the missing-view error.
      return new DgFiturBinding((CardView) rootView, btClose, btnClose, textView3);
    }
    // getResourceName gives the full name, e.g. "com.dalsavo.sims:id/btn_close", so the message shows
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
