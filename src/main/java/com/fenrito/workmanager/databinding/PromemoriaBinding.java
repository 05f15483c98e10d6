/*
 * Wraps the promemoria layout: its ConstraintLayout root plus six child views, each held in a
 * typed final field. inflate builds the view tree from the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind looks up each child by ID and returns a binding only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first ID it could
 * not find.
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

public final class PromemoriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listPromemoria;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  /**
   * Private, so bind is the only way to get an instance, and every field it fills has already been
   * checked for null.
   */
  private PromemoriaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraRicerca,
      @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
      @NonNull RecyclerView listPromemoria, @NonNull EditText nomeRicerca,
      @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.barraRicerca = barraRicerca;
    this.cardViewRicerca = cardViewRicerca;
    this.emptyText = emptyText;
    this.listPromemoria = listPromemoria;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromemoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromemoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so parent only supplies
    // LayoutParams here; the addView below does the attaching. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.promemoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromemoriaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was
    // missing; the return inside the block is the only successful exit.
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

      id = R.id.listPromemoria;
      RecyclerView listPromemoria = ViewBindings.findChildViewById(rootView, id);
      if (listPromemoria == null) {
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

      // The cast expects the layout's top-level element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new PromemoriaBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
          emptyText, listPromemoria, nomeRicerca, pulisciCliente);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing barra_ricerca is reported
    // as "...:id/barra_ricerca".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
