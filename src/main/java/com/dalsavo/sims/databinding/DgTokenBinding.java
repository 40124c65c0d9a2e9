/*
 * Gives typed access to the dg_token layout: a CardView root with two AppCompatButtons, a
 * TextInputEditText, a LinearLayout, a TextInputLayout, two TextViews and two plain Views. Both
 * inflate overloads build the tree and pass its root to bind, which resolves nine child ids in a
 * fixed order. The binding is constructed only when all nine are found, so every public field is
 * non-null. Otherwise the first missing id ends the lookups and is reported in a
 * NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DgTokenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btOpen;

  @NonNull
  public final TextInputEditText inputToken;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final TextInputLayout lytInputToken;

  @NonNull
  public final TextView txtJudul;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final View view;

  @NonNull
  public final View view9;

  /**
   * This constructor is private; bind null-checks all nine views before passing them, in the same
   * order as the fields.
   */
  private DgTokenBinding(@NonNull CardView rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btOpen, @NonNull TextInputEditText inputToken,
      @NonNull LinearLayout lytAction, @NonNull TextInputLayout lytInputToken,
      @NonNull TextView txtJudul, @NonNull TextView txtMsg, @NonNull View view,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOpen = btOpen;
    this.inputToken = inputToken;
    this.lytAction = lytAction;
    this.lytInputToken = lytInputToken;
    this.txtJudul = txtJudul;
    this.txtMsg = txtMsg;
    this.view = view;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what bind has to receive.
    View root = inflater.inflate(R.layout.dg_token, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgTokenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_open;
      AppCompatButton btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      // inputToken and lytInputToken are found by different ids, input_token and lyt_input_token,
      // and each must exist for the binding to be created.
      id = R.id.input_token;
      TextInputEditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.lyt_action;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.lyt_input_token;
      TextInputLayout lytInputToken = ViewBindings.findChildViewById(rootView, id);
      if (lytInputToken == null) {
        break missingId;
      }

      id = R.id.txt_judul;
      TextView txtJudul = ViewBindings.findChildViewById(rootView, id);
      if (txtJudul == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view and view9 are distinct ids. If only view9 is missing, all eight earlier lookups
      // succeed and the error names view9.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new DgTokenBinding((CardView) rootView, btCancel, btOpen, inputToken, lytAction,
          lytInputToken, txtJudul, txtMsg, view, view9);
    }
    // Only reached after a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
