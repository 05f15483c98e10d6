/*
 * Inflates or wraps the R.layout.fornitori view tree and keeps typed references to six of its
 * descendant views plus the root ConstraintLayout. Both inflate overloads end in bind, which looks
 * up each view by id in a fixed order. If every view is found, bind builds the holder; otherwise
 * it throws, naming the first id it could not find. The references point into the tree passed to
 * bind and are set once, so callers read the public final fields instead of calling findViewById
 * again.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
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

@SuppressWarnings("ALL")
public final class FornitoriBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is set once in the constructor and is never null, because
     * bind throws before construction when a lookup fails.
     */
    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final MaterialCardView cardViewRicerca;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listaFornitori;

    @NonNull
    public final EditText nomeRicerca;

    @NonNull
    public final ImageView pulisciCliente;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private FornitoriBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout barraRicerca,
                             @NonNull MaterialCardView cardViewRicerca, @NonNull TextView emptyText,
                             @NonNull RecyclerView listaFornitori, @NonNull EditText nomeRicerca,
                             @NonNull ImageView pulisciCliente) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cardViewRicerca = cardViewRicerca;
        this.emptyText = emptyText;
        this.listaFornitori = listaFornitori;
        this.nomeRicerca = nomeRicerca;
        this.pulisciCliente = pulisciCliente;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FornitoriBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is not attached and gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static FornitoriBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching layout params for the
        // root. Attaching is done by hand below, which means the view is added at most once.
        View root = inflater.inflate(R.layout.fornitori, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FornitoriBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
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

            id = R.id.listaFornitori;
            RecyclerView listaFornitori = ViewBindings.findChildViewById(rootView, id);
            if (listaFornitori == null) {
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

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FornitoriBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
                    emptyText, listaFornitori, nomeRicerca, pulisciCliente);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
