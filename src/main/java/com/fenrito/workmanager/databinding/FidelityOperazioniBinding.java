/*
 * Binds the fidelity_operazioni layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id and passes them all
 * to the private constructor, so every field of a returned object points at a view that was
 * present. A missing child stops construction with a NullPointerException naming that id, and
 * getRoot hands back the top ConstraintLayout of the tree.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

@SuppressWarnings("unused")
public final class FidelityOperazioniBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button azzera;

  @NonNull
  public final EditText fidelityvalore;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearnote;

  @NonNull
  public final EditText notevalore;

  @NonNull
  public final LinearLayout numero;

  @NonNull
  public final EditText puntivalore;

  @NonNull
  public final TextInputLayout titolo;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private FidelityOperazioniBinding(@NonNull ConstraintLayout rootView, @NonNull Button azzera,
      @NonNull EditText fidelityvalore, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearnote, @NonNull EditText notevalore, @NonNull LinearLayout numero,
      @NonNull EditText puntivalore, @NonNull TextInputLayout titolo) {
    this.rootView = rootView;
    this.azzera = azzera;
    this.fidelityvalore = fidelityvalore;
    this.linearLayout = linearLayout;
    this.linearnote = linearnote;
    this.notevalore = notevalore;
    this.numero = numero;
    this.puntivalore = puntivalore;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidelityOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidelityOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params and the call
    // returns the layout's own root, which bind needs for its cast. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fidelity_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidelityOperazioniBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding that view's
    // id. For example, with azzera found and fidelityvalore absent, the exception names
    // fidelityvalore and the later views are never searched.
    missingId: {
      id = R.id.azzera;
      Button azzera = ViewBindings.findChildViewById(rootView, id);
      if (azzera == null) {
        break missingId;
      }

      id = R.id.fidelityvalore;
      EditText fidelityvalore = ViewBindings.findChildViewById(rootView, id);
      if (fidelityvalore == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearnote;
      LinearLayout linearnote = ViewBindings.findChildViewById(rootView, id);
      if (linearnote == null) {
        break missingId;
      }

      id = R.id.notevalore;
      EditText notevalore = ViewBindings.findChildViewById(rootView, id);
      if (notevalore == null) {
        break missingId;
      }

      id = R.id.numero;
      LinearLayout numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      id = R.id.puntivalore;
      EditText puntivalore = ViewBindings.findChildViewById(rootView, id);
      if (puntivalore == null) {
        break missingId;
      }

      id = R.id.titolo;
      TextInputLayout titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      return new FidelityOperazioniBinding((ConstraintLayout) rootView, azzera, fidelityvalore,
          linearLayout, linearnote, notevalore, numero, puntivalore, titolo);
    }
    // getResourceName gives a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
