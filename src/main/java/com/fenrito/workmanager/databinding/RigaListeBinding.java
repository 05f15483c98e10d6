/*
 * Wraps one inflated riga_liste layout, whose root is a MaterialCardView, and holds direct
 * references to nine of its child views so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, and callers holding an already inflated view can call bind
 * directly. bind resolves every child by ID in a fixed order and calls the private constructor
 * only when all nine are present, so no instance exists with a missing view. Apart from these
 * references the object holds no state.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaListeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type from View to
     * MaterialCardView so callers need no cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout barra1;

    @NonNull
    public final LinearLayout barra2;

    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final TextView cellTab;

    @NonNull
    public final CheckBox checkTab;

    @NonNull
    public final TextView cognomeTab;

    @NonNull
    public final TextView emailTab;

    @NonNull
    public final TextView etaTab;

    @NonNull
    public final TextView nomeTab;

    /**
     * Private, so bind is the only way to build an instance; the arguments are stored unchecked
     * because bind has already rejected nulls.
     */
    private RigaListeBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout barra1,
            @NonNull LinearLayout barra2, @NonNull LinearLayout barraRicerca,
            @NonNull TextView cellTab, @NonNull CheckBox checkTab, @NonNull TextView cognomeTab,
            @NonNull TextView emailTab, @NonNull TextView etaTab, @NonNull TextView nomeTab) {
        this.rootView = rootView;
        this.barra1 = barra1;
        this.barra2 = barra2;
        this.barraRicerca = barraRicerca;
        this.cellTab = cellTab;
        this.checkTab = checkTab;
        this.cognomeTab = cognomeTab;
        this.emailTab = emailTab;
        this.etaTab = etaTab;
        this.nomeTab = nomeTab;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes have
     * no parent to resolve against, and the view is not attached anywhere.
     */
    @NonNull
    public static RigaListeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RigaListeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater but attaching stays false, so the root gets layout
        // parameters suited to parent while the attach decision is left to the next line.
        View root = inflater.inflate(R.layout.riga_liste, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RigaListeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so the first missing view can be reported.
        int id;
        // Lookups run in the order below, and the first null result leaves the labelled block with
        // id still holding that view's ID; if several views are absent, only the first is
        // reported.
        missingId: {
            id = R.id.barra1;
            LinearLayout barra1 = ViewBindings.findChildViewById(rootView, id);
            if (barra1 == null) {
                break missingId;
            }

            id = R.id.barra2;
            LinearLayout barra2 = ViewBindings.findChildViewById(rootView, id);
            if (barra2 == null) {
                break missingId;
            }

            id = R.id.barra_ricerca;
            LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
            if (barraRicerca == null) {
                break missingId;
            }

            id = R.id.cellTab;
            TextView cellTab = ViewBindings.findChildViewById(rootView, id);
            if (cellTab == null) {
                break missingId;
            }

            id = R.id.checkTab;
            CheckBox checkTab = ViewBindings.findChildViewById(rootView, id);
            if (checkTab == null) {
                break missingId;
            }

            id = R.id.cognomeTab;
            TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
            if (cognomeTab == null) {
                break missingId;
            }

            id = R.id.emailTab;
            TextView emailTab = ViewBindings.findChildViewById(rootView, id);
            if (emailTab == null) {
                break missingId;
            }

            id = R.id.etaTab;
            TextView etaTab = ViewBindings.findChildViewById(rootView, id);
            if (etaTab == null) {
                break missingId;
            }

            id = R.id.nomeTab;
            TextView nomeTab = ViewBindings.findChildViewById(rootView, id);
            if (nomeTab == null) {
                break missingId;
            }

            // The cast assumes the layout root is a MaterialCardView; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new RigaListeBinding((MaterialCardView) rootView, barra1, barra2, barraRicerca, cellTab,
                    checkTab, cognomeTab, emailTab, etaTab, nomeTab);
        }
        // Example: if barra1 and barra2 are found but barra_ricerca is not, id equals
        // R.id.barra_ricerca and the message ends with that ID's full resource name, of the form
        // package:id/barra_ricerca.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
