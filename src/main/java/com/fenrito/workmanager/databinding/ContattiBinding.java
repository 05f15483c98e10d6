/*
 * Gives typed access to the contacts list layout under a ConstraintLayout root. It holds twelve
 * views: a search card, a RecyclerView, select-all controls, text views for selected and total
 * counts, an empty-state text and a button to continue. inflate creates the tree and delegates to
 * bind. bind finds each view, fails fast on the first one that is absent, and only then builds the
 * instance. All fields are final and are set once in the private constructor. Callers can rely on
 * each field being non-null and belonging to the tree returned by getRoot.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ContattiBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardViewRicerca;

    @NonNull
    public final CheckBox checkTabSelectAll;

    @NonNull
    public final TextView emptyText;

    /**
     * The list view; the binding only finds it, so its adapter and layout manager must be set by
     * the caller before items appear.
     */
    @NonNull
    public final RecyclerView lista;

    @NonNull
    public final Button prosegui;

    @NonNull
    public final LinearLayout selectAll;

    @NonNull
    public final TextView selezionati;

    @NonNull
    public final LinearLayout separatore1;

    @NonNull
    public final TextView textSelectAll;

    @NonNull
    public final TextView totali;

    @NonNull
    public final TextView valoreselezionati;

    @NonNull
    public final TextView valoretotali;

    /**
     * Private so that bind stays the only way in, which guarantees every reference was checked for
     * null first.
     */
    private ContattiBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardViewRicerca, @NonNull CheckBox checkTabSelectAll,
            @NonNull TextView emptyText, @NonNull RecyclerView lista, @NonNull Button prosegui,
            @NonNull LinearLayout selectAll, @NonNull TextView selezionati,
            @NonNull LinearLayout separatore1, @NonNull TextView textSelectAll, @NonNull TextView totali,
            @NonNull TextView valoreselezionati, @NonNull TextView valoretotali) {
        this.rootView = rootView;
        this.cardViewRicerca = cardViewRicerca;
        this.checkTabSelectAll = checkTabSelectAll;
        this.emptyText = emptyText;
        this.lista = lista;
        this.prosegui = prosegui;
        this.selectAll = selectAll;
        this.selezionati = selezionati;
        this.separatore1 = separatore1;
        this.textSelectAll = textSelectAll;
        this.totali = totali;
        this.valoreselezionati = valoreselezionati;
        this.valoretotali = valoretotali;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContattiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and its layout parameters from the layout
        // file are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContattiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps the inflater from attaching. The parent still provides layout
        // parameters, and the attach happens explicitly so that the binding is created either way.
        // A null parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.contatti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContattiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // All twelve lookups share one id variable and one exit. Each assignment happens before
        // its search, so the value left after a break is the first id that was not found. For
        // example, if the search card, check box and empty text are found but the list is not, id
        // is R.id.lista when control reaches the error path, and the remaining eight views are
        // never searched.
        missingId: {
            id = R.id.card_view_ricerca;
            MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
            if (cardViewRicerca == null) {
                break missingId;
            }

            id = R.id.checkTabSelectAll;
            CheckBox checkTabSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (checkTabSelectAll == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.lista;
            RecyclerView lista = ViewBindings.findChildViewById(rootView, id);
            if (lista == null) {
                break missingId;
            }

            id = R.id.prosegui;
            Button prosegui = ViewBindings.findChildViewById(rootView, id);
            if (prosegui == null) {
                break missingId;
            }

            id = R.id.selectAll;
            LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.selezionati;
            TextView selezionati = ViewBindings.findChildViewById(rootView, id);
            if (selezionati == null) {
                break missingId;
            }

            id = R.id.separatore1;
            LinearLayout separatore1 = ViewBindings.findChildViewById(rootView, id);
            if (separatore1 == null) {
                break missingId;
            }

            id = R.id.textSelectAll;
            TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (textSelectAll == null) {
                break missingId;
            }

            id = R.id.totali;
            TextView totali = ViewBindings.findChildViewById(rootView, id);
            if (totali == null) {
                break missingId;
            }

            id = R.id.valoreselezionati;
            TextView valoreselezionati = ViewBindings.findChildViewById(rootView, id);
            if (valoreselezionati == null) {
                break missingId;
            }

            id = R.id.valoretotali;
            TextView valoretotali = ViewBindings.findChildViewById(rootView, id);
            if (valoretotali == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The cast requires the layout's root
            // element to be a ConstraintLayout; any other root type raises ClassCastException
            // here.
            return new ContattiBinding((ConstraintLayout) rootView, cardViewRicerca, checkTabSelectAll,
                    emptyText, lista, prosegui, selectAll, selezionati, separatore1, textSelectAll,
                    totali, valoreselezionati, valoretotali);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the full
        // resource name built from the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
