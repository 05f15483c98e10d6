/*
 * Holds the five required children of one inflated riga_fidelity card: four TextViews and the
 * ImageView imgCliente. Inflating through either overload leads to bind. bind finds each child by
 * id in a fixed order and either builds the binding or throws with the name of the first missing
 * id. The binding keeps no other state.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaFidelityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cognomeTab;

  @NonNull
  public final TextView fidelityTab;

  @NonNull
  public final ImageView imgCliente;

  @NonNull
  public final TextView nomeTab;

  @NonNull
  public final TextView puntifidelityTab;

  private RigaFidelityBinding(@NonNull MaterialCardView rootView, @NonNull TextView cognomeTab,
      @NonNull TextView fidelityTab, @NonNull ImageView imgCliente, @NonNull TextView nomeTab,
      @NonNull TextView puntifidelityTab) {
    this.rootView = rootView;
    this.cognomeTab = cognomeTab;
    this.fidelityTab = fidelityTab;
    this.imgCliente = imgCliente;
    this.nomeTab = nomeTab;
    this.puntifidelityTab = puntifidelityTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach, so root is
    // always the card itself and bind can cast it.
    View root = inflater.inflate(R.layout.riga_fidelity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaFidelityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cognomeTab;
      TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
      if (cognomeTab == null) {
        break missingId;
      }

      id = R.id.fidelityTab;
      TextView fidelityTab = ViewBindings.findChildViewById(rootView, id);
      if (fidelityTab == null) {
        break missingId;
      }

      id = R.id.img_cliente;
      ImageView imgCliente = ViewBindings.findChildViewById(rootView, id);
      if (imgCliente == null) {
        break missingId;
      }

      id = R.id.nomeTab;
      TextView nomeTab = ViewBindings.findChildViewById(rootView, id);
      if (nomeTab == null) {
        break missingId;
      }

      id = R.id.puntifidelityTab;
      TextView puntifidelityTab = ViewBindings.findChildViewById(rootView, id);
      if (puntifidelityTab == null) {
        break missingId;
      }

      // The MaterialCardView cast comes only after all five lookups pass; another root type throws
      // ClassCastException at this point.
      return new RigaFidelityBinding((MaterialCardView) rootView, cognomeTab, fidelityTab,
          imgCliente, nomeTab, puntifidelityTab);
    }
    // The message uses the failed id's resource name, for example
    // com.fenrito.workmanager:id/puntifidelityTab when the last child is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
