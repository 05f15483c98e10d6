/*
 * Binds the servizi layout. inflate() builds the tree and passes its root to bind(), which looks
 * up the four required children by id in this order: emptyText, listaLavori, nome_ricerca,
 * pulisci_cliente. It then stores them and the root in final fields. A missing id ends bind() with
 * a NullPointerException naming the first one absent.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Holds the 4 child views of R.layout.servizi. Instances come only from bind(), so every field
 * is non-null.
 */
public final class ServiziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listaLavori;

  @NonNull
  public final EditText nomeRicerca;

  @NonNull
  public final ImageView pulisciCliente;

  private ServiziBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView listaLavori, @NonNull EditText nomeRicerca,
      @NonNull ImageView pulisciCliente) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listaLavori = listaLavori;
    this.nomeRicerca = nomeRicerca;
    this.pulisciCliente = pulisciCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiziBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; it is attached below
    // only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.servizi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiziBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listaLavori;
      // bind() only finds this RecyclerView; it gives it no adapter.
      RecyclerView listaLavori = ViewBindings.findChildViewById(rootView, id);
      if (listaLavori == null) {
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

      // The cast comes after all four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when every id is present.
      return new ServiziBinding((ConstraintLayout) rootView, emptyText, listaLavori, nomeRicerca,
          pulisciCliente);
    }
    // The full resource name of the first id that was not found, such as one ending in
    // id/nome_ricerca.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
