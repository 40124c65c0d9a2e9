/*
 * Gives typed access to the dg_overlay layout: a CardView root with two AppCompatButtons, a
 * LinearLayout, a TextView and a plain View. Inflating goes through the three-argument inflate,
 * which hands the new root to bind. bind finds five children by id in a fixed order and either
 * constructs the binding with all of them or throws a NullPointerException naming the first
 * missing id.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsavo.sims.R;

public final class DgOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btIjin;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private DgOverlayBinding(@NonNull CardView rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btIjin, @NonNull LinearLayout lytAction, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btIjin = btIjin;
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
  public static DgOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the CardView root, which bind needs.
    // Attaching to the parent is a separate step.
    View root = inflater.inflate(R.layout.dg_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgOverlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // If bt_cancel is present but bt_ijin is not, the break leaves id set to R.id.bt_ijin, and
      // that name appears in the error.
      id = R.id.bt_ijin;
      AppCompatButton btIjin = ViewBindings.findChildViewById(rootView, id);
      if (btIjin == null) {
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

      // The root must be a CardView for this cast to succeed.
      return new DgOverlayBinding((CardView) rootView, btCancel, btIjin, lytAction, textView2,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
