/*
 * Binds the notifiche_premi layout: its ConstraintLayout root and four required children become
 * final fields, reachable once bind has confirmed that all of them exist. Both inflate paths end
 * in bind, and bind is the only caller of the private constructor, so a partly filled instance
 * cannot be produced.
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

public final class NotifichePremiBinding implements ViewBinding {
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

  private NotifichePremiBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static NotifichePremiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifichePremiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent separately below,
    // so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notifiche_premi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifichePremiBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies exactly the view that was not
    // found.
    int id;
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

      // Reached only when all four lookups returned non-null; the root must actually be a
      // ConstraintLayout, or the cast throws.
      return new NotifichePremiBinding((ConstraintLayout) rootView, barraTitoli, separatore1,
          titolo, value);
    }
    // The numeric id is turned into its resource name so that the NullPointerException message
    // carries a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
