/*
 * Holds typed references to 29 child views of a riga_negozio layout rooted at a MaterialCardView,
 * so one object gives callers every view they need. Both inflate overloads produce the view tree
 * and hand it to bind. bind looks up each ID in a fixed order, stops at the first that is missing,
 * and reports that ID in a NullPointerException. Only a complete set of lookups reaches the
 * private constructor. The class sets no content, listeners or images on any view; it only gathers
 * references.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaNegozioBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with the narrower MaterialCardView type, so callers can use
     * card methods without casting.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The five barra fields come from IDs barra_1 to barra_5; the underscore is dropped in the
     * field name, so a search for the field name alone will not find the ID in the layout.
     */
    @NonNull
    public final LinearLayout barra1;

    @NonNull
    public final LinearLayout barra2;

    @NonNull
    public final LinearLayout barra3;

    @NonNull
    public final LinearLayout barra4;

    @NonNull
    public final LinearLayout barra5;

    /**
     * Every field is final and non-null after construction, because bind passes only values it has
     * checked against null.
     */
    @NonNull
    public final TextView contatti;

    @NonNull
    public final TextView dom;

    /**
     * This is an ImageView reference like imgNegozio and preferito; this class loads no drawable
     * and sets no click handling on any of them.
     */
    @NonNull
    public final ImageView eliminaFoto;

    @NonNull
    public final TextView gio;

    /**
     * A LinearLayout container; views nested in it, like the other fields, are found by searching
     * from the root by ID, so nesting depth does not change how they are bound.
     */
    @NonNull
    public final LinearLayout giorni;

    @NonNull
    public final ImageView imgNegozio;

    @NonNull
    public final TextView indirizzo;

    @NonNull
    public final TextView lun;

    @NonNull
    public final TextView mar;

    @NonNull
    public final TextView mer;

    @NonNull
    public final TextView nome;

    @NonNull
    public final LinearLayout orari;

    @NonNull
    public final TextView orariodom;

    @NonNull
    public final TextView orariogio;

    @NonNull
    public final TextView orariolun;

    @NonNull
    public final TextView orariomar;

    @NonNull
    public final TextView orariomer;

    @NonNull
    public final TextView orariosab;

    @NonNull
    public final TextView orarioven;

    @NonNull
    public final ImageView preferito;

    @NonNull
    public final TextView sab;

    /**
     * Typed as plain View, so whatever widget class carries this ID is accepted; the typed fields,
     * by contrast, fail with ClassCastException in bind if the layout uses a different class for
     * their ID.
     */
    @NonNull
    public final View separator;

    /**
     * The only ConstraintLayout in the binding; changing its type in the layout to an unrelated
     * class breaks the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout uno;

    @NonNull
    public final TextView ven;

    /**
     * Arguments are positional and several share a type, so swapping two TextView arguments would
     * still compile but would bind fields to the wrong views; the order here must match the call
     * in bind.
     */
    private RigaNegozioBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout barra1,
            @NonNull LinearLayout barra2, @NonNull LinearLayout barra3, @NonNull LinearLayout barra4,
            @NonNull LinearLayout barra5, @NonNull TextView contatti, @NonNull TextView dom,
            @NonNull ImageView eliminaFoto, @NonNull TextView gio, @NonNull LinearLayout giorni,
            @NonNull ImageView imgNegozio, @NonNull TextView indirizzo, @NonNull TextView lun, @NonNull TextView mar,
            @NonNull TextView mer, @NonNull TextView nome, @NonNull LinearLayout orari, @NonNull TextView orariodom,
            @NonNull TextView orariogio, @NonNull TextView orariolun, @NonNull TextView orariomar,
            @NonNull TextView orariomer, @NonNull TextView orariosab, @NonNull TextView orarioven,
            @NonNull ImageView preferito, @NonNull TextView sab, @NonNull View separator,
            @NonNull ConstraintLayout uno, @NonNull TextView ven) {
        this.rootView = rootView;
        this.barra1 = barra1;
        this.barra2 = barra2;
        this.barra3 = barra3;
        this.barra4 = barra4;
        this.barra5 = barra5;
        this.contatti = contatti;
        this.dom = dom;
        this.eliminaFoto = eliminaFoto;
        this.gio = gio;
        this.giorni = giorni;
        this.imgNegozio = imgNegozio;
        this.indirizzo = indirizzo;
        this.lun = lun;
        this.mar = mar;
        this.mer = mer;
        this.nome = nome;
        this.orari = orari;
        this.orariodom = orariodom;
        this.orariogio = orariogio;
        this.orariolun = orariolun;
        this.orariomar = orariomar;
        this.orariomer = orariomer;
        this.orariosab = orariosab;
        this.orarioven = orarioven;
        this.preferito = preferito;
        this.sab = sab;
        this.separator = separator;
        this.uno = uno;
        this.ven = ven;
    }

    /**
     * Returns the same card instance on every call; the binding neither creates nor replaces it
     * after construction.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static RigaNegozioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RigaNegozioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for that container, while the
        // false flag defers attaching to the check below.
        View root = inflater.inflate(R.layout.riga_negozio, parent, false);
        // With attachToParent true, parent has to be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view is reported after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all 29 IDs; the root must also be a MaterialCardView or
     * the cast at the end fails.
     */
    @NonNull
    public static RigaNegozioBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so the first missing view can be reported.
        int id;
        // The lookups follow the field order, and each null breaks out with id holding that view's
        // ID, so the error names the first missing view in this order rather than every missing
        // one.
        missingId: {
            id = R.id.barra_1;
            LinearLayout barra1 = ViewBindings.findChildViewById(rootView, id);
            if (barra1 == null) {
                break missingId;
            }

            id = R.id.barra_2;
            LinearLayout barra2 = ViewBindings.findChildViewById(rootView, id);
            if (barra2 == null) {
                break missingId;
            }

            id = R.id.barra_3;
            LinearLayout barra3 = ViewBindings.findChildViewById(rootView, id);
            if (barra3 == null) {
                break missingId;
            }

            id = R.id.barra_4;
            LinearLayout barra4 = ViewBindings.findChildViewById(rootView, id);
            if (barra4 == null) {
                break missingId;
            }

            id = R.id.barra_5;
            LinearLayout barra5 = ViewBindings.findChildViewById(rootView, id);
            if (barra5 == null) {
                break missingId;
            }

            id = R.id.contatti;
            TextView contatti = ViewBindings.findChildViewById(rootView, id);
            if (contatti == null) {
                break missingId;
            }

            id = R.id.dom;
            TextView dom = ViewBindings.findChildViewById(rootView, id);
            if (dom == null) {
                break missingId;
            }

            id = R.id.elimina_foto;
            ImageView eliminaFoto = ViewBindings.findChildViewById(rootView, id);
            if (eliminaFoto == null) {
                break missingId;
            }

            id = R.id.gio;
            TextView gio = ViewBindings.findChildViewById(rootView, id);
            if (gio == null) {
                break missingId;
            }

            id = R.id.giorni;
            LinearLayout giorni = ViewBindings.findChildViewById(rootView, id);
            if (giorni == null) {
                break missingId;
            }

            id = R.id.img_negozio;
            ImageView imgNegozio = ViewBindings.findChildViewById(rootView, id);
            if (imgNegozio == null) {
                break missingId;
            }

            id = R.id.indirizzo;
            TextView indirizzo = ViewBindings.findChildViewById(rootView, id);
            if (indirizzo == null) {
                break missingId;
            }

            id = R.id.lun;
            TextView lun = ViewBindings.findChildViewById(rootView, id);
            if (lun == null) {
                break missingId;
            }

            id = R.id.mar;
            TextView mar = ViewBindings.findChildViewById(rootView, id);
            if (mar == null) {
                break missingId;
            }

            id = R.id.mer;
            TextView mer = ViewBindings.findChildViewById(rootView, id);
            if (mer == null) {
                break missingId;
            }

            id = R.id.nome;
            TextView nome = ViewBindings.findChildViewById(rootView, id);
            if (nome == null) {
                break missingId;
            }

            id = R.id.orari;
            LinearLayout orari = ViewBindings.findChildViewById(rootView, id);
            if (orari == null) {
                break missingId;
            }

            id = R.id.orariodom;
            TextView orariodom = ViewBindings.findChildViewById(rootView, id);
            if (orariodom == null) {
                break missingId;
            }

            id = R.id.orariogio;
            TextView orariogio = ViewBindings.findChildViewById(rootView, id);
            if (orariogio == null) {
                break missingId;
            }

            id = R.id.orariolun;
            TextView orariolun = ViewBindings.findChildViewById(rootView, id);
            if (orariolun == null) {
                break missingId;
            }

            id = R.id.orariomar;
            TextView orariomar = ViewBindings.findChildViewById(rootView, id);
            if (orariomar == null) {
                break missingId;
            }

            id = R.id.orariomer;
            TextView orariomer = ViewBindings.findChildViewById(rootView, id);
            if (orariomer == null) {
                break missingId;
            }

            id = R.id.orariosab;
            TextView orariosab = ViewBindings.findChildViewById(rootView, id);
            if (orariosab == null) {
                break missingId;
            }

            id = R.id.orarioven;
            TextView orarioven = ViewBindings.findChildViewById(rootView, id);
            if (orarioven == null) {
                break missingId;
            }

            id = R.id.preferito;
            ImageView preferito = ViewBindings.findChildViewById(rootView, id);
            if (preferito == null) {
                break missingId;
            }

            id = R.id.sab;
            TextView sab = ViewBindings.findChildViewById(rootView, id);
            if (sab == null) {
                break missingId;
            }

            // No type is imposed on this lookup, unlike the others, so it cannot fail on the
            // widget's class, only on the ID being absent.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.uno;
            ConstraintLayout uno = ViewBindings.findChildViewById(rootView, id);
            if (uno == null) {
                break missingId;
            }

            id = R.id.ven;
            TextView ven = ViewBindings.findChildViewById(rootView, id);
            if (ven == null) {
                break missingId;
            }

            // Reached only when all 29 lookups returned non-null values; the argument list must
            // stay in constructor order.
            return new RigaNegozioBinding((MaterialCardView) rootView, barra1, barra2, barra3, barra4, barra5, contatti,
                    dom, eliminaFoto, gio, giorni, imgNegozio, indirizzo, lun, mar, mer, nome, orari, orariodom,
                    orariogio, orariolun, orariomar, orariomer, orariosab, orarioven, preferito, sab, separator, uno,
                    ven);
        }
        // Example: if barra_1 through elimina_foto are found but gio is missing, id equals
        // R.id.gio and the exception message ends with the resource name of that ID, of the form
        // package:id/gio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
