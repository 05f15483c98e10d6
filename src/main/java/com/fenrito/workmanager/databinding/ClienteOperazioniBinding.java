/*
 * Connects the cliente_operazioni layout to typed, final fields, so a screen can read and fill the
 * customer form without looking views up by id again. The static inflate methods build the view
 * tree from that layout and pass its root to bind. bind can also be called on a view tree that
 * already exists. bind looks up every required child by id in a fixed order. It then either builds
 * an instance that holds them all or throws, naming the first id that could not be found. An
 * instance holds nothing but these references, and getRoot returns the root it was built from.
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
 * Holds one reference for each view with an id that this layout requires, plus the root. No field
 * can be null because the only constructor is private and is reached only after every lookup in
 * bind has succeeded.
 */
public final class ClienteOperazioniBinding implements ViewBinding {
  /**
   * bind fills this field by casting the view it receives. The layout's top element must therefore
   * be a ConstraintLayout, otherwise bind throws ClassCastException after all the child lookups
   * have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and are set once in the constructor. A binding keeps pointing at the views it
   * was built from, even if those views are later removed from the hierarchy or the layout is
   * inflated again into a new binding.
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
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout cognome;

  @NonNull
  public final TextInputLayout datanascita;

  @NonNull
  public final TextInputLayout email;

  /**
   * A child found under R.id.imageCustomer that is not an ImageView makes bind fail with
   * ClassCastException rather than return null. This is because the generic lookup result is cast
   * when it is assigned to this type.
   */
  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final TextInputLayout indirizzo;

  /**
   * The linear* row containers are required just like the input fields. If one of these ids is
   * missing from the layout, bind throws even though callers may never touch that row.
   */
  @NonNull
  public final LinearLayout linearCellCell2;

  @NonNull
  public final LinearLayout linearCittaProvincia;

  @NonNull
  public final LinearLayout linearCodice;

  @NonNull
  public final LinearLayout linearDataNazione;

  @NonNull
  public final LinearLayout linearLuogoIndirizzo;

  @NonNull
  public final LinearLayout linearNomeCognome;

  @NonNull
  public final LinearLayout linearNoteparticolari;

  @NonNull
  public final LinearLayout linearNumeroCap;

  @NonNull
  public final LinearLayout linearSessoProgessione;

  @NonNull
  public final LinearLayout linearTelEmail;

  @NonNull
  public final TextInputLayout luogonascita;

  @NonNull
  public final TextInputLayout nazionenascita;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout numero;

  @NonNull
  public final TextInputLayout professione;

  @NonNull
  public final TextInputLayout provincia;

  @NonNull
  public final TextInputLayout sesso;

  @NonNull
  public final TextInputLayout telefono;

  @NonNull
  public final TextInputLayout tessera;

  @NonNull
  public final EditText valorecap;

  @NonNull
  public final EditText valorecellulare;

  @NonNull
  public final EditText valorecellulare2;

  @NonNull
  public final EditText valorecitta;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valorecognome;

  @NonNull
  public final EditText valoredatanascita;

  @NonNull
  public final EditText valoreemail;

  @NonNull
  public final EditText valoreindirizzo;

  @NonNull
  public final EditText valoreluogonascita;

  @NonNull
  public final EditText valorenazionenascita;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorenumero;

  @NonNull
  public final EditText valoreprofessione;

  @NonNull
  public final EditText valoreprovincia;

  /**
   * valoresesso is the only value field typed as AutoCompleteTextView, not EditText. Code that
   * fills this field can therefore attach a suggestion adapter, and code that reads it gets its
   * text the same way as from the others.
   */
  @NonNull
  public final AutoCompleteTextView valoresesso;

  @NonNull
  public final EditText valoretelefono;

