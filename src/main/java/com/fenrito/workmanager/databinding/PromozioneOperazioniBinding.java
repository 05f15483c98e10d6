/*
 * Holds typed references to the root and 41 child views of the promozione_operazioni layout, so
 * callers can reach each view without looking it up by id. Both inflate methods build the view
 * tree from that layout and pass it to bind, which is the only way an instance is created. bind
 * finds each child id under the root in a fixed order and calls the private constructor only when
 * every lookup succeeds. If any lookup fails, it throws a NullPointerException that names the
 * first missing id. All fields are final and set once, so a binding always reflects the tree it
 * was built from.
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

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Classe progettata dal plugin viewBinding
 * Inflaziona l'activity con i riferimenti agli associati oggetti
 */
public final class PromozioneOperazioniBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It comes from casting the view given to bind, so the layout root
   * must be a ConstraintLayout or that cast fails. The cast runs only after all 41 child lookups
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraFidelity;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraPrezzo2;

  /**
   * barraPrzQta, barraTrattamenti, elencoTrattamenti, prezzoTrattamento and valoraquantita each
   * come in five numbered fields. This class keeps every one as an independent field and does not
   * link the fields that share a number.
   */
  @NonNull
  public final LinearLayout barraPrzQta1;

  @NonNull
  public final LinearLayout barraPrzQta2;

  @NonNull
  public final LinearLayout barraPrzQta3;

  @NonNull
  public final LinearLayout barraPrzQta4;

  @NonNull
  public final LinearLayout barraPrzQta5;

  @NonNull
  public final LinearLayout barraTrattamenti1;

  @NonNull
  public final LinearLayout barraTrattamenti2;

  @NonNull
  public final LinearLayout barraTrattamenti3;

  @NonNull
  public final LinearLayout barraTrattamenti4;

  @NonNull
  public final LinearLayout barraTrattamenti5;

  /**
   * The TextInputLayout fields (codice, dataScadenza, fidelity, nome, note, prezzo) are held apart
   * from the EditText fields. Nothing in this class ties a layout wrapper to any particular
   * EditText.
   */
  @NonNull
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout dataScadenza;

  /**
   * SearchableSpinner is a third-party widget. bind fetches it through the generic
   * findChildViewById, so if the layout's view with this id has another type, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SearchableSpinner elencoTrattamenti1;

  @NonNull
  public final SearchableSpinner elencoTrattamenti2;

  @NonNull
  public final SearchableSpinner elencoTrattamenti3;

  @NonNull
  public final SearchableSpinner elencoTrattamenti4;

  @NonNull
  public final SearchableSpinner elencoTrattamenti5;

  @NonNull
  public final TextInputLayout fidelity;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final EditText nomePromozione;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final EditText nuovoPrezzoPromozione;

  @NonNull
  public final TextInputLayout prezzo;

  @NonNull
  public final EditText prezzoTrattamento1;

  @NonNull
  public final EditText prezzoTrattamento2;

  @NonNull
  public final EditText prezzoTrattamento3;

  @NonNull
  public final EditText prezzoTrattamento4;

  @NonNull
  public final EditText prezzoTrattamento5;

  @NonNull
  public final EditText valoraquantita1;

  @NonNull
  public final EditText valoraquantita2;

  @NonNull
  public final EditText valoraquantita3;

  @NonNull
  public final EditText valoraquantita4;

  @NonNull
  public final EditText valoraquantita5;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valorefidelity;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorescadenza;

  /**
   * Private, so instances come only from bind, whose null checks mean every field passed here is
   * non-null.
   */
  private PromozioneOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraFidelity, @NonNull LinearLayout barraNome,
      @NonNull LinearLayout barraPrezzo2, @NonNull LinearLayout barraPrzQta1,
      @NonNull LinearLayout barraPrzQta2, @NonNull LinearLayout barraPrzQta3,
      @NonNull LinearLayout barraPrzQta4, @NonNull LinearLayout barraPrzQta5,
      @NonNull LinearLayout barraTrattamenti1, @NonNull LinearLayout barraTrattamenti2,
      @NonNull LinearLayout barraTrattamenti3, @NonNull LinearLayout barraTrattamenti4,
      @NonNull LinearLayout barraTrattamenti5, @NonNull TextInputLayout codice,
      @NonNull TextInputLayout dataScadenza, @NonNull SearchableSpinner elencoTrattamenti1,
      @NonNull SearchableSpinner elencoTrattamenti2, @NonNull SearchableSpinner elencoTrattamenti3,
      @NonNull SearchableSpinner elencoTrattamenti4, @NonNull SearchableSpinner elencoTrattamenti5,
      @NonNull TextInputLayout fidelity, @NonNull LinearLayout linearNote,
      @NonNull TextInputLayout nome, @NonNull EditText nomePromozione,
      @NonNull TextInputLayout note, @NonNull EditText nuovoPrezzoPromozione,
      @NonNull TextInputLayout prezzo, @NonNull EditText prezzoTrattamento1,
      @NonNull EditText prezzoTrattamento2, @NonNull EditText prezzoTrattamento3,
      @NonNull EditText prezzoTrattamento4, @NonNull EditText prezzoTrattamento5,
      @NonNull EditText valoraquantita1, @NonNull EditText valoraquantita2,
      @NonNull EditText valoraquantita3, @NonNull EditText valoraquantita4,
      @NonNull EditText valoraquantita5, @NonNull EditText valorecodice,
      @NonNull EditText valorefidelity, @NonNull EditText valorenote,
      @NonNull EditText valorescadenza) {
    // The assignments follow the parameter order. The argument list in bind is positional and many
    // parameters share a type, so two swapped arguments would still compile and wire the wrong
    // views.
    this.rootView = rootView;
    this.barraFidelity = barraFidelity;
    this.barraNome = barraNome;
    this.barraPrezzo2 = barraPrezzo2;
    this.barraPrzQta1 = barraPrzQta1;
    this.barraPrzQta2 = barraPrzQta2;
    this.barraPrzQta3 = barraPrzQta3;
    this.barraPrzQta4 = barraPrzQta4;
    this.barraPrzQta5 = barraPrzQta5;
    this.barraTrattamenti1 = barraTrattamenti1;
    this.barraTrattamenti2 = barraTrattamenti2;
    this.barraTrattamenti3 = barraTrattamenti3;
    this.barraTrattamenti4 = barraTrattamenti4;
    this.barraTrattamenti5 = barraTrattamenti5;
    this.codice = codice;
    this.dataScadenza = dataScadenza;
    this.elencoTrattamenti1 = elencoTrattamenti1;
    this.elencoTrattamenti2 = elencoTrattamenti2;
    this.elencoTrattamenti3 = elencoTrattamenti3;
    this.elencoTrattamenti4 = elencoTrattamenti4;
    this.elencoTrattamenti5 = elencoTrattamenti5;
    this.fidelity = fidelity;
    this.linearNote = linearNote;
    this.nome = nome;
    this.nomePromozione = nomePromozione;
    this.note = note;
    this.nuovoPrezzoPromozione = nuovoPrezzoPromozione;
    this.prezzo = prezzo;
    this.prezzoTrattamento1 = prezzoTrattamento1;
    this.prezzoTrattamento2 = prezzoTrattamento2;
    this.prezzoTrattamento3 = prezzoTrattamento3;
    this.prezzoTrattamento4 = prezzoTrattamento4;
    this.prezzoTrattamento5 = prezzoTrattamento5;
    this.valoraquantita1 = valoraquantita1;
    this.valoraquantita2 = valoraquantita2;
    this.valoraquantita3 = valoraquantita3;
    this.valoraquantita4 = valoraquantita4;
    this.valoraquantita5 = valoraquantita5;
    this.valorecodice = valorecodice;
    this.valorefidelity = valorefidelity;
    this.valorenote = valorenote;
    this.valorescadenza = valorescadenza;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, whether or not inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static PromozioneOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout parameters are not resolved against any
    // container when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromozioneOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. A non-null parent is still used to build correct layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.promozione_operazioni, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException. The root is added before bind runs, so a failing bind leaves it
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root holds these ids, not only one produced by inflate. Each id
   * is looked up among rootView's descendants.
   */
  @NonNull
  public static PromozioneOperazioniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is left in 'id' for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path.
    // Only a run in which all 41 lookups succeed reaches the constructor.
    missingId: {
      id = R.id.barra_fidelity;
      // findChildViewById is generic, and the declared type of the local variable fixes what the
      // found view is cast to.
      LinearLayout barraFidelity = ViewBindings.findChildViewById(rootView, id);
      if (barraFidelity == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. For example, if both
      // barra_nome and codice are absent, the error names barra_nome because it is checked
      // earlier.
      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(rootView, id);
      if (barraNome == null) {
        break missingId;
      }

      id = R.id.barra_prezzo2;
      LinearLayout barraPrezzo2 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrezzo2 == null) {
        break missingId;
      }

      id = R.id.barra_prz_qta1;
      LinearLayout barraPrzQta1 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrzQta1 == null) {
        break missingId;
      }

      id = R.id.barra_prz_qta2;
      LinearLayout barraPrzQta2 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrzQta2 == null) {
        break missingId;
      }

      id = R.id.barra_prz_qta3;
      LinearLayout barraPrzQta3 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrzQta3 == null) {
        break missingId;
      }

      id = R.id.barra_prz_qta4;
      LinearLayout barraPrzQta4 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrzQta4 == null) {
        break missingId;
      }

      id = R.id.barra_prz_qta5;
      LinearLayout barraPrzQta5 = ViewBindings.findChildViewById(rootView, id);
      if (barraPrzQta5 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti1;
      LinearLayout barraTrattamenti1 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti1 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti2;
      LinearLayout barraTrattamenti2 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti2 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti3;
      LinearLayout barraTrattamenti3 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti3 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti4;
      LinearLayout barraTrattamenti4 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti4 == null) {
        break missingId;
      }

      id = R.id.barra_trattamenti5;
      LinearLayout barraTrattamenti5 = ViewBindings.findChildViewById(rootView, id);
      if (barraTrattamenti5 == null) {
        break missingId;
      }

      id = R.id.codice;
      TextInputLayout codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.data_scadenza;
      TextInputLayout dataScadenza = ViewBindings.findChildViewById(rootView, id);
      if (dataScadenza == null) {
        break missingId;
      }

      id = R.id.elenco_trattamenti1;
      SearchableSpinner elencoTrattamenti1 = ViewBindings.findChildViewById(rootView, id);
      if (elencoTrattamenti1 == null) {
        break missingId;
      }

      id = R.id.elenco_trattamenti2;
      SearchableSpinner elencoTrattamenti2 = ViewBindings.findChildViewById(rootView, id);
      if (elencoTrattamenti2 == null) {
        break missingId;
      }

      id = R.id.elenco_trattamenti3;
      SearchableSpinner elencoTrattamenti3 = ViewBindings.findChildViewById(rootView, id);
      if (elencoTrattamenti3 == null) {
        break missingId;
      }

      id = R.id.elenco_trattamenti4;
      SearchableSpinner elencoTrattamenti4 = ViewBindings.findChildViewById(rootView, id);
      if (elencoTrattamenti4 == null) {
        break missingId;
      }

      id = R.id.elenco_trattamenti5;
      SearchableSpinner elencoTrattamenti5 = ViewBindings.findChildViewById(rootView, id);
      if (elencoTrattamenti5 == null) {
        break missingId;
      }

      id = R.id.fidelity;
      TextInputLayout fidelity = ViewBindings.findChildViewById(rootView, id);
      if (fidelity == null) {
        break missingId;
      }

      id = R.id.linearNote;
      LinearLayout linearNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.nome_promozione;
      EditText nomePromozione = ViewBindings.findChildViewById(rootView, id);
      if (nomePromozione == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.nuovo_prezzo_promozione;
      EditText nuovoPrezzoPromozione = ViewBindings.findChildViewById(rootView, id);
      if (nuovoPrezzoPromozione == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextInputLayout prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.prezzo_trattamento1;
      EditText prezzoTrattamento1 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoTrattamento1 == null) {
        break missingId;
      }

      id = R.id.prezzo_trattamento2;
      EditText prezzoTrattamento2 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoTrattamento2 == null) {
        break missingId;
      }

      id = R.id.prezzo_trattamento3;
      EditText prezzoTrattamento3 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoTrattamento3 == null) {
        break missingId;
      }

      id = R.id.prezzo_trattamento4;
      EditText prezzoTrattamento4 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoTrattamento4 == null) {
        break missingId;
      }

      id = R.id.prezzo_trattamento5;
      EditText prezzoTrattamento5 = ViewBindings.findChildViewById(rootView, id);
      if (prezzoTrattamento5 == null) {
        break missingId;
      }

      id = R.id.valoraquantita1;
      EditText valoraquantita1 = ViewBindings.findChildViewById(rootView, id);
      if (valoraquantita1 == null) {
        break missingId;
      }

      id = R.id.valoraquantita2;
      EditText valoraquantita2 = ViewBindings.findChildViewById(rootView, id);
      if (valoraquantita2 == null) {
        break missingId;
      }

      id = R.id.valoraquantita3;
      EditText valoraquantita3 = ViewBindings.findChildViewById(rootView, id);
      if (valoraquantita3 == null) {
        break missingId;
      }

      id = R.id.valoraquantita4;
      EditText valoraquantita4 = ViewBindings.findChildViewById(rootView, id);
      if (valoraquantita4 == null) {
        break missingId;
      }

      id = R.id.valoraquantita5;
      EditText valoraquantita5 = ViewBindings.findChildViewById(rootView, id);
      if (valoraquantita5 == null) {
        break missingId;
      }

      id = R.id.valorecodice;
      EditText valorecodice = ViewBindings.findChildViewById(rootView, id);
      if (valorecodice == null) {
        break missingId;
      }

      id = R.id.valorefidelity;
      EditText valorefidelity = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelity == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.valorescadenza;
      EditText valorescadenza = ViewBindings.findChildViewById(rootView, id);
      if (valorescadenza == null) {
        break missingId;
      }

      // The unchecked cast makes the ConstraintLayout root requirement take effect here. The
      // arguments must stay in the constructor's parameter order.
      return new PromozioneOperazioniBinding((ConstraintLayout) rootView, barraFidelity, barraNome,
          barraPrezzo2, barraPrzQta1, barraPrzQta2, barraPrzQta3, barraPrzQta4, barraPrzQta5,
          barraTrattamenti1, barraTrattamenti2, barraTrattamenti3, barraTrattamenti4,
          barraTrattamenti5, codice, dataScadenza, elencoTrattamenti1, elencoTrattamenti2,
          elencoTrattamenti3, elencoTrattamenti4, elencoTrattamenti5, fidelity, linearNote, nome,
          nomePromozione, note, nuovoPrezzoPromozione, prezzo, prezzoTrattamento1,
          prezzoTrattamento2, prezzoTrattamento3, prezzoTrattamento4, prezzoTrattamento5,
          valoraquantita1, valoraquantita2, valoraquantita3, valoraquantita4, valoraquantita5,
          valorecodice, valorefidelity, valorenote, valorescadenza);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string. For example, if the
    // codice view is absent, the message ends with the package name followed by ":id/codice".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
