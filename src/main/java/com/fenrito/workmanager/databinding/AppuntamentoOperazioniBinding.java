/*
 * Binds the appuntamento_operazioni layout to typed, non-null references to its views. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up each of the 44 child views by id
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find, so an
 * instance exists only when every view was found. The fields are final, so each instance mirrors
 * one view tree for its whole life.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Only the private constructor sets the fields, and bind is its only caller, so no field is ever
 * null after construction. Keeping a binding alive also keeps every view it points to reachable.
 */
public final class AppuntamentoOperazioniBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aggiuntoAutomaticoLabel;

  @NonNull
  public final ConstraintLayout barraColori;

  @NonNull
  public final LinearLayout barraDipendente;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraNomeLavoro;

  @NonNull
  public final LinearLayout barraRadiobutton2;

  @NonNull
  public final LinearLayout barraRadiobuttonclienti;

  @NonNull
  public final TextInputLayout cellulare;

  @NonNull
  public final TextInputLayout cognome;

  @NonNull
  public final TextView colore;

  @NonNull
  public final MaterialCardView coloreapp;

  @NonNull
  public final TextInputLayout dataapp;

  @NonNull
  public final TextView dipendente;

  @NonNull
  public final TextInputLayout durataapp;

  /**
   * SearchableSpinner comes from the com.toptoche library rather than the platform, unlike
   * elencoDipendenti, which is a plain Spinner. Swapping one widget class for the other in the
   * layout means changing the matching type here, in the constructor and in bind.
   */
  @NonNull
  public final SearchableSpinner elencoAppuntamento;

  @NonNull
  public final SearchableSpinner elencoClienti;

  @NonNull
  public final Spinner elencoDipendenti;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearPrezzoData;

  @NonNull
  public final LinearLayout linearPrezzoDurata;

  @NonNull
  public final RelativeLayout newcustomer;

  /**
   * The binding records no link between the RadioButton fields and the two RadioGroup fields;
   * whether a button belongs to a group is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton newcustomercheck;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextView nomelavoro;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final LinearLayout oldcustomer;

  @NonNull
  public final RadioButton oldcustomercheck;

  @NonNull
  public final TextInputLayout oraapp;

  @NonNull
  public final RadioButton pr;

  @NonNull
  public final TextInputLayout prezzoapp;

  @NonNull
  public final RadioButton prod;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupCliente;

  @NonNull
  public final RadioButton tr;

  /**
   * Each EditText is looked up by its own id, separately from TextInputLayout fields such as nome
   * or prezzoapp, and the binding does not check that one sits inside the other.
   */
  @NonNull
  public final EditText valorecellulare;

  @NonNull
  public final EditText valorecognome;

  @NonNull
  public final EditText valoredataapp;

  @NonNull
  public final EditText valoredurata;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valoreoraapp;

  @NonNull
  public final EditText valoreprezzo;

  /**
   * bind has already checked every view for null, and this constructor is private, so bind is the
   * only way to get an instance. The argument order must match the call at the end of bind
   * exactly: many parameters share a type, so a swap would still compile but wire the wrong view.
   */
  private AppuntamentoOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aggiuntoAutomaticoLabel, @NonNull ConstraintLayout barraColori,
      @NonNull LinearLayout barraDipendente, @NonNull LinearLayout barraNome,
      @NonNull LinearLayout barraNomeLavoro, @NonNull LinearLayout barraRadiobutton2,
      @NonNull LinearLayout barraRadiobuttonclienti, @NonNull TextInputLayout cellulare,
      @NonNull TextInputLayout cognome, @NonNull TextView colore,
      @NonNull MaterialCardView coloreapp, @NonNull TextInputLayout dataapp,
      @NonNull TextView dipendente, @NonNull TextInputLayout durataapp,
      @NonNull SearchableSpinner elencoAppuntamento, @NonNull SearchableSpinner elencoClienti,
      @NonNull Spinner elencoDipendenti, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearPrezzoData,
      @NonNull LinearLayout linearPrezzoDurata, @NonNull RelativeLayout newcustomer,
      @NonNull RadioButton newcustomercheck, @NonNull TextInputLayout nome,
      @NonNull TextView nomelavoro, @NonNull TextInputLayout note,
      @NonNull LinearLayout oldcustomer, @NonNull RadioButton oldcustomercheck,
      @NonNull TextInputLayout oraapp, @NonNull RadioButton pr, @NonNull TextInputLayout prezzoapp,
      @NonNull RadioButton prod, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupCliente, @NonNull RadioButton tr,
      @NonNull EditText valorecellulare, @NonNull EditText valorecognome,
      @NonNull EditText valoredataapp, @NonNull EditText valoredurata,
      @NonNull EditText valorenome, @NonNull EditText valorenote, @NonNull EditText valoreoraapp,
      @NonNull EditText valoreprezzo) {
    this.rootView = rootView;
    this.aggiuntoAutomaticoLabel = aggiuntoAutomaticoLabel;
    this.barraColori = barraColori;
    this.barraDipendente = barraDipendente;
    this.barraNome = barraNome;
    this.barraNomeLavoro = barraNomeLavoro;
    this.barraRadiobutton2 = barraRadiobutton2;
    this.barraRadiobuttonclienti = barraRadiobuttonclienti;
    this.cellulare = cellulare;
    this.cognome = cognome;
    this.colore = colore;
    this.coloreapp = coloreapp;
    this.dataapp = dataapp;
    this.dipendente = dipendente;
    this.durataapp = durataapp;
    this.elencoAppuntamento = elencoAppuntamento;
    this.elencoClienti = elencoClienti;
    this.elencoDipendenti = elencoDipendenti;
    this.line1 = line1;
    this.line2 = line2;
    this.linearNote = linearNote;
    this.linearPrezzoData = linearPrezzoData;
    this.linearPrezzoDurata = linearPrezzoDurata;
    this.newcustomer = newcustomer;
    this.newcustomercheck = newcustomercheck;
    this.nome = nome;
    this.nomelavoro = nomelavoro;
    this.note = note;
    this.oldcustomer = oldcustomer;
    this.oldcustomercheck = oldcustomercheck;
    this.oraapp = oraapp;
    this.pr = pr;
    this.prezzoapp = prezzoapp;
    this.prod = prod;
    this.radioGroup = radioGroup;
    this.radioGroupCliente = radioGroupCliente;
    this.tr = tr;
    this.valorecellulare = valorecellulare;
    this.valorecognome = valorecognome;
    this.valoredataapp = valoredataapp;
    this.valoredurata = valoredurata;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valoreoraapp = valoreoraapp;
    this.valoreprezzo = valoreprezzo;
  }

  /**
   * Returns the very root view that bind received, already narrowed to ConstraintLayout; repeated
   * calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static AppuntamentoOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout params, because false is always passed
   * to the inflater. Attaching happens below through addView, and only when attachToParent is
   * true; in that case parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static AppuntamentoOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true here, inflate would return the parent instead of the layout root, and bind would
    // then search under the wrong view.
    View root = inflater.inflate(R.layout.appuntamento_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception is thrown while the
    // root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one produced by inflate above.
   */
  @NonNull
  public static AppuntamentoOperazioniBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // The labeled block is left in only two ways: the return at its end once all 44 views were
    // found, or a break, after which id still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.aggiunto_automatico_label;
      // findChildViewById returns null when no view with the id is found. Its result is cast to
      // the declared local type, so a view with this id but of another class throws
      // ClassCastException here instead of reaching the null check.
      TextView aggiuntoAutomaticoLabel = ViewBindings.findChildViewById(rootView, id);
      if (aggiuntoAutomaticoLabel == null) {
        break missingId;
      }

      id = R.id.barra_colori;
      ConstraintLayout barraColori = ViewBindings.findChildViewById(rootView, id);
      if (barraColori == null) {
        break missingId;
      }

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

      id = R.id.barra_nome_lavoro;
      LinearLayout barraNomeLavoro = ViewBindings.findChildViewById(rootView, id);
      if (barraNomeLavoro == null) {
        break missingId;
      }

      id = R.id.barra_radiobutton2;
      LinearLayout barraRadiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (barraRadiobutton2 == null) {
        break missingId;
      }

      id = R.id.barra_radiobuttonclienti;
      LinearLayout barraRadiobuttonclienti = ViewBindings.findChildViewById(rootView, id);
      if (barraRadiobuttonclienti == null) {
        break missingId;
      }

      id = R.id.cellulare;
      TextInputLayout cellulare = ViewBindings.findChildViewById(rootView, id);
      if (cellulare == null) {
        break missingId;
      }

      id = R.id.cognome;
      TextInputLayout cognome = ViewBindings.findChildViewById(rootView, id);
      if (cognome == null) {
        break missingId;
      }

      id = R.id.colore;
      TextView colore = ViewBindings.findChildViewById(rootView, id);
      if (colore == null) {
        break missingId;
      }

      id = R.id.coloreapp;
      MaterialCardView coloreapp = ViewBindings.findChildViewById(rootView, id);
      if (coloreapp == null) {
        break missingId;
      }

      id = R.id.dataapp;
      TextInputLayout dataapp = ViewBindings.findChildViewById(rootView, id);
      if (dataapp == null) {
        break missingId;
      }

      id = R.id.dipendente;
      TextView dipendente = ViewBindings.findChildViewById(rootView, id);
      if (dipendente == null) {
        break missingId;
      }

      id = R.id.durataapp;
      TextInputLayout durataapp = ViewBindings.findChildViewById(rootView, id);
      if (durataapp == null) {
        break missingId;
      }

      id = R.id.elencoAppuntamento;
      SearchableSpinner elencoAppuntamento = ViewBindings.findChildViewById(rootView, id);
      if (elencoAppuntamento == null) {
        break missingId;
      }

      id = R.id.elencoClienti;
      SearchableSpinner elencoClienti = ViewBindings.findChildViewById(rootView, id);
      if (elencoClienti == null) {
        break missingId;
      }

      id = R.id.elenco_dipendenti;
      Spinner elencoDipendenti = ViewBindings.findChildViewById(rootView, id);
      if (elencoDipendenti == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.linearPrezzoDurata;
      LinearLayout linearPrezzoDurata = ViewBindings.findChildViewById(rootView, id);
      if (linearPrezzoDurata == null) {
        break missingId;
      }

      id = R.id.newcustomer;
      RelativeLayout newcustomer = ViewBindings.findChildViewById(rootView, id);
      if (newcustomer == null) {
        break missingId;
      }

      // Checks run strictly in this order, so if both newcustomercheck and oldcustomercheck are
      // missing, only newcustomercheck is reported; the second shows up only once the first is
      // restored.
      id = R.id.newcustomercheck;
      RadioButton newcustomercheck = ViewBindings.findChildViewById(rootView, id);
      if (newcustomercheck == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.nomelavoro;
      TextView nomelavoro = ViewBindings.findChildViewById(rootView, id);
      if (nomelavoro == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.oldcustomer;
      LinearLayout oldcustomer = ViewBindings.findChildViewById(rootView, id);
      if (oldcustomer == null) {
        break missingId;
      }

      id = R.id.oldcustomercheck;
      RadioButton oldcustomercheck = ViewBindings.findChildViewById(rootView, id);
      if (oldcustomercheck == null) {
        break missingId;
      }

      id = R.id.oraapp;
      TextInputLayout oraapp = ViewBindings.findChildViewById(rootView, id);
      if (oraapp == null) {
        break missingId;
      }

      id = R.id.pr;
      RadioButton pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.prezzoapp;
      TextInputLayout prezzoapp = ViewBindings.findChildViewById(rootView, id);
      if (prezzoapp == null) {
        break missingId;
      }

      id = R.id.prod;
      RadioButton prod = ViewBindings.findChildViewById(rootView, id);
      if (prod == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupCliente;
      RadioGroup radioGroupCliente = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCliente == null) {
        break missingId;
      }

      id = R.id.tr;
      RadioButton tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.valorecellulare;
      EditText valorecellulare = ViewBindings.findChildViewById(rootView, id);
      if (valorecellulare == null) {
        break missingId;
      }

      id = R.id.valorecognome;
      EditText valorecognome = ViewBindings.findChildViewById(rootView, id);
      if (valorecognome == null) {
        break missingId;
      }

      id = R.id.valoredataapp;
      EditText valoredataapp = ViewBindings.findChildViewById(rootView, id);
      if (valoredataapp == null) {
        break missingId;
      }

      id = R.id.valoredurata;
      EditText valoredurata = ViewBindings.findChildViewById(rootView, id);
      if (valoredurata == null) {
        break missingId;
      }

      id = R.id.valorenome;
      EditText valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      id = R.id.valoreoraapp;
      EditText valoreoraapp = ViewBindings.findChildViewById(rootView, id);
      if (valoreoraapp == null) {
        break missingId;
      }

      id = R.id.valoreprezzo;
      EditText valoreprezzo = ViewBindings.findChildViewById(rootView, id);
      if (valoreprezzo == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong class with every id
      // present fails here with ClassCastException rather than with the missing-view message.
      return new AppuntamentoOperazioniBinding((ConstraintLayout) rootView, aggiuntoAutomaticoLabel,
          barraColori, barraDipendente, barraNome, barraNomeLavoro, barraRadiobutton2,
          barraRadiobuttonclienti, cellulare, cognome, colore, coloreapp, dataapp, dipendente,
          durataapp, elencoAppuntamento, elencoClienti, elencoDipendenti, line1, line2, linearNote,
          linearPrezzoData, linearPrezzoDurata, newcustomer, newcustomercheck, nome, nomelavoro,
          note, oldcustomer, oldcustomercheck, oraapp, pr, prezzoapp, prod, radioGroup,
          radioGroupCliente, tr, valorecellulare, valorecognome, valoredataapp, valoredurata,
          valorenome, valorenote, valoreoraapp, valoreprezzo);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:type/entry, so a missing barra_nome yields a name ending in id/barra_nome. The
    // local variable may share its name with the block label because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause; the message is the fixed
    // prefix followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
