/*
 * Binds the event layout, whose root is itself a MaterialCardView holding one required title
 * TextView. inflate creates the tree and optionally attaches it, then bind resolves the title and
 * builds the binding. A missing title aborts with an exception naming its ID.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class EventBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardEvent;

    @NonNull
    public final TextView eventTitle;

    private EventBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialCardView cardEvent, @NonNull final TextView eventTitle) {
        this.rootView = rootView;
        this.cardEvent = cardEvent;
        this.eventTitle = eventTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cardEvent is the root itself, obtained by cast instead of a lookup, since
            // findChildViewById searches the root's children; cardEvent and rootView therefore
            // refer to the same object.
            MaterialCardView cardEvent = (MaterialCardView) rootView;

            id = R.id.event_title;
            // The only child lookup; a null result breaks out with id still set to
            // R.id.event_title.
            TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            return new EventBinding((MaterialCardView) rootView, cardEvent, eventTitle);
        }
        // Reached only when the title is absent; the ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
