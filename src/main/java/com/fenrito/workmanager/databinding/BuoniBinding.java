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
 * Holds the root of the buoni layout and six of its descendants. An instance is built only after
 * every lookup in bind succeeds, so none of the public fields is ever null.
 */
public final class BuoniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listaBuoni;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  private BuoniBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraRicerca,
      @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
      @NonNull RecyclerView listaBuoni, @NonNull EditText nomeRicerca,
      @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.listaBuoni = listaBuoni;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  /**
   * Returns the root view of the bound layout.
   *
   * @return The {@link ConstraintLayout} root of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static BuoniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the given parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent {@link ViewGroup} to which the inflated layout will be attached.
   * @param attachToParent Whether to attach the inflated layout to the parent {@link ViewGroup}.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static BuoniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root instead of the
    // parent. The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.buoni, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated layout.
   *
   * @param view The root {@link View} of the layout.
   * @return The binding for the layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static BuoniBinding bind(@NonNull View view) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, so the single throw below
    // serves all six checks.
    missingId: {
      id = R.id.barra_ricerca;
      LinearLayout barraRicerca = ViewBindings.findChildViewById(view, id);
      if (barraRicerca == null) {
        break missingId;
      }

      id = R.id.card_view_ricerca;
      MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(view, id);
      if (cardViewRicerca == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(view, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listaBuoni;
      RecyclerView listaBuoni = ViewBindings.findChildViewById(view, id);
      if (listaBuoni == null) {
        break missingId;
      }

      id = R.id.nome_ricerca;
      EditText nomeRicerca = ViewBindings.findChildViewById(view, id);
      if (nomeRicerca == null) {
        break missingId;
      }

      id = R.id.pulisci_cliente;
      ImageView pulisciCliente = ViewBindings.findChildViewById(view, id);
      if (pulisciCliente == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a ConstraintLayout, for example when
      // a descendant is passed instead of the layout root.
      return new BuoniBinding((ConstraintLayout) view, barraRicerca, cardViewRicerca, emptyText,
          listaBuoni, nomeRicerca, pulisciCliente);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
