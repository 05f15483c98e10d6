/*
 * Holds typed references to the views of the premium layout, whose root is a ScrollView. inflate
 * builds the tree and passes its root to bind. bind looks up ten ids below that root in
 * alphabetical order and throws a NullPointerException naming the first one it does not find.
 * Otherwise it casts the root and calls the private constructor.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class PremiumBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView abbAttivo;

  @NonNull
  public final ConstraintLayout abbonamentoAttivo;

  @NonNull
  public final ConstraintLayout abbonamentoDaAttivare;

  @NonNull
  public final Button acquistaAbbonamento;

  /**
   * annuale and mensile are found by their own ids, just like radioGroup. bind does not check that
   * the two buttons sit inside that group, so whether checking one clears the other depends on the
   * layout.
   */
  @NonNull
  public final RadioButton annuale;

  @NonNull
  public final LinearLayout barraRadiobutton;

  @NonNull
  public final TextView gestioneAbb;

  @NonNull
  public final RadioButton mensile;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView welcomeDescription;

  /**
   * Only bind calls this, and only once all ten views are found, so every field is non-null.
   * Several TextView and ConstraintLayout parameters sit side by side, so their order must match
   * bind's call exactly.
   */
  private PremiumBinding(@NonNull ScrollView rootView, @NonNull TextView abbAttivo,
      @NonNull ConstraintLayout abbonamentoAttivo,
      @NonNull ConstraintLayout abbonamentoDaAttivare, @NonNull Button acquistaAbbonamento,
      @NonNull RadioButton annuale, @NonNull LinearLayout barraRadiobutton,
      @NonNull TextView gestioneAbb, @NonNull RadioButton mensile,
      @NonNull RadioGroup radioGroup, @NonNull TextView welcomeDescription) {
    this.rootView = rootView;
    this.abbAttivo = abbAttivo;
    this.abbonamentoAttivo = abbonamentoAttivo;
    this.abbonamentoDaAttivare = abbonamentoDaAttivare;
    this.acquistaAbbonamento = acquistaAbbonamento;
    this.annuale = annuale;
    this.barraRadiobutton = barraRadiobutton;
    this.gestioneAbb = gestioneAbb;
    this.mensile = mensile;
    this.radioGroup = radioGroup;
    this.welcomeDescription = welcomeDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the attach is done here by
   * parent.addView.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, and the layout root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; a root that is not a ScrollView throws
   * ClassCastException at the cast, after all lookups succeed.
   */
  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Example: if abb_attivo is found but abbonamento_attivo is not, id still holds
    // R.id.abbonamento_attivo when the break leaves the block, and that is the name thrown.
    missingId: {
      id = R.id.abb_attivo;
      TextView abbAttivo = ViewBindings.findChildViewById(rootView, id);
      if (abbAttivo == null) {
        break missingId;
      }

      id = R.id.abbonamento_attivo;
      ConstraintLayout abbonamentoAttivo = ViewBindings.findChildViewById(rootView, id);
      if (abbonamentoAttivo == null) {
        break missingId;
      }

      id = R.id.abbonamento_da_attivare;
      ConstraintLayout abbonamentoDaAttivare = ViewBindings.findChildViewById(rootView, id);
      if (abbonamentoDaAttivare == null) {
        break missingId;
      }

      id = R.id.acquista_abbonamento;
      Button acquistaAbbonamento = ViewBindings.findChildViewById(rootView, id);
      if (acquistaAbbonamento == null) {
        break missingId;
      }

      id = R.id.annuale;
      RadioButton annuale = ViewBindings.findChildViewById(rootView, id);
      if (annuale == null) {
        break missingId;
      }

      id = R.id.barra_radiobutton;
      LinearLayout barraRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (barraRadiobutton == null) {
        break missingId;
      }

      id = R.id.gestione_abb;
      TextView gestioneAbb = ViewBindings.findChildViewById(rootView, id);
      if (gestioneAbb == null) {
        break missingId;
      }

      id = R.id.mensile;
      RadioButton mensile = ViewBindings.findChildViewById(rootView, id);
      if (mensile == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.welcome_description;
      TextView welcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescription == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new PremiumBinding((ScrollView) rootView, abbAttivo, abbonamentoAttivo,
          abbonamentoDaAttivare, acquistaAbbonamento, annuale, barraRadiobutton, gestioneAbb,
          mensile, radioGroup, welcomeDescription);
    }
    // Names the first missing view for the exception message, e.g.
    // com.fenrito.workmanager:id/abb_attivo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
