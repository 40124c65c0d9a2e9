/*
 * Gives typed access to the views of the dg_exit layout, whose root is a CardView holding two
 * AppCompatButtons, a TextView and a plain View. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id in a fixed order and constructs the binding only
 * when all four exist.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsavo.sims.R;

public final class DgExitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btExit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  private DgExitBinding(@NonNull CardView rootView, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatButton btExit, @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btExit = btExit;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // The parent, if given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.dg_exit, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgExitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      AppCompatButton btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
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

      // The cast needs the layout's root to be a CardView, and it is reached only after every
      // lookup above has returned a view.
      return new DgExitBinding((CardView) rootView, btCancel, btExit, textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
