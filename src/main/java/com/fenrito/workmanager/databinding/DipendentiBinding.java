/*
 * Gives typed access to the views of the dipendenti layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up six required children by ID and builds a
 * binding only when every one is found. Otherwise it throws, naming the first missing ID. All
 * references are set once in the private constructor, so a binding stays tied to the single tree
 * it was built from.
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

public final class DipendentiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final MaterialCardView cardViewRicerca;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listDipendenti;

    @NonNull
    public final EditText nomeRicerca;

    @NonNull
    public final ImageView pulisciCliente;

    private DipendentiBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout barraRicerca,
            @NonNull final MaterialCardView cardViewRicerca, @NonNull final TextView emptyText,
            @NonNull final RecyclerView listDipendenti, @NonNull final EditText nomeRicerca,
            @NonNull final ImageView pulisciCliente) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cardViewRicerca = cardViewRicerca;
        this.emptyText = emptyText;
        this.listDipendenti = listDipendenti;
        this.nomeRicerca = nomeRicerca;
        this.pulisciCliente = pulisciCliente;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DipendentiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout parameters from a
        // container and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DipendentiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout parameters, and false is always passed so
        // attaching happens by hand below; when attachToParent is true the parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.dipendenti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DipendentiBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding exactly the
        // first child not found. With barra_ricerca and card_view_ricerca present but emptyText
        // absent, the block exits with id equal to R.id.emptyText and the later children are never
        // searched.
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

            id = R.id.listDipendenti;
            RecyclerView listDipendenti = ViewBindings.findChildViewById(rootView, id);
            if (listDipendenti == null) {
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

            return new DipendentiBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
                    emptyText, listDipendenti, nomeRicerca, pulisciCliente);
        }
        // Reached only through a break; the numeric ID becomes its resource name so the message
        // tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
