/*
 * Gives typed access to the views of the fatture layout: a search bar, an empty-state text and a
 * RecyclerView of invoices. inflate builds the tree and passes its root to bind. bind looks up six
 * required children by ID and returns a binding only when all exist. Otherwise it throws with the
 * name of the first missing one. The fields are final, so a binding always refers to the tree it
 * was built from.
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

public final class FattureBinding implements ViewBinding {
    /**
     * Returned by getRoot; set only after bind has confirmed every child and cast the root to
     * ConstraintLayout.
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
    public final RecyclerView listFatture;

    @NonNull
    public final EditText nomeRicerca;

    @NonNull
    public final ImageView pulisciCliente;

    private FattureBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout barraRicerca,
            @NonNull final MaterialCardView cardViewRicerca, @NonNull final TextView emptyText,
            @NonNull final RecyclerView listFatture, @NonNull final EditText nomeRicerca,
            @NonNull final ImageView pulisciCliente) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cardViewRicerca = cardViewRicerca;
        this.emptyText = emptyText;
        this.listFatture = listFatture;
        this.nomeRicerca = nomeRicerca;
        this.pulisciCliente = pulisciCliente;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FattureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller is responsible for placing
        // the returned root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FattureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then attaches by hand, so bind receives the
        // layout root rather than the parent; a true attachToParent requires a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.fatture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FattureBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each assigns id first, so a break leaves id naming the
        // first absent child. If only listFatture were missing, id would be R.id.listFatture and
        // nome_ricerca and pulisci_cliente would not be searched.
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

            id = R.id.listFatture;
            RecyclerView listFatture = ViewBindings.findChildViewById(rootView, id);
            if (listFatture == null) {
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

            return new FattureBinding((ConstraintLayout) rootView, barraRicerca, cardViewRicerca,
                    emptyText, listFatture, nomeRicerca, pulisciCliente);
        }
        // Reached only via break; the resource name of the stored ID forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
