/*
 * Gives typed access to the dg_scan_update layout: a CardView root with two AppCompatButtons, an
 * ImageButton, a LinearLayout, a TextView and a plain View. Both inflate overloads build the tree
 * and hand its root to bind, which looks up six child ids in a fixed order. The binding is
 * constructed only when every lookup succeeds. The first missing id stops the remaining lookups
 * and becomes the message of a NullPointerException.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsavo.sims.R;

public final class DgScanUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after all six views have been found.
   */
  private DgScanUpdateBinding(@NonNull CardView rootView, @NonNull AppCompatButton btCancel,
      @NonNull ImageButton btClose, @NonNull AppCompatButton btUpdate,
      @NonNull LinearLayout lytAction, @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btClose = btClose;
    this.btUpdate = btUpdate;
    this.lytAction = lytAction;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgScanUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgScanUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root rather than the parent; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.dg_scan_update, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgScanUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // bt_cancel, bt_close and bt_update are all required. If bt_close and bt_update are both
      // absent, the error names bt_close, the earlier lookup.
      id = R.id.bt_update;
      AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DgScanUpdateBinding((CardView) rootView, btCancel, btClose, btUpdate, lytAction,
          textView2, view);
    }
    // id still holds the value from the lookup that broke out, so getResourceName turns it into
    // that child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
