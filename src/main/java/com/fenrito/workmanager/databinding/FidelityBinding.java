/*
 * Binds the views of the fidelity layout: a search bar with a text field and clear icon, an
 * empty-state text and a RecyclerView. Either inflate overload creates the tree and hands its root
 * to bind. bind resolves six required children by ID and constructs the binding only when all are
 * present. If any is missing, it throws naming the first absent ID. Fields are assigned once in
 * the private constructor and are never null afterwards.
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

public final class FidelityBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot; the cast in bind requires the layout's top element to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final MaterialCardView cardViewRicerca;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listClienti;

    @NonNull
    public final EditText nomeRicerca;

    @NonNull
    public final ImageView pulisciCliente;

    private FidelityBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout barraRicerca,
            @NonNull final MaterialCardView cardViewRicerca, @NonNull final TextView emptyText,
            @NonNull final RecyclerView listClienti, @NonNull final EditText nomeRicerca,
            @NonNull final ImageView pulisciCliente) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cardViewRicerca = cardViewRicerca;
        this.emptyText = emptyText;
        this.listClienti = listClienti;
        this.nomeRicerca = nomeRicerca;
        this.pulisciCliente = pulisciCliente;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FidelityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no container, so the root gets no layout parameters from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FidelityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by hand below, and
        // passing attachToParent as true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fidelity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FidelityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before searching, so after a break id identifies the
        // first missing child. With emptyText found but listClienti absent, the block exits
        // holding R.id.listClienti and the last two children are never looked up.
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

            id = R.id.listClienti;
            RecyclerView listClienti = ViewBindings.findChildViewById(rootView, id);
            if (listClienti == null) {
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

            return new FidelityBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
                    emptyText, listClienti, nomeRicerca, pulisciCliente);
        }
        // Only reached through a break; the numeric ID is converted to its resource name so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
