/*
 * Resolves the views of the notifiche_promozioni layout into a binding object: a private
 * ConstraintLayout root, returned by getRoot, and four public final child fields. The two inflate
 * overloads build the hierarchy and pass it to bind. bind's lookups run one after another, and
 * either all succeed, leading to the private constructor, or stop at the first miss and throw.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class NotifichePromozioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraTitoli;

  @NonNull
  public final LinearLayout separatore1;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final TextView value;

  private NotifichePromozioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraTitoli, @NonNull LinearLayout separatore1,
      @NonNull TextView titolo, @NonNull TextView value) {
    this.rootView = rootView;
    this.barraTitoli = barraTitoli;
    this.separatore1 = separatore1;
    this.titolo = titolo;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NotifichePromozioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifichePromozioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only shapes the root's layout parameters here; the actual attach
    // happens in the branch below and requires a non-null parent.
    View root = inflater.inflate(R.layout.notifiche_promozioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifichePromozioniBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the exception code,
    // carrying the id of the missing view.
    missingId: {
      id = R.id.barra_titoli;
      LinearLayout barraTitoli = ViewBindings.findChildViewById(rootView, id);
      if (barraTitoli == null) {
        break missingId;
      }

      id = R.id.separatore1;
      LinearLayout separatore1 = ViewBindings.findChildViewById(rootView, id);
      if (separatore1 == null) {
        break missingId;
      }

      id = R.id.titolo;
      TextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new NotifichePromozioniBinding((ConstraintLayout) rootView, barraTitoli, separatore1,
          titolo, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
