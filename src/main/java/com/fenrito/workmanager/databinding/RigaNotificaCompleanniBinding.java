/*
 * Binds a riga_notifica_compleanni layout, a MaterialCardView holding two TextViews and one
 * ImageView, into an object with direct references to them. The inflate overloads build the view
 * tree and then call bind, which succeeds only if all three IDs resolve. Otherwise it throws with
 * the first missing ID.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaNotificaCompleanniBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView etaTab;

    @NonNull
    public final ImageView imgCliente;

    @NonNull
    public final TextView nomeCognomeTab;

    /**
     * Private, so every instance comes from bind with all three references already checked.
     */
    private RigaNotificaCompleanniBinding(@NonNull MaterialCardView rootView, @NonNull TextView etaTab,
            @NonNull ImageView imgCliente, @NonNull TextView nomeCognomeTab) {
        this.rootView = rootView;
        this.etaTab = etaTab;
        this.imgCliente = imgCliente;
        this.nomeCognomeTab = nomeCognomeTab;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RigaNotificaCompleanniBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller must place the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RigaNotificaCompleanniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.riga_notifica_compleanni, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RigaNotificaCompleanniBinding bind(@NonNull View rootView) {
        // Nested checks replace the labelled block used elsewhere: id is reassigned before each
        // lookup, so when a check fails, id names the view that was not found.
        int id = R.id.etaTab;
        TextView etaTab = ViewBindings.findChildViewById(rootView, id);
        if (etaTab != null) {
            id = R.id.img_cliente;
            ImageView imgCliente = ViewBindings.findChildViewById(rootView, id);
            if (imgCliente != null) {
                id = R.id.nomeCognomeTab;
                TextView nomeCognomeTab = ViewBindings.findChildViewById(rootView, id);
                if (nomeCognomeTab != null) {
                    // The cast requires the layout root to be a MaterialCardView; another root
                    // type throws ClassCastException.
                    return new RigaNotificaCompleanniBinding((MaterialCardView) rootView, etaTab, imgCliente,
                            nomeCognomeTab);
                }
            }
        }
        // Example: with etaTab found but img_cliente missing, id still holds R.id.img_cliente, so
        // the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
