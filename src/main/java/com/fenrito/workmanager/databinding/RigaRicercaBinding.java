/*
 * Gives typed, final access to the ten child views of the riga_ricerca card layout: five
 * ImageViews and five TextViews. inflate builds the tree and passes it to bind, which looks each
 * child up by ID in a fixed order. It either returns a complete binding or throws, naming the
 * first ID it could not find.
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

public final class RigaRicercaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView attivitaCliente;

  @NonNull
  public final TextView cellTab;

  @NonNull
  public final TextView cognomeTab;

  @NonNull
  public final ImageView crediti;

  @NonNull
  public final ImageView dettaglio;

  @NonNull
  public final TextView emailTab;

  @NonNull
  public final TextView fidelityTab;

  @NonNull
  public final ImageView imgCliente;

  @NonNull
  public final TextView nomeTab;

  @NonNull
  public final ImageView preferito;

  private RigaRicercaBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView attivitaCliente, @NonNull TextView cellTab, @NonNull TextView cognomeTab,
      @NonNull ImageView crediti, @NonNull ImageView dettaglio, @NonNull TextView emailTab,
      @NonNull TextView fidelityTab, @NonNull ImageView imgCliente, @NonNull TextView nomeTab,
      @NonNull ImageView preferito) {
    this.rootView = rootView;
    this.attivitaCliente = attivitaCliente;
    this.cellTab = cellTab;
    this.cognomeTab = cognomeTab;
    this.crediti = crediti;
    this.dettaglio = dettaglio;
    this.emailTab = emailTab;
    this.fidelityTab = fidelityTab;
    this.imgCliente = imgCliente;
    this.nomeTab = nomeTab;
    this.preferito = preferito;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaRicercaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaRicercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; attaching is done by addView so that bind
    // receives the card itself.
    View root = inflater.inflate(R.layout.riga_ricerca, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaRicercaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same scheme as the other row bindings: id tracks the current lookup, and the first null
    // breaks out to the error below.
    missingId: {
      id = R.id.attivita_cliente;
      ImageView attivitaCliente = ViewBindings.findChildViewById(rootView, id);
      if (attivitaCliente == null) {
        break missingId;
      }

      // R.id.cellTab is the same ID constant RigaRubricaBinding looks up; each binding searches
      // only under its own root, so the two layouts do not clash.
      id = R.id.cellTab;
      TextView cellTab = ViewBindings.findChildViewById(rootView, id);
      if (cellTab == null) {
        break missingId;
      }

      id = R.id.cognomeTab;
      TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
      if (cognomeTab == null) {
        break missingId;
      }

      id = R.id.crediti;
      ImageView crediti = ViewBindings.findChildViewById(rootView, id);
      if (crediti == null) {
        break missingId;
      }

      id = R.id.dettaglio;
      ImageView dettaglio = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio == null) {
        break missingId;
      }

      id = R.id.emailTab;
      TextView emailTab = ViewBindings.findChildViewById(rootView, id);
      if (emailTab == null) {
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

      id = R.id.preferito;
      ImageView preferito = ViewBindings.findChildViewById(rootView, id);
      if (preferito == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; a root that is not a MaterialCardView fails the
      // cast here.
      return new RigaRicercaBinding((MaterialCardView) rootView, attivitaCliente, cellTab,
          cognomeTab, crediti, dettaglio, emailTab, fidelityTab, imgCliente, nomeTab, preferito);
    }
    // id holds the first failed lookup. For example, if img_cliente is absent while the seven
    // before it are present, the message ends with its resource name id/img_cliente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
