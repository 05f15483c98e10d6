/*
 * Gives typed access to the views of the colour-choice dialog layout: a MaterialCardView root and
 * five radio buttons for blue, green, orange, purple and red. Both inflate overloads end in bind,
 * and bind can also be called on a view that is already inflated. bind is the only code that calls
 * the private constructor, so every instance has all six references set, and they never change
 * afterwards.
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

public final class ColoriDialogBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final RadioButton editEventBlue;

    @NonNull
    public final RadioButton editEventGreen;

    @NonNull
    public final RadioButton editEventOrange;

    @NonNull
    public final RadioButton editEventPurple;

    @NonNull
    public final RadioButton editEventRed;

    private ColoriDialogBinding(@NonNull MaterialCardView rootView, @NonNull RadioButton editEventBlue,
            @NonNull RadioButton editEventGreen, @NonNull RadioButton editEventOrange,
            @NonNull RadioButton editEventPurple, @NonNull RadioButton editEventRed) {
        this.rootView = rootView;
        this.editEventBlue = editEventBlue;
        this.editEventGreen = editEventGreen;
        this.editEventOrange = editEventOrange;
        this.editEventPurple = editEventPurple;
        this.editEventRed = editEventRed;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ColoriDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, and without a parent the root's layout parameters from the
        // layout file have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColoriDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done by hand just below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.colori_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColoriDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id it was looking
        // for. Lookups run in a fixed order, so only the first missing view is reported. For
        // example, if blue is found but green is not, id ends as R.id.edit_event_green, and the
        // later lookups are skipped.
        missingId: {
            id = R.id.edit_event_blue;
            RadioButton editEventBlue = ViewBindings.findChildViewById(rootView, id);
            if (editEventBlue == null) {
                break missingId;
            }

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

            id = R.id.edit_event_purple;
            RadioButton editEventPurple = ViewBindings.findChildViewById(rootView, id);
            if (editEventPurple == null) {
                break missingId;
            }

            id = R.id.edit_event_red;
            RadioButton editEventRed = ViewBindings.findChildViewById(rootView, id);
            if (editEventRed == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a MaterialCardView. Any other root type
            // throws ClassCastException here instead of the exception below.
            return new ColoriDialogBinding((MaterialCardView) rootView, editEventBlue, editEventGreen,
                    editEventOrange, editEventPurple, editEventRed);
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
