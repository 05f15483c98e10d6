/*
 * Inflates or wraps the notifiche_crediti layout and exposes its ConstraintLayout root plus four
 * required child views as final fields. The inflate overloads delegate to bind, the only code that
 * calls the private constructor, so a returned binding always holds every view; a missing view
 * makes bind throw instead.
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

public final class NotificheCreditiBinding implements ViewBinding {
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

  private NotificheCreditiBinding(@NonNull ConstraintLayout rootView,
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
  public static NotificheCreditiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificheCreditiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only informs layout
    // parameters, and addView below attaches when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notifiche_crediti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificheCreditiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first failed lookup, checked in the order barraTitoli,
    // separatore1, titolo, value; id then names that view.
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

      return new NotificheCreditiBinding((ConstraintLayout) rootView, barraTitoli, separatore1,
          titolo, value);
    }
    // Example: a layout lacking both titolo and value reports only titolo, because the block
    // breaks before value is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
