/*
 * Binds the popup_legenda layout, a LinearLayout root with an ImageView esci and a TextView
 * legenda, to final fields set once in the private constructor. It looks up the same two IDs in
 * the same order as PopupBinding but inflates its own layout resource. bind accepts any
 * LinearLayout root whose tree contains both IDs.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class PopupLegendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView esci;

  @NonNull
  public final TextView legenda;

  private PopupLegendaBinding(@NonNull LinearLayout rootView, @NonNull ImageView esci,
      @NonNull TextView legenda) {
    this.rootView = rootView;
    this.esci = esci;
    this.legenda = legenda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLegendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLegendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) uses container for layout parameters, adds the
    // root to it, and returns the binding; with false the root stays detached.
    View root = inflater.inflate(R.layout.popup_legenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLegendaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // esci is checked first; a tree that lacks only legenda finds esci and then fails with id
    // already set to legenda.
    missingId: {
      id = R.id.esci;
      ImageView esci = ViewBindings.findChildViewById(rootView, id);
      if (esci == null) {
        break missingId;
      }

      id = R.id.legenda;
      TextView legenda = ViewBindings.findChildViewById(rootView, id);
      if (legenda == null) {
        break missingId;
      }

      return new PopupLegendaBinding((LinearLayout) rootView, esci, legenda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
