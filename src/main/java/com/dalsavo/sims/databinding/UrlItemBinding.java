/*
 * Gives typed access to the views of the url_item layout so callers reach them without repeated
 * lookups. An instance comes either from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a view that is already inflated. bind looks up each child id in turn and
 * fails, naming the first id it cannot find. The root is cast to RelativeLayout, so the layout's
 * top element has to be one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalsavo.sims.R;

public final class UrlItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final MaterialRippleLayout lytParent;

  @NonNull
  public final LinearLayout lytTimer;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView urlName;

  private UrlItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView imgLock, @NonNull ImageView imgTimer,
      @NonNull MaterialRippleLayout lytParent, @NonNull LinearLayout lytTimer,
      @NonNull TextView txtTimer, @NonNull TextView urlName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imgLock = imgLock;
    this.imgTimer = imgTimer;
    this.lytParent = lytParent;
    this.lytTimer = lytTimer;
    this.txtTimer = txtTimer;
    this.urlName = urlName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflated root is not attached to anything, and its layout_*
   * attributes are not resolved against a container.
   */
  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root itself. When attachToParent is
    // true, the root is added afterwards with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.url_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    // Every lookup stores its id before searching. A break therefore leaves id naming the missing
    // view and drops to the exception below. The method returns from inside the block only when
    // all seven views are found.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      MaterialRippleLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.lyt_timer;
      LinearLayout lytTimer = ViewBindings.findChildViewById(rootView, id);
      if (lytTimer == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.url_name;
      TextView urlName = ViewBindings.findChildViewById(rootView, id);
      if (urlName == null) {
        break missingId;
      }

      // The cast requires the root of url_item to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UrlItemBinding((RelativeLayout) rootView, cardview, imgLock, imgTimer, lytParent,
          lytTimer, txtTimer, urlName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says, for
    // example, img_timer rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
