/*
 * Connects the notifiche_promemorie layout to code by resolving its root ConstraintLayout and four
 * named children into final fields. Whether the views come from inflate or from an existing
 * hierarchy passed to bind, bind checks each child and either builds a complete binding or throws,
 * naming the first absent view.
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

public final class NotifichePromemorieBinding implements ViewBinding {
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

  private NotifichePromemorieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraTitoli, @NonNull LinearLayout separatore1,
      @NonNull TextView titolo, @NonNull TextView value) {
    // No checks happen here; the non-null guarantee comes entirely from bind, its only caller.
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
  public static NotifichePromemorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifichePromemorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still supplies layout parameters for the
    // root when present.
    View root = inflater.inflate(R.layout.notifiche_promemorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifichePromemorieBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so it always matches the view looked up most recently,
    // which on a break is the missing one.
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

      return new NotifichePromemorieBinding((ConstraintLayout) rootView, barraTitoli, separatore1,
          titolo, value);
    }
    // getResourceName turns the id into a package:type/entry name for the message, and the
    // exception raised is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
