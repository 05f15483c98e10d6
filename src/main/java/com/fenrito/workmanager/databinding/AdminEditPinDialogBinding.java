/*
 * Binds the dialog layout for changing the admin PIN: a MaterialCardView root holding eleven
 * required children, namely two Buttons, two ConstraintLayouts, a title TextView, and an old and a
 * new group each made of a TextView, a PinView and an ImageView. inflate builds the tree and
 * passes it to bind, which resolves the children in a fixed order into locals. Only when all
 * eleven are found is the binding constructed; otherwise the first missing id is reported in a
 * NullPointerException. The public fields are final and non-null after construction.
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

public final class AdminEditPinDialogBinding implements ViewBinding {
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

  @NonNull
  public final TextView newPinText;

  /**
   * newPinValue and oldPinValue share the PinView type, so swapping their ids in the layout would
   * not make binding fail; only the id decides which field a view lands in.
   */
  @NonNull
  public final PinView newPinValue;

  @NonNull
  public final TextView oldPinText;

  @NonNull
  public final PinView oldPinValue;

  @NonNull
  public final ImageView pinNewVisibility;

  @NonNull
  public final ImageView pinOldVisibility;

  @NonNull
  public final TextView title;

  private AdminEditPinDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull Button annullaBtn, @NonNull ConstraintLayout barraPin,
      @NonNull ConstraintLayout barraTitle, @NonNull Button confermaBtn,
      @NonNull TextView newPinText, @NonNull PinView newPinValue, @NonNull TextView oldPinText,
      @NonNull PinView oldPinValue, @NonNull ImageView pinNewVisibility,
      @NonNull ImageView pinOldVisibility, @NonNull TextView title) {
    this.rootView = rootView;
    this.annullaBtn = annullaBtn;
    this.barraPin = barraPin;
    this.barraTitle = barraTitle;
    this.confermaBtn = confermaBtn;
    this.newPinText = newPinText;
    this.newPinValue = newPinValue;
    this.oldPinText = oldPinText;
    this.oldPinValue = oldPinValue;
    this.pinNewVisibility = pinNewVisibility;
    this.pinOldVisibility = pinOldVisibility;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEditPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEditPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a supplied parent provide layout parameters only; the
    // addView below attaches and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.admin_edit_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEditPinDialogBinding bind(@NonNull View rootView) {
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

      // Lookups from here cover the newPin and oldPin views; each still stops at the first null,
      // so a missing newPinText is reported even when oldPinValue is missing too.
      id = R.id.newPinText;
      TextView newPinText = ViewBindings.findChildViewById(rootView, id);
      if (newPinText == null) {
        break missingId;
      }

      id = R.id.newPinValue;
      PinView newPinValue = ViewBindings.findChildViewById(rootView, id);
      if (newPinValue == null) {
        break missingId;
      }

      id = R.id.oldPinText;
      TextView oldPinText = ViewBindings.findChildViewById(rootView, id);
      if (oldPinText == null) {
        break missingId;
      }

      id = R.id.oldPinValue;
      PinView oldPinValue = ViewBindings.findChildViewById(rootView, id);
      if (oldPinValue == null) {
        break missingId;
      }

      id = R.id.pin_new_visibility;
      ImageView pinNewVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pinNewVisibility == null) {
        break missingId;
      }

      id = R.id.pin_old_visibility;
      ImageView pinOldVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pinOldVisibility == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type: two Buttons, two
      // ConstraintLayouts, two PinViews, two ImageViews and three TextViews. Reordering them would
      // still compile yet bind views to the wrong fields.
      return new AdminEditPinDialogBinding((MaterialCardView) rootView, annullaBtn, barraPin,
          barraTitle, confermaBtn, newPinText, newPinValue, oldPinText, oldPinValue,
          pinNewVisibility, pinOldVisibility, title);
    }
    // id is the last value assigned before the break, the lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
