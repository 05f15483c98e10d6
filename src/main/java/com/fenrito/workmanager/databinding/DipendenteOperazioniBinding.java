/*
 * Binds the dipendente_operazioni layout to typed references so callers can reach its views
 * without calling findViewById themselves. Control runs from either inflate overload into bind,
 * which looks up each required child by its R.id value. If every lookup succeeds, bind hands the
 * views to the private constructor, which stores them in final fields. If any lookup fails, bind
 * throws before an instance exists, so every field of a live binding refers to a view that was
 * found in the hierarchy. The references come in three groups: TextInputLayout wrappers,
 * LinearLayout containers and EditText value fields, plus one ImageView and one
 * AutoCompleteTextView.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * The object holds references to one inflated hierarchy and is tied to those views for as long as
 * it is kept.
 */
public final class DipendenteOperazioniBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its static type is ConstraintLayout only because
   * bind casts the view it receives, so the layout's root element must be a ConstraintLayout or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextInputLayout field here and below holds the view found under the R.id constant of the
   * same name. bind has already checked it for null, so callers can use it without a null check.
   */
  @NonNull
  public final TextInputLayout cap;

  @NonNull
  public final TextInputLayout cellulare;

  @NonNull
  public final TextInputLayout cellulare2;

  @NonNull
  public final TextInputLayout citta;

  @NonNull
  public final TextInputLayout cognome;

  @NonNull
  public final TextInputLayout contratto;

  @NonNull
  public final TextInputLayout dataassunzione;

  @NonNull
  public final TextInputLayout datanascita;

  @NonNull
  public final TextInputLayout email;

  /**
   * The only ImageView in the binding. A null check in bind makes it as required as the text
   * fields, so removing the view from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageEmployee;

  @NonNull
  public final TextInputLayout indirizzo;

  /**
   * The LinearLayout fields are looked up and null-checked like the input views. Each one must
   * stay in the layout even if no caller reads its field, or bind fails with the missing-id error.
   */
  @NonNull
  public final LinearLayout linearCellCell2;

  @NonNull
  public final LinearLayout linearCittaProvincia;

  @NonNull
  public final LinearLayout linearDataNazione;

  @NonNull
  public final LinearLayout linearLivelloMensilita;

  @NonNull
  public final LinearLayout linearLuogoIndirizzo;

  @NonNull
  public final LinearLayout linearNomeCognome;

  @NonNull
  public final LinearLayout linearNoteparticolari;

  @NonNull
  public final LinearLayout linearNumeroCap;

  @NonNull
  public final LinearLayout linearRuoloContratto;

  @NonNull
  public final LinearLayout linearSessoProgessione;

  @NonNull
  public final LinearLayout linearStipendioNettoLordo;

  @NonNull
  public final LinearLayout linearTelEmail;

  /**
   * These TextInputLayout fields resume after the LinearLayout group, keeping the alphabetical
   * order by id name that the lookups in bind and the constructor parameters also follow.
   */
  @NonNull
  public final TextInputLayout livello;

  @NonNull
  public final TextInputLayout luogonascita;

  @NonNull
  public final TextInputLayout mensilita;

  @NonNull
  public final TextInputLayout nazionenascita;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout numero;

  @NonNull
  public final TextInputLayout provincia;

  @NonNull
  public final TextInputLayout ruolo;

  @NonNull
  public final TextInputLayout sesso;

  @NonNull
  public final TextInputLayout stipendiolordo;

  @NonNull
  public final TextInputLayout stipendionetto;

  @NonNull
  public final TextInputLayout telefono;

  /**
   * The valore* fields hold the editable views themselves, as opposed to the TextInputLayout
   * wrappers above. Text is read and set through these references.
   */
  @NonNull
  public final EditText valorecap;

  @NonNull
  public final EditText valorecellulare;

  @NonNull
  public final EditText valorecellulare2;

  @NonNull
  public final EditText valorecitta;

  @NonNull
  public final EditText valorecognome;

  @NonNull
  public final EditText valorecontratto;

  @NonNull
  public final EditText valoredataassunzione;

  @NonNull
  public final EditText valoredatanascita;

  @NonNull
  public final EditText valoreemail;

  @NonNull
  public final EditText valoreindirizzo;

  @NonNull
  public final EditText valorelivello;

  @NonNull
  public final EditText valoreluogonascita;

  @NonNull
  public final EditText valoremensilita;

  @NonNull
  public final EditText valorenazionenascita;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorenumero;

  @NonNull
  public final EditText valoreprovincia;

  @NonNull
  public final EditText valoreruolo;

  /**
   * This is the one valore* field typed as AutoCompleteTextView rather than EditText.
   * AutoCompleteTextView extends EditText, so the usual text calls still work, and the field also
   * offers the adapter and dropdown API. bind requires the view under R.id.valoresesso to be of
   * that class.
   */
  @NonNull
  public final AutoCompleteTextView valoresesso;

  @NonNull
  public final EditText valorestipendiolordo;

  @NonNull
  public final EditText valorestipendionetto;

  @NonNull
  public final EditText valoretelefono;

  /**
   * Private, and called only from the end of bind. The arguments are positional and many share a
   * type, so swapping two TextInputLayout or two EditText arguments still compiles but silently
   * wires a field to the wrong view. The parameter order here must match the argument order in
   * bind exactly.
   */
  private DipendenteOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout cap, @NonNull TextInputLayout cellulare,
      @NonNull TextInputLayout cellulare2, @NonNull TextInputLayout citta,
      @NonNull TextInputLayout cognome, @NonNull TextInputLayout contratto,
      @NonNull TextInputLayout dataassunzione, @NonNull TextInputLayout datanascita,
      @NonNull TextInputLayout email, @NonNull ImageView imageEmployee,
      @NonNull TextInputLayout indirizzo, @NonNull LinearLayout linearCellCell2,
      @NonNull LinearLayout linearCittaProvincia, @NonNull LinearLayout linearDataNazione,
      @NonNull LinearLayout linearLivelloMensilita, @NonNull LinearLayout linearLuogoIndirizzo,
      @NonNull LinearLayout linearNomeCognome, @NonNull LinearLayout linearNoteparticolari,
      @NonNull LinearLayout linearNumeroCap, @NonNull LinearLayout linearRuoloContratto,
      @NonNull LinearLayout linearSessoProgessione, @NonNull LinearLayout linearStipendioNettoLordo,
      @NonNull LinearLayout linearTelEmail, @NonNull TextInputLayout livello,
      @NonNull TextInputLayout luogonascita, @NonNull TextInputLayout mensilita,
      @NonNull TextInputLayout nazionenascita, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout numero,
      @NonNull TextInputLayout provincia, @NonNull TextInputLayout ruolo,
      @NonNull TextInputLayout sesso, @NonNull TextInputLayout stipendiolordo,
      @NonNull TextInputLayout stipendionetto, @NonNull TextInputLayout telefono,
      @NonNull EditText valorecap, @NonNull EditText valorecellulare,
      @NonNull EditText valorecellulare2, @NonNull EditText valorecitta,
      @NonNull EditText valorecognome, @NonNull EditText valorecontratto,
      @NonNull EditText valoredataassunzione, @NonNull EditText valoredatanascita,
      @NonNull EditText valoreemail, @NonNull EditText valoreindirizzo,
      @NonNull EditText valorelivello, @NonNull EditText valoreluogonascita,
      @NonNull EditText valoremensilita, @NonNull EditText valorenazionenascita,
      @NonNull EditText valorenome, @NonNull EditText valorenote, @NonNull EditText valorenumero,
      @NonNull EditText valoreprovincia, @NonNull EditText valoreruolo,
      @NonNull AutoCompleteTextView valoresesso, @NonNull EditText valorestipendiolordo,
      @NonNull EditText valorestipendionetto, @NonNull EditText valoretelefono) {
    // Plain assignments with no checks. Non-null is guaranteed only because bind returns early on
    // any missing view before it reaches the constructor call.
    this.rootView = rootView;
    this.cap = cap;
    this.cellulare = cellulare;
    this.cellulare2 = cellulare2;
    this.citta = citta;
    this.cognome = cognome;
    this.contratto = contratto;
    this.dataassunzione = dataassunzione;
    this.datanascita = datanascita;
    this.email = email;
    this.imageEmployee = imageEmployee;
    this.indirizzo = indirizzo;
    this.linearCellCell2 = linearCellCell2;
    this.linearCittaProvincia = linearCittaProvincia;
    this.linearDataNazione = linearDataNazione;
    this.linearLivelloMensilita = linearLivelloMensilita;
    this.linearLuogoIndirizzo = linearLuogoIndirizzo;
    this.linearNomeCognome = linearNomeCognome;
    this.linearNoteparticolari = linearNoteparticolari;
    this.linearNumeroCap = linearNumeroCap;
    this.linearRuoloContratto = linearRuoloContratto;
    this.linearSessoProgessione = linearSessoProgessione;
    this.linearStipendioNettoLordo = linearStipendioNettoLordo;
    this.linearTelEmail = linearTelEmail;
    this.livello = livello;
    this.luogonascita = luogonascita;
    this.mensilita = mensilita;
    this.nazionenascita = nazionenascita;
    this.nome = nome;
    this.note = note;
    this.numero = numero;
    this.provincia = provincia;
    this.ruolo = ruolo;
    this.sesso = sesso;
    this.stipendiolordo = stipendiolordo;
    this.stipendionetto = stipendionetto;
    this.telefono = telefono;
    this.valorecap = valorecap;
    this.valorecellulare = valorecellulare;
    this.valorecellulare2 = valorecellulare2;
    this.valorecitta = valorecitta;
    this.valorecognome = valorecognome;
    this.valorecontratto = valorecontratto;
    this.valoredataassunzione = valoredataassunzione;
    this.valoredatanascita = valoredatanascita;
    this.valoreemail = valoreemail;
    this.valoreindirizzo = valoreindirizzo;
    this.valorelivello = valorelivello;
    this.valoreluogonascita = valoreluogonascita;
    this.valoremensilita = valoremensilita;
    this.valorenazionenascita = valorenazionenascita;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valorenumero = valorenumero;
    this.valoreprovincia = valoreprovincia;
    this.valoreruolo = valoreruolo;
    this.valoresesso = valoresesso;
    this.valorestipendiolordo = valorestipendiolordo;
    this.valorestipendionetto = valorestipendionetto;
    this.valoretelefono = valoretelefono;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, which Java
   * allows for overriding methods. Callers get the root already typed, with no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root is then
   * inflated without a parent, so layout_ attributes on the root element have no parent to build
   * LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static DipendenteOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: it is used unchecked in parent.addView.
   * When attachToParent is false, parent may be null and only affects how the root's LayoutParams
   * are built during inflation.
   */
  @NonNull
  public static DipendenteOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. LayoutInflater.inflate with attachToRoot true
    // returns the parent instead of the inflated root, and bind needs the layout's own root.
    // Attaching is therefore done separately on the next lines.
    View root = inflater.inflate(R.layout.dipendente_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same bind path used for views inflated elsewhere, so a missing or wrongly typed view fails
    // the same way here.
    return bind(root);
  }

  /**
   * Takes a root that was already inflated from this layout and checks the required children one
   * by one in a fixed order. It returns a binding only if all are present, and otherwise throws a
   * NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static DipendenteOperazioniBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error path needs to build its message.
    int id;
    // Each break missingId jumps past the return at the end of this block and straight to the
    // exception code after it. The return is reached only when no lookup came back null.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
      // generic result is cast to the declared type on assignment, so a view with the right id but
      // the wrong class throws ClassCastException here instead of taking the missing-id path.
      id = R.id.cap;
      TextInputLayout cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.cellulare;
      TextInputLayout cellulare = ViewBindings.findChildViewById(rootView, id);
      if (cellulare == null) {
        break missingId;
      }

      id = R.id.cellulare2;
      TextInputLayout cellulare2 = ViewBindings.findChildViewById(rootView, id);
      if (cellulare2 == null) {
        break missingId;
      }

      id = R.id.citta;
      TextInputLayout citta = ViewBindings.findChildViewById(rootView, id);
      if (citta == null) {
        break missingId;
      }

      id = R.id.cognome;
      TextInputLayout cognome = ViewBindings.findChildViewById(rootView, id);
      if (cognome == null) {
        break missingId;
      }

      id = R.id.contratto;
      TextInputLayout contratto = ViewBindings.findChildViewById(rootView, id);
      if (contratto == null) {
        break missingId;
      }

      id = R.id.dataassunzione;
      TextInputLayout dataassunzione = ViewBindings.findChildViewById(rootView, id);
      if (dataassunzione == null) {
        break missingId;
      }

      id = R.id.datanascita;
      TextInputLayout datanascita = ViewBindings.findChildViewById(rootView, id);
      if (datanascita == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Same pattern: id is set first, then the view is looked up and null-checked. For example,
      // if R.id.imageEmployee is absent but every earlier view exists, id keeps R.id.imageEmployee
      // and the thrown message names that entry.
      id = R.id.imageEmployee;
      ImageView imageEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imageEmployee == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      TextInputLayout indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      // Container lookups begin here. They follow the same order as the fields, so the first
      // missing view in that order is the one reported, even if several are absent.
      id = R.id.linearCellCell2;
      LinearLayout linearCellCell2 = ViewBindings.findChildViewById(rootView, id);
      if (linearCellCell2 == null) {
        break missingId;
      }

      id = R.id.linearCittaProvincia;
      LinearLayout linearCittaProvincia = ViewBindings.findChildViewById(rootView, id);
      if (linearCittaProvincia == null) {
        break missingId;
      }

      id = R.id.linearDataNazione;
      LinearLayout linearDataNazione = ViewBindings.findChildViewById(rootView, id);
      if (linearDataNazione == null) {
        break missingId;
      }

      id = R.id.linearLivelloMensilita;
      LinearLayout linearLivelloMensilita = ViewBindings.findChildViewById(rootView, id);
      if (linearLivelloMensilita == null) {
        break missingId;
      }

      id = R.id.linearLuogoIndirizzo;
      LinearLayout linearLuogoIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (linearLuogoIndirizzo == null) {
        break missingId;
      }

      id = R.id.linearNomeCognome;
      LinearLayout linearNomeCognome = ViewBindings.findChildViewById(rootView, id);
      if (linearNomeCognome == null) {
        break missingId;
      }

      id = R.id.linearNoteparticolari;
      LinearLayout linearNoteparticolari = ViewBindings.findChildViewById(rootView, id);
      if (linearNoteparticolari == null) {
        break missingId;
      }

      id = R.id.linearNumeroCap;
      LinearLayout linearNumeroCap = ViewBindings.findChildViewById(rootView, id);
      if (linearNumeroCap == null) {
        break missingId;
      }

      id = R.id.linearRuoloContratto;
      LinearLayout linearRuoloContratto = ViewBindings.findChildViewById(rootView, id);
      if (linearRuoloContratto == null) {
        break missingId;
      }

      id = R.id.linearSessoProgessione;
      LinearLayout linearSessoProgessione = ViewBindings.findChildViewById(rootView, id);
      if (linearSessoProgessione == null) {
        break missingId;
      }

      id = R.id.linearStipendioNettoLordo;
      LinearLayout linearStipendioNettoLordo = ViewBindings.findChildViewById(rootView, id);
      if (linearStipendioNettoLordo == null) {
        break missingId;
      }

      id = R.id.linearTelEmail;
      LinearLayout linearTelEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearTelEmail == null) {
        break missingId;
      }

      // Lookups return to TextInputLayout wrappers after the containers. Each still assigns id
      // before its lookup, because skipping that assignment would make the error name the
      // previous, present view.
      id = R.id.livello;
      TextInputLayout livello = ViewBindings.findChildViewById(rootView, id);
      if (livello == null) {
        break missingId;
      }

      id = R.id.luogonascita;
      TextInputLayout luogonascita = ViewBindings.findChildViewById(rootView, id);
      if (luogonascita == null) {
        break missingId;
      }

      id = R.id.mensilita;
      TextInputLayout mensilita = ViewBindings.findChildViewById(rootView, id);
      if (mensilita == null) {
        break missingId;
      }

      id = R.id.nazionenascita;
      TextInputLayout nazionenascita = ViewBindings.findChildViewById(rootView, id);
      if (nazionenascita == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.numero;
      TextInputLayout numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      id = R.id.provincia;
      TextInputLayout provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.ruolo;
      TextInputLayout ruolo = ViewBindings.findChildViewById(rootView, id);
      if (ruolo == null) {
        break missingId;
      }

      id = R.id.sesso;
      TextInputLayout sesso = ViewBindings.findChildViewById(rootView, id);
      if (sesso == null) {
        break missingId;
      }

      id = R.id.stipendiolordo;
      TextInputLayout stipendiolordo = ViewBindings.findChildViewById(rootView, id);
      if (stipendiolordo == null) {
        break missingId;
      }

      id = R.id.stipendionetto;
      TextInputLayout stipendionetto = ViewBindings.findChildViewById(rootView, id);
      if (stipendionetto == null) {
        break missingId;
      }

      id = R.id.telefono;
      TextInputLayout telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      // The valore* lookups begin here. Each expects an EditText or a subclass under its id, and
      // any other view class would fail at the assignment cast.
      id = R.id.valorecap;
      EditText valorecap = ViewBindings.findChildViewById(rootView, id);
      if (valorecap == null) {
        break missingId;
      }

      id = R.id.valorecellulare;
      EditText valorecellulare = ViewBindings.findChildViewById(rootView, id);
      if (valorecellulare == null) {
        break missingId;
      }

      id = R.id.valorecellulare2;
      EditText valorecellulare2 = ViewBindings.findChildViewById(rootView, id);
      if (valorecellulare2 == null) {
        break missingId;
      }

      id = R.id.valorecitta;
      EditText valorecitta = ViewBindings.findChildViewById(rootView, id);
      if (valorecitta == null) {
        break missingId;
      }

      id = R.id.valorecognome;
      EditText valorecognome = ViewBindings.findChildViewById(rootView, id);
      if (valorecognome == null) {
        break missingId;
      }

      id = R.id.valorecontratto;
      EditText valorecontratto = ViewBindings.findChildViewById(rootView, id);
      if (valorecontratto == null) {
        break missingId;
      }

      id = R.id.valoredataassunzione;
      EditText valoredataassunzione = ViewBindings.findChildViewById(rootView, id);
      if (valoredataassunzione == null) {
        break missingId;
      }

      id = R.id.valoredatanascita;
      EditText valoredatanascita = ViewBindings.findChildViewById(rootView, id);
      if (valoredatanascita == null) {
        break missingId;
      }

      id = R.id.valoreemail;
      EditText valoreemail = ViewBindings.findChildViewById(rootView, id);
      if (valoreemail == null) {
        break missingId;
      }

      id = R.id.valoreindirizzo;
      EditText valoreindirizzo = ViewBindings.findChildViewById(rootView, id);
      if (valoreindirizzo == null) {
        break missingId;
      }

      id = R.id.valorelivello;
      EditText valorelivello = ViewBindings.findChildViewById(rootView, id);
      if (valorelivello == null) {
        break missingId;
      }

      id = R.id.valoreluogonascita;
      EditText valoreluogonascita = ViewBindings.findChildViewById(rootView, id);
      if (valoreluogonascita == null) {
        break missingId;
      }

      id = R.id.valoremensilita;
      EditText valoremensilita = ViewBindings.findChildViewById(rootView, id);
      if (valoremensilita == null) {
        break missingId;
      }

      id = R.id.valorenazionenascita;
      EditText valorenazionenascita = ViewBindings.findChildViewById(rootView, id);
      if (valorenazionenascita == null) {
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

      id = R.id.valorenumero;
      EditText valorenumero = ViewBindings.findChildViewById(rootView, id);
      if (valorenumero == null) {
        break missingId;
      }

      id = R.id.valoreprovincia;
      EditText valoreprovincia = ViewBindings.findChildViewById(rootView, id);
      if (valoreprovincia == null) {
        break missingId;
      }

      id = R.id.valoreruolo;
      EditText valoreruolo = ViewBindings.findChildViewById(rootView, id);
      if (valoreruolo == null) {
        break missingId;
      }

      // The assignment casts to AutoCompleteTextView, so a plain EditText under R.id.valoresesso
      // would raise ClassCastException. That exception is not converted into the missing-id error.
      id = R.id.valoresesso;
      AutoCompleteTextView valoresesso = ViewBindings.findChildViewById(rootView, id);
      if (valoresesso == null) {
        break missingId;
      }

      id = R.id.valorestipendiolordo;
      EditText valorestipendiolordo = ViewBindings.findChildViewById(rootView, id);
      if (valorestipendiolordo == null) {
        break missingId;
      }

      id = R.id.valorestipendionetto;
      EditText valorestipendionetto = ViewBindings.findChildViewById(rootView, id);
      if (valorestipendionetto == null) {
        break missingId;
      }

      id = R.id.valoretelefono;
      EditText valoretelefono = ViewBindings.findChildViewById(rootView, id);
      if (valoretelefono == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout throws
      // ClassCastException if the root element is of another type. The arguments are listed in the
      // same order as the constructor parameters and must stay aligned with them.
      return new DipendenteOperazioniBinding((ConstraintLayout) rootView, cap, cellulare,
          cellulare2, citta, cognome, contratto, dataassunzione, datanascita, email,
          imageEmployee, indirizzo, linearCellCell2, linearCittaProvincia, linearDataNazione,
          linearLivelloMensilita, linearLuogoIndirizzo, linearNomeCognome, linearNoteparticolari,
          linearNumeroCap, linearRuoloContratto, linearSessoProgessione, linearStipendioNettoLordo,
          linearTelEmail, livello, luogonascita, mensilita, nazionenascita, nome, note, numero,
          provincia, ruolo, sesso, stipendiolordo, stipendionetto, telefono, valorecap,
          valorecellulare, valorecellulare2, valorecitta, valorecognome, valorecontratto,
          valoredataassunzione, valoredatanascita, valoreemail, valoreindirizzo, valorelivello,
          valoreluogonascita, valoremensilita, valorenazionenascita, valorenome, valorenote,
          valorenumero, valoreprovincia, valoreruolo, valoresesso, valorestipendiolordo,
          valorestipendionetto, valoretelefono);
    }
    // Reached only through a break, with id still holding the failed lookup.
    // Resources.getResourceName returns the full package:type/entry form, for example the package
    // name followed by ":id/email" when the email wrapper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException so the failure reads like the null it guards against, and the
    // message carries the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
