/*
 * Binds the premio_cliente_operazioni layout, a ConstraintLayout root with fifteen required child
 * views. The children are LinearLayout containers, TextInputLayout wrappers, EditText fields,
 * TextViews, a Spinner, a CheckBox and a SearchableSpinner from the searchable spinner library.
 * The two inflate overloads feed the inflated root to bind. bind resolves every child before it
 * builds the binding, so a caller gets either all fifteen references or an exception. The field
 * declarations, constructor parameters and lookups in bind all follow one order, which keeps edits
 * to any of the three aligned.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * All fields are final and set once; each public one comes from a lookup that bind has already
 * checked for null.
 */
public final class PremioClienteOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraDipendente;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final TextInputLayout data;

  @NonNull
  public final EditText datapremio;

  @NonNull
  public final TextView dipendente;

  @NonNull
  public final Spinner elencoDipendenti;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearPrezzoData;

  @NonNull
  public final LinearLayout linearRImossiAutomaticamente;

  @NonNull
  public final TextView nomepremio;

  @NonNull
  public final TextInputLayout notepremio;

  @NonNull
  public final EditText puntiFidelityPremio;

  @NonNull
  public final CheckBox puntiRimossiAutomaticamente;

  @NonNull
  public final SearchableSpinner valorenomepremio;

  @NonNull
  public final EditText valorenotepremio;

  /**
   * Several parameters share a type: five LinearLayout, three EditText, two TextView and two
   * TextInputLayout. Swapping two of the same type still compiles but binds fields to the wrong
   * views, so this list and the call in bind must change together.
   */
  private PremioClienteOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraDipendente, @NonNull LinearLayout barraNome,
      @NonNull TextInputLayout data, @NonNull EditText datapremio, @NonNull TextView dipendente,
      @NonNull Spinner elencoDipendenti, @NonNull LinearLayout linearNote,
      @NonNull LinearLayout linearPrezzoData,
      @NonNull LinearLayout linearRImossiAutomaticamente, @NonNull TextView nomepremio,
      @NonNull TextInputLayout notepremio, @NonNull EditText puntiFidelityPremio,
      @NonNull CheckBox puntiRimossiAutomaticamente,
      @NonNull SearchableSpinner valorenomepremio, @NonNull EditText valorenotepremio) {
    this.rootView = rootView;
    this.barraDipendente = barraDipendente;
    this.barraNome = barraNome;
    this.data = data;
    this.datapremio = datapremio;
    this.dipendente = dipendente;
    this.elencoDipendenti = elencoDipendenti;
    this.linearNote = linearNote;
    this.linearPrezzoData = linearPrezzoData;
    this.linearRImossiAutomaticamente = linearRImossiAutomaticamente;
    this.nomepremio = nomepremio;
    this.notepremio = notepremio;
    this.puntiFidelityPremio = puntiFidelityPremio;
    this.puntiRimossiAutomaticamente = puntiRimossiAutomaticamente;
    this.valorenomepremio = valorenomepremio;
    this.valorenotepremio = valorenotepremio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremioClienteOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without layout parameters from a container
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremioClienteOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ConstraintLayout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.premio_cliente_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremioClienteOperazioniBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first null lookup ends the block. For example, if only barra_nome and notepremio are
      // absent, barra_dipendente is found, barra_nome breaks out, and notepremio is never checked.
      id = R.id.barra_dipendente;
      LinearLayout barraDipendente = ViewBindings.findChildViewById(rootView, id);
      if (barraDipendente == null) {
        break missingId;
      }

      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(rootView, id);
      if (barraNome == null) {
        break missingId;
      }

      id = R.id.data;
      TextInputLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.datapremio;
      EditText datapremio = ViewBindings.findChildViewById(rootView, id);
      if (datapremio == null) {
        break missingId;
      }

      id = R.id.dipendente;
      TextView dipendente = ViewBindings.findChildViewById(rootView, id);
      if (dipendente == null) {
        break missingId;
      }

      id = R.id.elenco_dipendenti;
      // findChildViewById is generic, so a view of another type under this ID fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      Spinner elencoDipendenti = ViewBindings.findChildViewById(rootView, id);
      if (elencoDipendenti == null) {
        break missingId;
      }

      id = R.id.linearNote;
      LinearLayout linearNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.linearPrezzoData;
      LinearLayout linearPrezzoData = ViewBindings.findChildViewById(rootView, id);
      if (linearPrezzoData == null) {
        break missingId;
      }

      id = R.id.linearRImossiAutomaticamente;
      LinearLayout linearRImossiAutomaticamente = ViewBindings.findChildViewById(rootView, id);
      if (linearRImossiAutomaticamente == null) {
        break missingId;
      }

      id = R.id.nomepremio;
      TextView nomepremio = ViewBindings.findChildViewById(rootView, id);
      if (nomepremio == null) {
        break missingId;
      }

      id = R.id.notepremio;
      TextInputLayout notepremio = ViewBindings.findChildViewById(rootView, id);
      if (notepremio == null) {
        break missingId;
      }

      id = R.id.puntiFidelityPremio;
      EditText puntiFidelityPremio = ViewBindings.findChildViewById(rootView, id);
      if (puntiFidelityPremio == null) {
        break missingId;
      }

      id = R.id.punti_rimossi_automaticamente;
      CheckBox puntiRimossiAutomaticamente = ViewBindings.findChildViewById(rootView, id);
      if (puntiRimossiAutomaticamente == null) {
        break missingId;
      }

      id = R.id.valorenomepremio;
      // The layout must declare this ID as a SearchableSpinner; a plain Spinner here would pass
      // the lookup but fail the typed assignment.
      SearchableSpinner valorenomepremio = ViewBindings.findChildViewById(rootView, id);
      if (valorenomepremio == null) {
        break missingId;
      }

      id = R.id.valorenotepremio;
      EditText valorenotepremio = ViewBindings.findChildViewById(rootView, id);
      if (valorenotepremio == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the arguments follow the
      // constructor's parameter order exactly.
      return new PremioClienteOperazioniBinding((ConstraintLayout) rootView, barraDipendente,
          barraNome, data, datapremio, dipendente, elencoDipendenti, linearNote, linearPrezzoData,
          linearRImossiAutomaticamente, nomepremio, notepremio, puntiFidelityPremio,
          puntiRimossiAutomaticamente, valorenomepremio, valorenotepremio);
    }
    // Only a break reaches this point, so id is the ID of the first child that was not found, and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
