/*
 * Binds the eleven required views of the fattura_operazioni layout, which groups a date, a
 * supplier, an amount and notes. inflate builds the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves each child by ID in a fixed order and creates the binding
 * only when all are found. The first missing child aborts with an exception naming its ID. Each
 * wrapper and its matching EditText are held as separate fields, both located by searching from
 * the root.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class FatturaOperazioniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout barraData;

    @NonNull
    public final LinearLayout barraFornitore;

    @NonNull
    public final LinearLayout barraNote;

    /**
     * The data, importo and note fields hold TextInputLayout containers; the editable text sits in
     * the separate valoredata, valoreimporto and valorenote fields.
     */
    @NonNull
    public final TextInputLayout data;

    @NonNull
    public final Spinner elencoFornitori;

    @NonNull
    public final TextView fornitore;

    @NonNull
    public final TextInputLayout importo;

    @NonNull
    public final TextInputLayout note;

    @NonNull
    public final EditText valoredata;

    @NonNull
    public final EditText valoreimporto;

    @NonNull
    public final EditText valorenote;

    /**
     * Arguments are positional with three LinearLayouts, three TextInputLayouts and three
     * EditTexts among them. A swapped pair still compiles, so the constructor call in bind must
     * keep this order or, for example, valoreimporto could end up referencing the note field.
     */
    private FatturaOperazioniBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout barraData, @NonNull final LinearLayout barraFornitore,
            @NonNull final LinearLayout barraNote, @NonNull final TextInputLayout data,
            @NonNull final Spinner elencoFornitori, @NonNull final TextView fornitore,
            @NonNull final TextInputLayout importo, @NonNull final TextInputLayout note,
            @NonNull final EditText valoredata, @NonNull final EditText valoreimporto,
            @NonNull final EditText valorenote) {
        this.rootView = rootView;
        this.barraData = barraData;
        this.barraFornitore = barraFornitore;
        this.barraNote = barraNote;
        this.data = data;
        this.elencoFornitori = elencoFornitori;
        this.fornitore = fornitore;
        this.importo = importo;
        this.note = note;
        this.valoredata = valoredata;
        this.valoreimporto = valoreimporto;
        this.valorenote = valorenote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FatturaOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the returned root is detached and has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FatturaOperazioniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed and attachment is done manually below, so bind gets the layout's
        // root; attachToParent set to true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fattura_operazioni, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FatturaOperazioniBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the first child not found. If
        // barra_data, barra_fornitore and barra_note exist but data does not, the block exits with
        // id equal to R.id.data and the remaining seven children are skipped.
        missingId: {
            id = R.id.barra_data;
            LinearLayout barraData = ViewBindings.findChildViewById(rootView, id);
            if (barraData == null) {
                break missingId;
            }

            id = R.id.barra_fornitore;
            LinearLayout barraFornitore = ViewBindings.findChildViewById(rootView, id);
            if (barraFornitore == null) {
                break missingId;
            }

            id = R.id.barra_note;
            LinearLayout barraNote = ViewBindings.findChildViewById(rootView, id);
            if (barraNote == null) {
                break missingId;
            }

            id = R.id.data;
            TextInputLayout data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.elenco_fornitori;
            // The supplier Spinner is required like the rest; no adapter or selection is set here,
            // so callers must fill it after binding.
            Spinner elencoFornitori = ViewBindings.findChildViewById(rootView, id);
            if (elencoFornitori == null) {
                break missingId;
            }

            id = R.id.fornitore;
            TextView fornitore = ViewBindings.findChildViewById(rootView, id);
            if (fornitore == null) {
                break missingId;
            }

            id = R.id.importo;
            TextInputLayout importo = ViewBindings.findChildViewById(rootView, id);
            if (importo == null) {
                break missingId;
            }

            id = R.id.note;
            TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.valoredata;
            EditText valoredata = ViewBindings.findChildViewById(rootView, id);
            if (valoredata == null) {
                break missingId;
            }

            id = R.id.valoreimporto;
            EditText valoreimporto = ViewBindings.findChildViewById(rootView, id);
            if (valoreimporto == null) {
                break missingId;
            }

            id = R.id.valorenote;
            EditText valorenote = ViewBindings.findChildViewById(rootView, id);
            if (valorenote == null) {
                break missingId;
            }

            // Runs only when all eleven lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new FatturaOperazioniBinding((ConstraintLayout) rootView, barraData,
                    barraFornitore, barraNote, data, elencoFornitori, fornitore, importo, note,
                    valoredata, valoreimporto, valorenote);
        }
        // Translates the failing numeric ID into its resource name so the exception states which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
