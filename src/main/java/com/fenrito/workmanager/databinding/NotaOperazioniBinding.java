/*
 * Wraps R.layout.nota_operazioni, whose ConstraintLayout root must contain a barraNote
 * LinearLayout and a valorenote EditText. inflate creates the tree and passes it to bind. bind
 * fails fast if either child is absent and otherwise returns an instance whose fields are all set.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class NotaOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraNote;

  @NonNull
  public final EditText valorenote;

  private NotaOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraNote, @NonNull EditText valorenote) {
    this.rootView = rootView;
    this.barraNote = barraNote;
    this.valorenote = valorenote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotaOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the file are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotaOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own top view. Attaching, if asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.nota_operazioni, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotaOperazioniBinding bind(@NonNull View rootView) {
    int id;
    // barra_note is checked before valorenote. If both are missing, only barra_note is named in
    // the exception.
    missingId: {
      id = R.id.barra_note;
      LinearLayout barraNote = ViewBindings.findChildViewById(rootView, id);
      if (barraNote == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      return new NotaOperazioniBinding((ConstraintLayout) rootView, barraNote, valorenote);
    }
    // Converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
