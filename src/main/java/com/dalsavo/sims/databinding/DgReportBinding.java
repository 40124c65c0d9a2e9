/*
 * Gives typed access to the dg_report layout: a CardView root with a MaterialRippleLayout, three
 * TextViews, an EditText and a plain View. The inflate overloads create the view tree and delegate
 * to bind, which resolves six child ids one after another and constructs the binding only when all
 * six are found. The first absent id ends the lookups and is reported in a NullPointerException,
 * so ids checked after it are not looked up at all.
 */
package com.dalsavo.sims.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;

public final class DgReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialRippleLayout btnSend;

  @NonNull
  public final TextView manufacture;

  @NonNull
  public final TextView model;

  @NonNull
  public final EditText txtReport;

  @NonNull
  public final TextView versi;

  @NonNull
  public final View view;

  private DgReportBinding(@NonNull CardView rootView, @NonNull MaterialRippleLayout btnSend,
      @NonNull TextView manufacture, @NonNull TextView model, @NonNull EditText txtReport,
      @NonNull TextView versi, @NonNull View view) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.manufacture = manufacture;
    this.model = model;
    this.txtReport = txtReport;
    this.versi = versi;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DgReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the layout's root instead of the parent.
    // Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.dg_report, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_send;
      MaterialRippleLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.manufacture;
      TextView manufacture = ViewBindings.findChildViewById(rootView, id);
      if (manufacture == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      // The result is assigned to an EditText, so a view with this id that is not an EditText or a
      // subclass makes the assignment throw a ClassCastException.
      id = R.id.txt_report;
      EditText txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.versi;
      TextView versi = ViewBindings.findChildViewById(rootView, id);
      if (versi == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DgReportBinding((CardView) rootView, btnSend, manufacture, model, txtReport,
          versi, view);
    }
    // For a missing versi, this puts a name like "com.dalsavo.sims:id/versi" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
