/*
 * Binds the fourteen required children of the documenti layout to typed fields. inflate builds the
 * tree, optionally attaches it to a parent, and hands the root to bind. bind searches the children
 * in a fixed order and constructs the binding only when all are present; the first absent one
 * aborts with an exception naming its resource ID. The fields are final and public, so callers
 * read views directly without further lookups, and every one is non-null once construction
 * succeeds.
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

public final class DocumentiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout barraRicerca;

    @NonNull
    public final MaterialCardView cardViewDocVuoti;

    @NonNull
    public final MaterialCardView cardViewRicerca;

    @NonNull
    public final TextView docVuoti;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView listClienti;

    @NonNull
    public final EditText nomeRicerca;

    @NonNull
    public final ImageView pulisciCliente;

    /**
     * sa, sc and sm are looked up like every other child, and bind throws if any of them is
     * absent.
     */
    @NonNull
    public final ImageView sa;

    @NonNull
    public final ImageView sc;

    @NonNull
    public final ImageView sm;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Arguments are positional and many share a type: five TextViews, four ImageViews and two
     * MaterialCardViews. A swapped argument still compiles, so the call at the end of bind must
     * keep this exact order or fields will point at the wrong views.
     */
    private DocumentiBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout barraRicerca,
            @NonNull final MaterialCardView cardViewDocVuoti,
            @NonNull final MaterialCardView cardViewRicerca, @NonNull final TextView docVuoti,
            @NonNull final TextView emptyText, @NonNull final RecyclerView listClienti,
            @NonNull final EditText nomeRicerca, @NonNull final ImageView pulisciCliente,
            @NonNull final ImageView sa, @NonNull final ImageView sc, @NonNull final ImageView sm,
            @NonNull final TextView textView, @NonNull final TextView textView2,
            @NonNull final TextView textView3) {
        this.rootView = rootView;
        this.barraRicerca = barraRicerca;
        this.cardViewDocVuoti = cardViewDocVuoti;
        this.cardViewRicerca = cardViewRicerca;
        this.docVuoti = docVuoti;
        this.emptyText = emptyText;
        this.listClienti = listClienti;
        this.nomeRicerca = nomeRicerca;
        this.pulisciCliente = pulisciCliente;
        this.sa = sa;
        this.sc = sc;
        this.sm = sm;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentiBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no container; the result is detached and its root carries
        // no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done manually below so that bind
        // always receives the layout's own root rather than the parent; passing attachToParent as
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.documenti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentiBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block that gathers all fourteen children. id is overwritten before each lookup,
        // so after any break it names the child that failed. For example, if both card views and
        // docVuoti are found but emptyText is not, the block exits with id set to R.id.emptyText,
        // and listClienti onward is never searched.
        missingId: {
            id = R.id.barra_ricerca;
            LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
            if (barraRicerca == null) {
                break missingId;
            }

            id = R.id.card_view_docVuoti;
            MaterialCardView cardViewDocVuoti = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDocVuoti == null) {
                break missingId;
            }

            id = R.id.card_view_ricerca;
            MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
            if (cardViewRicerca == null) {
                break missingId;
            }

            id = R.id.docVuoti;
            TextView docVuoti = ViewBindings.findChildViewById(rootView, id);
            if (docVuoti == null) {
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

            id = R.id.sa;
            ImageView sa = ViewBindings.findChildViewById(rootView, id);
            if (sa == null) {
                break missingId;
            }

            id = R.id.sc;
            ImageView sc = ViewBindings.findChildViewById(rootView, id);
            if (sc == null) {
                break missingId;
            }

            id = R.id.sm;
            ImageView sm = ViewBindings.findChildViewById(rootView, id);
            if (sm == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Only reached when every lookup above returned a view; the root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new DocumentiBinding((ConstraintLayout) rootView, barraRicerca, cardViewDocVuoti,
                    cardViewRicerca, docVuoti, emptyText, listClienti, nomeRicerca, pulisciCliente,
                    sa, sc, sm, textView, textView2, textView3);
        }
        // Converts the failing numeric ID into its resource name so the NullPointerException
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