  @NonNull
  public final EditText valoretessera;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate. Each
   * argument is one view that bind has already checked for null.
   */
  private ClienteOperazioniBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout cap,
      @NonNull TextInputLayout cellulare, @NonNull TextInputLayout cellulare2,
      @NonNull TextInputLayout citta, @NonNull TextInputLayout codice,
      @NonNull TextInputLayout cognome, @NonNull TextInputLayout datanascita,
      @NonNull TextInputLayout email, @NonNull ImageView imageCustomer,
      @NonNull TextInputLayout indirizzo, @NonNull LinearLayout linearCellCell2,
      @NonNull LinearLayout linearCittaProvincia, @NonNull LinearLayout linearCodice,
      @NonNull LinearLayout linearDataNazione, @NonNull LinearLayout linearLuogoIndirizzo,
      @NonNull LinearLayout linearNomeCognome, @NonNull LinearLayout linearNoteparticolari,
      @NonNull LinearLayout linearNumeroCap, @NonNull LinearLayout linearSessoProgessione,
      @NonNull LinearLayout linearTelEmail, @NonNull TextInputLayout luogonascita,
      @NonNull TextInputLayout nazionenascita, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout numero,
      @NonNull TextInputLayout professione, @NonNull TextInputLayout provincia,
      @NonNull TextInputLayout sesso, @NonNull TextInputLayout telefono,
      @NonNull TextInputLayout tessera, @NonNull EditText valorecap,
      @NonNull EditText valorecellulare, @NonNull EditText valorecellulare2,
      @NonNull EditText valorecitta, @NonNull EditText valorecodice,
      @NonNull EditText valorecognome, @NonNull EditText valoredatanascita,
      @NonNull EditText valoreemail, @NonNull EditText valoreindirizzo,
      @NonNull EditText valoreluogonascita, @NonNull EditText valorenazionenascita,
      @NonNull EditText valorenome, @NonNull EditText valorenote, @NonNull EditText valorenumero,
      @NonNull EditText valoreprofessione, @NonNull EditText valoreprovincia,
      @NonNull AutoCompleteTextView valoresesso, @NonNull EditText valoretelefono,
      @NonNull EditText valoretessera) {
    this.rootView = rootView;
    this.cap = cap;
    this.cellulare = cellulare;
    this.cellulare2 = cellulare2;
    this.citta = citta;
    this.codice = codice;
    this.cognome = cognome;
    this.datanascita = datanascita;
    this.email = email;
    this.imageCustomer = imageCustomer;
    this.indirizzo = indirizzo;
    this.linearCellCell2 = linearCellCell2;
    this.linearCittaProvincia = linearCittaProvincia;
    this.linearCodice = linearCodice;
    this.linearDataNazione = linearDataNazione;
    this.linearLuogoIndirizzo = linearLuogoIndirizzo;
    this.linearNomeCognome = linearNomeCognome;
    this.linearNoteparticolari = linearNoteparticolari;
    this.linearNumeroCap = linearNumeroCap;
    this.linearSessoProgessione = linearSessoProgessione;
    this.linearTelEmail = linearTelEmail;
    this.luogonascita = luogonascita;
    this.nazionenascita = nazionenascita;
    this.nome = nome;
    this.note = note;
    this.numero = numero;
    this.professione = professione;
    this.provincia = provincia;
    this.sesso = sesso;
    this.telefono = telefono;
    this.tessera = tessera;
    this.valorecap = valorecap;
    this.valorecellulare = valorecellulare;
    this.valorecellulare2 = valorecellulare2;
    this.valorecitta = valorecitta;
    this.valorecodice = valorecodice;
    this.valorecognome = valorecognome;
    this.valoredatanascita = valoredatanascita;
    this.valoreemail = valoreemail;
    this.valoreindirizzo = valoreindirizzo;
    this.valoreluogonascita = valoreluogonascita;
    this.valorenazionenascita = valorenazionenascita;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valorenumero = valorenumero;
    this.valoreprofessione = valoreprofessione;
    this.valoreprovincia = valoreprovincia;
    this.valoresesso = valoresesso;
    this.valoretelefono = valoretelefono;
    this.valoretessera = valoretessera;
  }

  /**
   * Returns the same view that was passed to bind. After inflate, that is the freshly inflated
   * layout root, which callers use as the content of a screen or fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters from the XML cannot be resolved against a
   * container. The result is detached, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ClienteOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call throws
   * NullPointerException. If attachToParent is false, parent still lets the inflater build layout
   * parameters suited to that container.
   */
  @NonNull
  public static ClienteOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout root itself, not the parent.
    // Attachment is then done separately below, so bind always receives the root of this layout.
    View root = inflater.inflate(R.layout.cliente_operazioni, parent, false);
    // Adding the view only after inflation keeps the two cases the same up to bind. Whichever way
    // it is called, the binding is built from the root of this layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind. With attachToParent true, the
    // view has already been added to parent when that happens.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView for
   * the id. Example: if the layout had no R.id.email, the lookups for cap through datanascita
   * succeed, the email lookup returns null, control jumps out of the block, and the exception
   * names the email id. No later id such as imageCustomer is checked, so only the first gap in
   * this order is reported.
   */
  @NonNull
  public static ClienteOperazioniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Breaking out of this labelled block skips the return at its end. Reaching the statements
    // after the block therefore means exactly one lookup failed, and id holds that lookup's id.
    missingId: {
      // id must be assigned before each lookup, not after. Otherwise the message after the block
      // would name the previous, successful view instead of the missing one.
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

      id = R.id.codice;
      TextInputLayout codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.cognome;
      TextInputLayout cognome = ViewBindings.findChildViewById(rootView, id);
      if (cognome == null) {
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

      // The lookups follow the alphabetical order of the ids, not the on-screen order. A
      // maintainer adding a view should insert it both here and in the constructor's argument list
      // at the matching position.
      id = R.id.imageCustomer;
      ImageView imageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomer == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      TextInputLayout indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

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

      id = R.id.linearCodice;
      LinearLayout linearCodice = ViewBindings.findChildViewById(rootView, id);
      if (linearCodice == null) {
        break missingId;
      }

      id = R.id.linearDataNazione;
      LinearLayout linearDataNazione = ViewBindings.findChildViewById(rootView, id);
      if (linearDataNazione == null) {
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

      id = R.id.linearSessoProgessione;
      LinearLayout linearSessoProgessione = ViewBindings.findChildViewById(rootView, id);
      if (linearSessoProgessione == null) {
        break missingId;
      }

      id = R.id.linearTelEmail;
      LinearLayout linearTelEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearTelEmail == null) {
        break missingId;
      }

      id = R.id.luogonascita;
      TextInputLayout luogonascita = ViewBindings.findChildViewById(rootView, id);
      if (luogonascita == null) {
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

      id = R.id.professione;
      TextInputLayout professione = ViewBindings.findChildViewById(rootView, id);
      if (professione == null) {
        break missingId;
      }

      id = R.id.provincia;
      TextInputLayout provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.sesso;
      TextInputLayout sesso = ViewBindings.findChildViewById(rootView, id);
      if (sesso == null) {
        break missingId;
      }

      id = R.id.telefono;
      TextInputLayout telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.tessera;
      TextInputLayout tessera = ViewBindings.findChildViewById(rootView, id);
      if (tessera == null) {
        break missingId;
      }

      // The value fields are looked up after all the containers. A layout missing both a container
      // and a field inside it is therefore reported by the container's id.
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

      id = R.id.valorecodice;
      EditText valorecodice = ViewBindings.findChildViewById(rootView, id);
      if (valorecodice == null) {
        break missingId;
      }

      id = R.id.valorecognome;
      EditText valorecognome = ViewBindings.findChildViewById(rootView, id);
      if (valorecognome == null) {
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

      id = R.id.valoreluogonascita;
      EditText valoreluogonascita = ViewBindings.findChildViewById(rootView, id);
      if (valoreluogonascita == null) {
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

      id = R.id.valoreprofessione;
      EditText valoreprofessione = ViewBindings.findChildViewById(rootView, id);
      if (valoreprofessione == null) {
        break missingId;
      }

      id = R.id.valoreprovincia;
      EditText valoreprovincia = ViewBindings.findChildViewById(rootView, id);
      if (valoreprovincia == null) {
        break missingId;
      }

      // The expected type differs from the neighbouring lookups. A plain EditText with this id
      // would fail with ClassCastException rather than falling through to the missing-id message.
      id = R.id.valoresesso;
      AutoCompleteTextView valoresesso = ViewBindings.findChildViewById(rootView, id);
      if (valoresesso == null) {
        break missingId;
      }

      id = R.id.valoretelefono;
      EditText valoretelefono = ViewBindings.findChildViewById(rootView, id);
      if (valoretelefono == null) {
        break missingId;
      }

      id = R.id.valoretessera;
      EditText valoretessera = ViewBindings.findChildViewById(rootView, id);
      if (valoretessera == null) {
        break missingId;
      }

      // All views are non-null here. The root cast happens last, so a wrong root type is only
      // reported once every child lookup has succeeded.
      return new ClienteOperazioniBinding((ConstraintLayout) rootView, cap, cellulare, cellulare2,
          citta, codice, cognome, datanascita, email, imageCustomer, indirizzo, linearCellCell2,
          linearCittaProvincia, linearCodice, linearDataNazione, linearLuogoIndirizzo,
          linearNomeCognome, linearNoteparticolari, linearNumeroCap, linearSessoProgessione,
          linearTelEmail, luogonascita, nazionenascita, nome, note, numero, professione, provincia,
          sesso, telefono, tessera, valorecap, valorecellulare, valorecellulare2, valorecitta,
          valorecodice, valorecognome, valoredatanascita, valoreemail, valoreindirizzo,
          valoreluogonascita, valorenazionenascita, valorenome, valorenote, valorenumero,
          valoreprofessione, valoreprovincia, valoresesso, valoretelefono, valoretessera);
    }
    // getResourceName returns the full name of the id in the package:type/entry form, for example
    // "<package>:id/email". This is more readable in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, not a checked exception. Callers of bind and
    // inflate get no compile-time warning and must catch that type if they want to handle a layout
    // without these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
