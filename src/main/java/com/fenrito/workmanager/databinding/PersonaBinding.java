/*
 * Binds the persona layout: a ConstraintLayout root holding eighteen required views, among them
 * three TextViews, eight ImageViews, two MaterialCardViews, a nested ConstraintLayout, a
 * RecyclerView and three fields typed only as View. inflate builds the hierarchy and passes it to
 * bind, which looks up every child in a fixed order and reaches the private constructor only if
 * none is missing. The result is either a binding whose fields are all non-null or a
 * NullPointerException that names the first absent id.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class PersonaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anniPersona;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView, which stays private and is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout barraDati;

  @NonNull
  public final MaterialCardView cardViewContacts;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final ImageView chiama;

  @NonNull
  public final ImageView crediti;

  @NonNull
  public final ImageView eliminaFoto;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView imgCliente;

  @NonNull
  public final RecyclerView listSezioni;

  @NonNull
  public final ImageView messaggio;

  @NonNull
  public final TextView nomePersona;

  @NonNull
  public final ImageView premi;

  @NonNull
  public final TextView puntiPersona;

  /**
   * Declared as plain View, so only View methods are available without a cast; sep2 and sep3 below
   * are typed the same way.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Takes the root plus eighteen views in the same order that bind finds them; it is private and
   * stores them unchecked, so its guarantees rest on bind.
   */
  private PersonaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anniPersona,
      @NonNull ConstraintLayout barraDati, @NonNull MaterialCardView cardViewContacts,
      @NonNull MaterialCardView cardViewRicerca, @NonNull ImageView chiama,
      @NonNull ImageView crediti, @NonNull ImageView eliminaFoto, @NonNull ImageView email,
      @NonNull ImageView imgCliente, @NonNull RecyclerView listSezioni, @NonNull ImageView messaggio,
      @NonNull TextView nomePersona, @NonNull ImageView premi, @NonNull TextView puntiPersona,
      @NonNull View sep1, @NonNull View sep2, @NonNull View sep3, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.anniPersona = anniPersona;
    this.barraDati = barraDati;
    this.cardViewContacts = cardViewContacts;
    this.cardViewRicerca = cardViewRicerca;
    this.chiama = chiama;
    this.crediti = crediti;
    this.eliminaFoto = eliminaFoto;
    this.email = email;
    this.imgCliente = imgCliente;
    this.listSezioni = listSezioni;
    this.messaggio = messaggio;
    this.nomePersona = nomePersona;
    this.premi = premi;
    this.puntiPersona = puntiPersona;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the root as ConstraintLayout, which narrows the View type that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, is used for the root's layout
    // parameters, and attaching happens in the branch that follows.
    View root = inflater.inflate(R.layout.persona, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the field declarations, which fixes which id is reported
    // when several views are missing.
    missingId: {
      id = R.id.anni_persona;
      TextView anniPersona = ViewBindings.findChildViewById(rootView, id);
      if (anniPersona == null) {
        break missingId;
      }

      id = R.id.barra_dati;
      ConstraintLayout barraDati = ViewBindings.findChildViewById(rootView, id);
      if (barraDati == null) {
        break missingId;
      }

      id = R.id.card_view_contacts;
      MaterialCardView cardViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContacts == null) {
        break missingId;
      }

      id = R.id.card_view_ricerca;
      MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRicerca == null) {
        break missingId;
      }

      id = R.id.chiama;
      ImageView chiama = ViewBindings.findChildViewById(rootView, id);
      if (chiama == null) {
        break missingId;
      }

      id = R.id.crediti;
      ImageView crediti = ViewBindings.findChildViewById(rootView, id);
      if (crediti == null) {
        break missingId;
      }

      id = R.id.elimina_foto;
      ImageView eliminaFoto = ViewBindings.findChildViewById(rootView, id);
      if (eliminaFoto == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.img_cliente;
      ImageView imgCliente = ViewBindings.findChildViewById(rootView, id);
      if (imgCliente == null) {
        break missingId;
      }

      id = R.id.listSezioni;
      RecyclerView listSezioni = ViewBindings.findChildViewById(rootView, id);
      if (listSezioni == null) {
        break missingId;
      }

      id = R.id.messaggio;
      ImageView messaggio = ViewBindings.findChildViewById(rootView, id);
      if (messaggio == null) {
        break missingId;
      }

      id = R.id.nome_persona;
      TextView nomePersona = ViewBindings.findChildViewById(rootView, id);
      if (nomePersona == null) {
        break missingId;
      }

      id = R.id.premi;
      ImageView premi = ViewBindings.findChildViewById(rootView, id);
      if (premi == null) {
        break missingId;
      }

      id = R.id.punti_persona;
      TextView puntiPersona = ViewBindings.findChildViewById(rootView, id);
      if (puntiPersona == null) {
        break missingId;
      }

      id = R.id.sep1;
      // For the typed lookups, a view with the right id but another class fails with
      // ClassCastException at the assignment; for sep1 to sep3, any View passes.
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.sep3;
      View sep3 = ViewBindings.findChildViewById(rootView, id);
      if (sep3 == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Runs only after all eighteen checks pass; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PersonaBinding((ConstraintLayout) rootView, anniPersona, barraDati,
          cardViewContacts, cardViewRicerca, chiama, crediti, eliminaFoto, email, imgCliente,
          listSezioni, messaggio, nomePersona, premi, puntiPersona, sep1, sep2, sep3, whatsapp);
    }
    // Example: if both email and whatsapp are missing, the block breaks at email, the eighth
    // lookup, so the message names only email and whatsapp is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
