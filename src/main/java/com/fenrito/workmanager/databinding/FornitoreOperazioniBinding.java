/*
 * Binds the fornitore_operazioni layout to typed view references. inflate builds the tree from
 * that layout and passes its root to bind, which looks up fifty child views by id and hands them
 * to the private constructor, so an instance exists only when every one was found. The fields fall
 * into four groups by type: 18 TextInputLayout, 11 LinearLayout, 18 EditText and 3 TextView. Each
 * EditText id is the id of one TextInputLayout prefixed with valore. A missing child ends bind
 * with a NullPointerException naming the first missing id, and getRoot returns the top
 * ConstraintLayout.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class FornitoreOperazioniBinding implements ViewBinding {
  /**
   * Root given to bind and cast to ConstraintLayout. getRoot returns this same object, so it is
   * the view a caller places in a hierarchy, not any of the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the 18 TextInputLayout fields, banca through telefono. bind finds each one by its own
   * id, separately from the EditText whose id adds the valore prefix, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final TextInputLayout banca;

  @NonNull
  public final TextInputLayout cap;

  @NonNull
  public final TextInputLayout categoria;

  @NonNull
  public final TextInputLayout cellulare;

  @NonNull
  public final TextInputLayout cellulare2;

  @NonNull
  public final TextInputLayout citta;

  @NonNull
  public final TextInputLayout cognome;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout fax;

  @NonNull
  public final TextInputLayout iban;

  @NonNull
  public final TextInputLayout indirizzo;

  /**
   * First of the 11 LinearLayout fields. bind requires each of these ids like any other field, so
   * removing or renaming one of these containers in the layout makes every bind call throw rather
   * than leaving the field null.
   */
  @NonNull
  public final LinearLayout linearCapCitta;

  @NonNull
  public final LinearLayout linearCategoria;

  @NonNull
  public final LinearLayout linearCellCell2;

  @NonNull
  public final LinearLayout linearFax;

  @NonNull
  public final LinearLayout linearIndirizzoNumero;

  @NonNull
  public final LinearLayout linearNomeAziendaPartitaIva;

  @NonNull
  public final LinearLayout linearNomeCognome;

  @NonNull
  public final LinearLayout linearNoteparticolari;

  @NonNull
  public final LinearLayout linearProvincia;

  @NonNull
  public final LinearLayout linearTelEmail;

  @NonNull
  public final LinearLayout lineardatibancari;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout nomeazienda;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout numero;

  @NonNull
  public final TextInputLayout partitaiva;

  @NonNull
  public final TextInputLayout provincia;

  @NonNull
  public final TextInputLayout telefono;

  /**
   * First of the 18 EditText fields, each named valore plus the id of one TextInputLayout field
   * above, for example valorecap beside cap. The pairing is by name only; bind does not check how
   * the two sit in the tree.
   */
  @NonNull
  public final EditText valorebanca;

  @NonNull
  public final EditText valorecap;

  @NonNull
  public final EditText valorecategoria;

  @NonNull
  public final EditText valorecellulare;

  @NonNull
  public final EditText valorecellulare2;

  @NonNull
  public final EditText valorecitta;

  @NonNull
  public final EditText valorecognome;

  @NonNull
  public final EditText valoreemail;

  @NonNull
  public final EditText valorefax;

  @NonNull
  public final EditText valoreiban;

  @NonNull
  public final EditText valoreindirizzo;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenomeazienda;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorenumero;

  @NonNull
  public final EditText valorepartitaiva;

  @NonNull
  public final EditText valoreprovincia;

  @NonNull
  public final EditText valoretelefono;

  /**
   * vuoto, vuoto3 and vuoto4 are the last ids bind checks, so a layout missing one of them is
   * reported only when all 47 views before it were found.
   */
  @NonNull
  public final TextView vuoto;

  @NonNull
  public final TextView vuoto3;

  @NonNull
  public final TextView vuoto4;

  /**
   * Private and reached only from bind, after all fifty lookups succeed. The argument order must
   * match the call in bind: many parameters share a type, so a swapped pair would still compile
   * but fill the wrong fields.
   */
  private FornitoreOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout banca, @NonNull TextInputLayout cap,
      @NonNull TextInputLayout categoria, @NonNull TextInputLayout cellulare,
      @NonNull TextInputLayout cellulare2, @NonNull TextInputLayout citta,
      @NonNull TextInputLayout cognome, @NonNull TextInputLayout email,
      @NonNull TextInputLayout fax, @NonNull TextInputLayout iban,
      @NonNull TextInputLayout indirizzo, @NonNull LinearLayout linearCapCitta,
      @NonNull LinearLayout linearCategoria, @NonNull LinearLayout linearCellCell2,
      @NonNull LinearLayout linearFax, @NonNull LinearLayout linearIndirizzoNumero,
      @NonNull LinearLayout linearNomeAziendaPartitaIva, @NonNull LinearLayout linearNomeCognome,
      @NonNull LinearLayout linearNoteparticolari, @NonNull LinearLayout linearProvincia,
      @NonNull LinearLayout linearTelEmail, @NonNull LinearLayout lineardatibancari,
      @NonNull TextInputLayout nome, @NonNull TextInputLayout nomeazienda,
      @NonNull TextInputLayout note, @NonNull TextInputLayout numero,
      @NonNull TextInputLayout partitaiva, @NonNull TextInputLayout provincia,
      @NonNull TextInputLayout telefono, @NonNull EditText valorebanca,
      @NonNull EditText valorecap, @NonNull EditText valorecategoria,
      @NonNull EditText valorecellulare, @NonNull EditText valorecellulare2,
      @NonNull EditText valorecitta, @NonNull EditText valorecognome, @NonNull EditText valoreemail,
      @NonNull EditText valorefax, @NonNull EditText valoreiban,
      @NonNull EditText valoreindirizzo, @NonNull EditText valorenome,
      @NonNull EditText valorenomeazienda, @NonNull EditText valorenote,
      @NonNull EditText valorenumero, @NonNull EditText valorepartitaiva,
      @NonNull EditText valoreprovincia, @NonNull EditText valoretelefono,
      @NonNull TextView vuoto, @NonNull TextView vuoto3, @NonNull TextView vuoto4) {
    // Each field is final and assigned once here, so a binding keeps pointing at the same view
    // objects for its whole lifetime.
    this.rootView = rootView;
    this.banca = banca;
    this.cap = cap;
    this.categoria = categoria;
    this.cellulare = cellulare;
    this.cellulare2 = cellulare2;
    this.citta = citta;
    this.cognome = cognome;
    this.email = email;
    this.fax = fax;
    this.iban = iban;
    this.indirizzo = indirizzo;
    this.linearCapCitta = linearCapCitta;
    this.linearCategoria = linearCategoria;
    this.linearCellCell2 = linearCellCell2;
    this.linearFax = linearFax;
    this.linearIndirizzoNumero = linearIndirizzoNumero;
    this.linearNomeAziendaPartitaIva = linearNomeAziendaPartitaIva;
    this.linearNomeCognome = linearNomeCognome;
    this.linearNoteparticolari = linearNoteparticolari;
    this.linearProvincia = linearProvincia;
    this.linearTelEmail = linearTelEmail;
    this.lineardatibancari = lineardatibancari;
    this.nome = nome;
    this.nomeazienda = nomeazienda;
    this.note = note;
    this.numero = numero;
    this.partitaiva = partitaiva;
    this.provincia = provincia;
    this.telefono = telefono;
    this.valorebanca = valorebanca;
    this.valorecap = valorecap;
    this.valorecategoria = valorecategoria;
    this.valorecellulare = valorecellulare;
    this.valorecellulare2 = valorecellulare2;
    this.valorecitta = valorecitta;
    this.valorecognome = valorecognome;
    this.valoreemail = valoreemail;
    this.valorefax = valorefax;
    this.valoreiban = valoreiban;
    this.valoreindirizzo = valoreindirizzo;
    this.valorenome = valorenome;
    this.valorenomeazienda = valorenomeazienda;
    this.valorenote = valorenote;
    this.valorenumero = valorenumero;
    this.valorepartitaiva = valorepartitaiva;
    this.valoreprovincia = valoreprovincia;
    this.valoretelefono = valoretelefono;
    this.vuoto = vuoto;
    this.vuoto3 = vuoto3;
    this.vuoto4 = vuoto4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root object itself on every call.
    return rootView;
  }

  @NonNull
  public static FornitoreOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant that passes a null parent and false, so the root gets no layout params from
    // a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FornitoreOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then attaches
    // by hand. This way the returned view is always the layout's own root, which bind needs for
    // its cast; attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fornitore_operazioni, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FornitoreOperazioniBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated just before each lookup, so after a break it holds the id that returned null.
    // Lookups run in a fixed order sorted by id name, uppercase letters before lowercase, and that
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.banca;
      // findChildViewById returns null when no child under rootView has this id. Its result type
      // is inferred from the variable, so a view with this id whose class is not TextInputLayout
      // throws ClassCastException here instead of breaking out.
      TextInputLayout banca = ViewBindings.findChildViewById(rootView, id);
      if (banca == null) {
        break missingId;
      }

      id = R.id.cap;
      TextInputLayout cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.categoria;
      TextInputLayout categoria = ViewBindings.findChildViewById(rootView, id);
      if (categoria == null) {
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

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fax;
      TextInputLayout fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.iban;
      TextInputLayout iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      TextInputLayout indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      // The LinearLayout lookups start here with the same break pattern. For example, with the
      // eleven ids above found and linearCapCitta absent, id holds R.id.linearCapCitta and nothing
      // after it is searched.
      id = R.id.linearCapCitta;
      LinearLayout linearCapCitta = ViewBindings.findChildViewById(rootView, id);
      if (linearCapCitta == null) {
        break missingId;
      }

      id = R.id.linearCategoria;
      LinearLayout linearCategoria = ViewBindings.findChildViewById(rootView, id);
      if (linearCategoria == null) {
        break missingId;
      }

      id = R.id.linearCellCell2;
      LinearLayout linearCellCell2 = ViewBindings.findChildViewById(rootView, id);
      if (linearCellCell2 == null) {
        break missingId;
      }

      id = R.id.linearFax;
      LinearLayout linearFax = ViewBindings.findChildViewById(rootView, id);
      if (linearFax == null) {
        break missingId;
      }

      id = R.id.linearIndirizzoNumero;
      LinearLayout linearIndirizzoNumero = ViewBindings.findChildViewById(rootView, id);
      if (linearIndirizzoNumero == null) {
        break missingId;
      }

      id = R.id.linearNomeAziendaPartitaIva;
      LinearLayout linearNomeAziendaPartitaIva = ViewBindings.findChildViewById(rootView, id);
      if (linearNomeAziendaPartitaIva == null) {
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

      id = R.id.linearProvincia;
      LinearLayout linearProvincia = ViewBindings.findChildViewById(rootView, id);
      if (linearProvincia == null) {
        break missingId;
      }

      id = R.id.linearTelEmail;
      LinearLayout linearTelEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearTelEmail == null) {
        break missingId;
      }

      id = R.id.lineardatibancari;
      LinearLayout lineardatibancari = ViewBindings.findChildViewById(rootView, id);
      if (lineardatibancari == null) {
        break missingId;
      }

      // TextInputLayout lookups resume after the linear ids because the order follows id names,
      // not view type: nome sorts after lineardatibancari.
      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.nomeazienda;
      TextInputLayout nomeazienda = ViewBindings.findChildViewById(rootView, id);
      if (nomeazienda == null) {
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

      id = R.id.partitaiva;
      TextInputLayout partitaiva = ViewBindings.findChildViewById(rootView, id);
      if (partitaiva == null) {
        break missingId;
      }

      id = R.id.provincia;
      TextInputLayout provincia = ViewBindings.findChildViewById(rootView, id);
      if (provincia == null) {
        break missingId;
      }

      id = R.id.telefono;
      TextInputLayout telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      // The EditText lookups begin here. valorebanca is searched only once all 29 ids before it
      // were found, so a layout missing both banca and valorebanca reports banca.
      id = R.id.valorebanca;
      EditText valorebanca = ViewBindings.findChildViewById(rootView, id);
      if (valorebanca == null) {
        break missingId;
      }

      id = R.id.valorecap;
      EditText valorecap = ViewBindings.findChildViewById(rootView, id);
      if (valorecap == null) {
        break missingId;
      }

      id = R.id.valorecategoria;
      EditText valorecategoria = ViewBindings.findChildViewById(rootView, id);
      if (valorecategoria == null) {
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

      id = R.id.valoreemail;
      EditText valoreemail = ViewBindings.findChildViewById(rootView, id);
      if (valoreemail == null) {
        break missingId;
      }

      id = R.id.valorefax;
      EditText valorefax = ViewBindings.findChildViewById(rootView, id);
      if (valorefax == null) {
        break missingId;
      }

      id = R.id.valoreiban;
      EditText valoreiban = ViewBindings.findChildViewById(rootView, id);
      if (valoreiban == null) {
        break missingId;
      }

      id = R.id.valoreindirizzo;
      EditText valoreindirizzo = ViewBindings.findChildViewById(rootView, id);
      if (valoreindirizzo == null) {
        break missingId;
      }

      id = R.id.valorenome;
      EditText valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      id = R.id.valorenomeazienda;
      EditText valorenomeazienda = ViewBindings.findChildViewById(rootView, id);
      if (valorenomeazienda == null) {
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

      id = R.id.valorepartitaiva;
      EditText valorepartitaiva = ViewBindings.findChildViewById(rootView, id);
      if (valorepartitaiva == null) {
        break missingId;
      }

      id = R.id.valoreprovincia;
      EditText valoreprovincia = ViewBindings.findChildViewById(rootView, id);
      if (valoreprovincia == null) {
        break missingId;
      }

      id = R.id.valoretelefono;
      EditText valoretelefono = ViewBindings.findChildViewById(rootView, id);
      if (valoretelefono == null) {
        break missingId;
      }

      // The TextView lookups come last. The root needs no lookup because bind receives it
      // directly.
      id = R.id.vuoto;
      TextView vuoto = ViewBindings.findChildViewById(rootView, id);
      if (vuoto == null) {
        break missingId;
      }

      id = R.id.vuoto3;
      TextView vuoto3 = ViewBindings.findChildViewById(rootView, id);
      if (vuoto3 == null) {
        break missingId;
      }

      id = R.id.vuoto4;
      TextView vuoto4 = ViewBindings.findChildViewById(rootView, id);
      if (vuoto4 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast succeeds
      // only if rootView is a ConstraintLayout; otherwise ClassCastException is thrown after all
      // fifty lookups have run.
      return new FornitoreOperazioniBinding((ConstraintLayout) rootView, banca, cap, categoria,
          cellulare, cellulare2, citta, cognome, email, fax, iban, indirizzo, linearCapCitta,
          linearCategoria, linearCellCell2, linearFax, linearIndirizzoNumero,
          linearNomeAziendaPartitaIva, linearNomeCognome, linearNoteparticolari, linearProvincia,
          linearTelEmail, lineardatibancari, nome, nomeazienda, note, numero, partitaiva, provincia,
          telefono, valorebanca, valorecap, valorecategoria, valorecellulare, valorecellulare2,
          valorecitta, valorecognome, valoreemail, valorefax, valoreiban, valoreindirizzo,
          valorenome, valorenomeazienda, valorenote, valorenumero, valorepartitaiva,
          valoreprovincia, valoretelefono, vuoto, vuoto3, vuoto4);
    }
    // Reached only through a break. getResourceName turns the stored int into a name of the form
    // package:id/entry, so a missing vuoto3 gives a message ending in :id/vuoto3.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes both inflate methods, since they return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
