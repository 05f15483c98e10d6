/*
 * Binds the admin PIN dialog layout, whose root must be a MaterialCardView, to seven required
 * child views: two Buttons, two ConstraintLayouts, a PinView, an ImageView and a TextView. inflate
 * builds the tree and delegates to bind, which looks the children up one after another. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find. Callers read the public final fields directly, and none is null once
 * construction succeeds.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class AdminDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button annullaBtn;

  @NonNull
  public final ConstraintLayout barraPin;

  @NonNull
  public final ConstraintLayout barraTitle;

  @NonNull
  public final Button confermaBtn;

  /**
   * PinView comes from the com.chaos.view library; the view with this id must be that class, or
   * the generic assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final ImageView pinVisibility;

  @NonNull
  public final TextView title;

  private AdminDialogBinding(@NonNull MaterialCardView rootView, @NonNull Button annullaBtn,
      @NonNull ConstraintLayout barraPin, @NonNull ConstraintLayout barraTitle,
      @NonNull Button confermaBtn, @NonNull PinView pinView, @NonNull ImageView pinVisibility,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.annullaBtn = annullaBtn;
    this.barraPin = barraPin;
    this.barraTitle = barraTitle;
    this.confermaBtn = confermaBtn;
    this.pinView = pinView;
    this.pinVisibility = pinVisibility;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent contribute layout parameters without adding the view;
    // attaching is done explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.admin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.annulla_btn;
      Button annullaBtn = ViewBindings.findChildViewById(rootView, id);
      if (annullaBtn == null) {
        break missingId;
      }

      id = R.id.barra_pin;
      ConstraintLayout barraPin = ViewBindings.findChildViewById(rootView, id);
      if (barraPin == null) {
        break missingId;
      }

      id = R.id.barra_title;
      ConstraintLayout barraTitle = ViewBindings.findChildViewById(rootView, id);
      if (barraTitle == null) {
        break missingId;
      }

      id = R.id.conferma_btn;
      Button confermaBtn = ViewBindings.findChildViewById(rootView, id);
      if (confermaBtn == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pin_visibility;
      ImageView pinVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pinVisibility == null) {
        break missingId;
      }

      // title is looked up last, so a layout lacking several of these ids reports the earliest in
      // this sequence, for example annulla_btn before title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local here is non-null, since each failed lookup breaks out before reaching this
      // line; a root that is not a MaterialCardView throws ClassCastException at this cast.
      return new AdminDialogBinding((MaterialCardView) rootView, annullaBtn, barraPin, barraTitle,
          confermaBtn, pinView, pinVisibility, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
