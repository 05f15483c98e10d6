/*
 * Gives typed access to a second colour-choice layout: a MaterialCardView root and radio buttons
 * for green, orange, red, white and yellow. inflate builds the view tree and passes it to bind,
 * which checks each required button and creates the immutable holder. The button fields and the
 * root refer to the same tree, so a caller can read or set the checked state through the fields
 * and show the dialog through getRoot.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class ColoriPromemoriaDialogBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final RadioButton editEventGreen;

    @NonNull
    public final RadioButton editEventOrange;

    @NonNull
    public final RadioButton editEventRed;

    @NonNull
    public final RadioButton editEventWhite;

    @NonNull
    public final RadioButton editEventYellow;

    private ColoriPromemoriaDialogBinding(@NonNull MaterialCardView rootView,
            @NonNull RadioButton editEventGreen, @NonNull RadioButton editEventOrange,
            @NonNull RadioButton editEventRed, @NonNull RadioButton editEventWhite,
            @NonNull RadioButton editEventYellow) {
        this.rootView = rootView;
        this.editEventGreen = editEventGreen;
        this.editEventOrange = editEventOrange;
        this.editEventRed = editEventRed;
        this.editEventWhite = editEventWhite;
        this.editEventYellow = editEventYellow;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ColoriPromemoriaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching. The returned root is not in any hierarchy
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColoriPromemoriaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive layout parameters that
        // fit that container. The explicit addView then does the attaching. If attachToParent is
        // true with a null parent, addView throws.
        View root = inflater.inflate(R.layout.colori_promemoria_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColoriPromemoriaDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup overwrites id before it searches. A break therefore leaves behind exactly
        // the id that failed. If green, orange and red are present but white is missing, the error
        // path reports R.id.edit_event_white, and yellow is never looked up.
        missingId: {
            id = R.id.edit_event_green;
            RadioButton editEventGreen = ViewBindings.findChildViewById(rootView, id);
            if (editEventGreen == null) {
                break missingId;
            }

            id = R.id.edit_event_orange;
            RadioButton editEventOrange = ViewBindings.findChildViewById(rootView, id);
            if (editEventOrange == null) {
                break missingId;
            }

            id = R.id.edit_event_red;
            RadioButton editEventRed = ViewBindings.findChildViewById(rootView, id);
            if (editEventRed == null) {
                break missingId;
            }

            id = R.id.edit_event_white;
            RadioButton editEventWhite = ViewBindings.findChildViewById(rootView, id);
            if (editEventWhite == null) {
                break missingId;
            }

            id = R.id.edit_event_yellow;
            RadioButton editEventYellow = ViewBindings.findChildViewById(rootView, id);
            if (editEventYellow == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view, which is what makes the @NonNull
            // fields hold. The cast assumes a MaterialCardView root.
            return new ColoriPromemoriaDialogBinding((MaterialCardView) rootView, editEventGreen,
                    editEventOrange, editEventRed, editEventWhite, editEventYellow);
        }
        // The id is resolved to its resource name so the exception names the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
