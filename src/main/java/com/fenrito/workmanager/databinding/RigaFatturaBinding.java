/*
 * Binds one inflated riga_fattura card to seven required children, two LinearLayouts and five
 * TextViews, and exposes them as public final fields. The path is always inflate, then bind. bind
 * checks the children in field order and throws NullPointerException naming the first one it
 * cannot find, so holders of a binding can use every field without null checks.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaFatturaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout barraFatture;

  @NonNull
  public final LinearLayout barraFatture2;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fornitore;

  @NonNull
  public final TextView importo;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView valorenote;

  private RigaFatturaBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout barraFatture, @NonNull LinearLayout barraFatture2,
      @NonNull TextView data, @NonNull TextView fornitore, @NonNull TextView importo,
      @NonNull TextView note, @NonNull TextView valorenote) {
    this.rootView = rootView;
    this.barraFatture = barraFatture;
    this.barraFatture2 = barraFatture2;
    this.data = data;
    this.fornitore = fornitore;
    this.importo = importo;
    this.note = note;
    this.valorenote = valorenote;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaFatturaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent layout params; a caller adding it to a
    // container later must supply layout params itself or accept the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaFatturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout-param type here; attaching is deferred to the check
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.riga_fattura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaFatturaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barra_fatture;
      LinearLayout barraFatture = ViewBindings.findChildViewById(rootView, id);
      if (barraFatture == null) {
        break missingId;
      }

      id = R.id.barra_fatture2;
      LinearLayout barraFatture2 = ViewBindings.findChildViewById(rootView, id);
      if (barraFatture2 == null) {
        break missingId;
      }

      // Lookups search only the views under rootView, so a view with the id data or note elsewhere
      // in the window cannot be picked up.
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fornitore;
      TextView fornitore = ViewBindings.findChildViewById(rootView, id);
      if (fornitore == null) {
        break missingId;
      }

      id = R.id.importo;
      TextView importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.valorenote;
      TextView valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      return new RigaFatturaBinding((MaterialCardView) rootView, barraFatture, barraFatture2, data,
          fornitore, importo, note, valorenote);
    }
    // Only reachable through a break; if barra_fatture2 and valorenote were both missing, id would
    // hold barra_fatture2 and only that name would appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
