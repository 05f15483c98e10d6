/*
 * Binds the promozioni layout: a ConstraintLayout root holding a search bar, a card, an
 * empty-state text, a RecyclerView, a text field and an image view. inflate builds the tree and
 * hands it to bind, which checks the six ids in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

/**
 * Classe progettata dal plugin viewBinding
 * Inflaziona l'activity con i riferimenti agli associati oggetti
 */
public final class PromozioniBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  /**
   * Only the reference is kept here; this class sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView listPromozioni;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  private PromozioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraRicerca, @NonNull MaterialCardView cardViewRicerca,
      @NonNull TextView emptyText, @NonNull RecyclerView listPromozioni,
      @NonNull EditText nomeRicerca, @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.listPromozioni = listPromozioni;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromozioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromozioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned and can be added by hand below.
    // Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.promozioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromozioniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is left in 'id' for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, and leaves its id in id
    // for the error message.
    missingId: {
      id = R.id.barra_ricerca;
      LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca == null) {
        break missingId;
      }

      id = R.id.card_view_ricerca;
      MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRicerca == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listPromozioni;
      RecyclerView listPromozioni = ViewBindings.findChildViewById(rootView, id);
      if (listPromozioni == null) {
        break missingId;
      }

      id = R.id.nome_ricerca;
      EditText nomeRicerca = ViewBindings.findChildViewById(rootView, id);
      if (nomeRicerca == null) {
        break missingId;
      }

      id = R.id.pulisci_cliente;
      ImageView pulisciCliente = ViewBindings.findChildViewById(rootView, id);
      if (pulisciCliente == null) {
        break missingId;
      }

      // The cast applies the root-type rule, and the arguments follow the constructor's parameter
      // order.
      return new PromozioniBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
          emptyText, listPromozioni, nomeRicerca, pulisciCliente);
    }
    // For example, if pulisci_cliente is absent, the message ends with ":id/pulisci_cliente".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
