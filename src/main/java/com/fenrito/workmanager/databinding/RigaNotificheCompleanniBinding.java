/*
 * Binds a riga_notifiche_compleanni layout, whose root is a RelativeLayout, into an object with
 * direct references to a LinearLayout and three TextViews. The inflate overloads create the view
 * tree and pass it to bind. bind checks the four IDs in a fixed order and builds the object only
 * when every one is found. The first missing ID is reported in a NullPointerException.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class RigaNotificheCompleanniBinding implements ViewBinding {
    /**
     * Unlike the card-rooted row bindings, this root is a RelativeLayout, and getRoot returns that
     * narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final TextView cognomeTab;

    @NonNull
    public final TextView etaTab;

    @NonNull
    public final TextView nomeTab;

    /**
     * Private, so an instance only exists after bind has found all four views.
     */
    private RigaNotificheCompleanniBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout barraRicerca,
            @NonNull TextView cognomeTab, @NonNull TextView etaTab, @NonNull TextView nomeTab) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cognomeTab = cognomeTab;
        this.etaTab = etaTab;
        this.nomeTab = nomeTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RigaNotificheCompleanniBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RigaNotificheCompleanniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout parameters; attaching happens in the
        // next step and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.riga_notifiche_compleanni, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RigaNotificheCompleanniBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so the first missing view can be reported.
        int id;
        // The first null lookup breaks out with id still set to that view's ID, so later views are
        // not checked once one is missing.
        missingId: {
            id = R.id.barra_ricerca;
            LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
            if (barraRicerca == null) {
                break missingId;
            }

            id = R.id.cognomeTab;
            TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
            if (cognomeTab == null) {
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

            // The cast requires the inflated root to be a RelativeLayout; any other root class
            // throws ClassCastException here.
            return new RigaNotificheCompleanniBinding((RelativeLayout) rootView, barraRicerca, cognomeTab, etaTab,
                    nomeTab);
        }
        // Example: if barra_ricerca and cognomeTab are found but etaTab is not, id equals
        // R.id.etaTab and the message ends with that ID's resource name, of the form
        // package:id/etaTab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
