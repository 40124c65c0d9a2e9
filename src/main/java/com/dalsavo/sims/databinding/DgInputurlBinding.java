/*
 * Gives typed access to the dg_inputurl layout: a CardView root with an ImageButton, a
 * MaterialRippleLayout, a TextInputEditText, a TextInputLayout and a plain View. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves five child ids in a fixed
 * order and returns a binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * read them directly after binding.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DgInputurlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final MaterialRippleLayout btnEnter;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final View view;

  private DgInputurlBinding(@NonNull CardView rootView, @NonNull ImageButton btClose,
      @NonNull MaterialRippleLayout btnEnter, @NonNull TextInputEditText inputAddress,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull View view) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnEnter = btnEnter;
    this.inputAddress = inputAddress;
    this.inputLayoutAddress = inputLayoutAddress;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgInputurlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgInputurlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself. The parent only
    // lends layout params, and any attaching is done afterwards.
    View root = inflater.inflate(R.layout.dg_inputurl, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgInputurlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      MaterialRippleLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // input_address and input_layout_address each need their own id; finding one does not stand
      // in for the other.
      id = R.id.input_address;
      TextInputEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DgInputurlBinding((CardView) rootView, btClose, btnEnter, inputAddress,
          inputLayoutAddress, view);
    }
    // This is reached only through a break, when id holds the first id whose lookup returned null.
    // For example, with btn_enter absent, the message ends in the name for btn_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
