/*
 * Inflates or wraps the notifiche_compleanni layout and gives typed, non-null access to its root
 * ConstraintLayout and ten child views, among them two RadioButtons, a RadioGroup and a
 * RecyclerView. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after every required view was found. bind resolves the
 * views one by one in a fixed order and stops at the first one missing, so callers get either a
 * complete binding or an exception.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class NotificheCompleanniBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the declared
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraTitoli;

  @NonNull
  public final RadioButton domani;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout filtri;

  @NonNull
  public final RecyclerView lista;

  @NonNull
  public final RadioButton oggi;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout separatore1;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final TextView value;

  /**
   * Private, so bind is its only caller; it stores the references without checking them and relies
   * on bind having already rejected nulls.
   */
  private NotificheCompleanniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraTitoli, @NonNull RadioButton domani, @NonNull TextView emptyText,
      @NonNull RelativeLayout filtri, @NonNull RecyclerView lista, @NonNull RadioButton oggi,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout separatore1, @NonNull TextView titolo,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.barraTitoli = barraTitoli;
    this.domani = domani;
    this.emptyText = emptyText;
    this.filtri = filtri;
    this.lista = lista;
    this.oggi = oggi;
    this.radioGroup = radioGroup;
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
  public static NotificheCompleanniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificheCompleanniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without the inflater attaching the
    // view; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.notifiche_compleanni, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificheCompleanniBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id still holds
    // the resource of the missing view for the message below.
    missingId: {
      id = R.id.barra_titoli;
      LinearLayout barraTitoli = ViewBindings.findChildViewById(rootView, id);
      if (barraTitoli == null) {
        break missingId;
      }

      id = R.id.domani;
      RadioButton domani = ViewBindings.findChildViewById(rootView, id);
      if (domani == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filtri;
      RelativeLayout filtri = ViewBindings.findChildViewById(rootView, id);
      if (filtri == null) {
        break missingId;
      }

      id = R.id.lista;
      RecyclerView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      id = R.id.oggi;
      RadioButton oggi = ViewBindings.findChildViewById(rootView, id);
      if (oggi == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The root is cast to ConstraintLayout; a layout whose root is another view type fails here
      // with ClassCastException rather than with the missing-view message.
      return new NotificheCompleanniBinding((ConstraintLayout) rootView, barraTitoli, domani,
          emptyText, filtri, lista, oggi, radioGroup, separatore1, titolo, value);
    }
    // Example: if lista is absent, the first four lookups succeed, id is R.id.lista at the break,
    // and getResourceName yields a package:type/entry name ending in id/lista, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
