/*
 * Holds typed references to the views of the prodotto_operazioni layout through final fields that
 * the private constructor sets once. The inflate methods build the tree and pass its root to bind,
 * which can also take a root inflated elsewhere. bind looks up twenty-one ids below the root in
 * alphabetical order and leaves the labelled block at the first one not found, throwing a
 * NullPointerException with that id's name. If all are present, it casts the root to
 * ConstraintLayout and builds the binding.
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

public final class ProdottoOperazioniBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields keep the live views bind found, so writing through one changes the layout
   * shown; none is reassigned after construction.
   */
  @NonNull
  public final LinearLayout barraFidelity;

  @NonNull
  public final LinearLayout barraNome;

  @NonNull
  public final LinearLayout barraNote;

  @NonNull
  public final LinearLayout barraPeso;

  @NonNull
  public final LinearLayout barraPrezzo;

  /**
   * The eight TextInputLayout fields and the eight EditText fields after them are each found by
   * their own id, with no check of which EditText a wrapper contains.
   */
  @NonNull
  public final TextInputLayout codice;

  @NonNull
  public final TextInputLayout fidelity;

  @NonNull
  public final TextInputLayout nome;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final TextInputLayout peso;

  @NonNull
  public final TextInputLayout prezzo;

  @NonNull
  public final TextInputLayout prezzoacquisto;

  @NonNull
  public final TextInputLayout quantita;

  @NonNull
  public final EditText valorecodice;

  @NonNull
  public final EditText valorefidelity;

  @NonNull
  public final EditText valorenome;

  @NonNull
  public final EditText valorenote;

  @NonNull
  public final EditText valorepeso;

  @NonNull
  public final EditText valoreprezzo;

  @NonNull
  public final EditText valoreprezzoacquisto;

  @NonNull
  public final EditText valorequantita;

  /**
   * Only bind calls this, and only with all twenty-one views found. Most parameters repeat
   * TextInputLayout or EditText, so a reordering in bind's call would compile yet put views in the
   * wrong fields.
   */
  private ProdottoOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraFidelity, @NonNull LinearLayout barraNome,
      @NonNull LinearLayout barraNote, @NonNull LinearLayout barraPeso,
      @NonNull LinearLayout barraPrezzo, @NonNull TextInputLayout codice,
      @NonNull TextInputLayout fidelity, @NonNull TextInputLayout nome,
      @NonNull TextInputLayout note, @NonNull TextInputLayout peso,
      @NonNull TextInputLayout prezzo, @NonNull TextInputLayout prezzoacquisto,
      @NonNull TextInputLayout quantita, @NonNull EditText valorecodice,
      @NonNull EditText valorefidelity, @NonNull EditText valorenome,
      @NonNull EditText valorenote, @NonNull EditText valorepeso,
      @NonNull EditText valoreprezzo, @NonNull EditText valoreprezzoacquisto,
      @NonNull EditText valorequantita) {
    this.rootView = rootView;
    this.barraFidelity = barraFidelity;
    this.barraNome = barraNome;
    this.barraNote = barraNote;
    this.barraPeso = barraPeso;
    this.barraPrezzo = barraPrezzo;
    this.codice = codice;
    this.fidelity = fidelity;
    this.nome = nome;
    this.note = note;
    this.peso = peso;
    this.prezzo = prezzo;
    this.prezzoacquisto = prezzoacquisto;
    this.quantita = quantita;
    this.valorecodice = valorecodice;
    this.valorefidelity = valorefidelity;
    this.valorenome = valorenome;
    this.valorenote = valorenote;
    this.valorepeso = valorepeso;
    this.valoreprezzo = valoreprezzo;
    this.valoreprezzoacquisto = valoreprezzoacquisto;
    this.valorequantita = valorequantita;
  }

  /**
   * Returns the same view passed to bind, typed as the ConstraintLayout it was cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so nothing is attached and the root's layout_ attributes produce
   * no layout parameters.
   */
  @NonNull
  public static ProdottoOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, shapes the root's layout parameters; passing attachToParent as true with a
   * null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ProdottoOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the layout root rather than parent; if an attach is
    // asked for, it is done by hand next.
    View root = inflater.inflate(R.layout.prodotto_operazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Lookups come first and the ConstraintLayout cast comes last, so a root of the wrong type is
   * reported as ClassCastException only when every id is present.
   */
  @NonNull
  public static ProdottoOperazioniBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // A view found under an id but with a class other than its variable's fails with
    // ClassCastException at that assignment, before any break.
    missingId: {
      // PremioOperazioniBinding also looks up barra_fidelity, barra_nome, codice, nome, note,
      // valorecodice, valorenome and valorenote. Ids are app-wide, but each search stays inside
      // rootView's tree, so each binding gets the view from its own layout.
      id = R.id.barra_fidelity;
      LinearLayout barraFidelity = ViewBindings.findChildViewById(rootView, id);
      if (barraFidelity == null) {
        break missingId;
      }

      id = R.id.barra_nome;
      LinearLayout barraNome = ViewBindings.findChildViewById(rootView, id);
      if (barraNome == null) {
        break missingId;
      }

      id = R.id.barra_note;
      LinearLayout barraNote = ViewBindings.findChildViewById(rootView, id);
      if (barraNote == null) {
        break missingId;
      }

      id = R.id.barra_peso;
      LinearLayout barraPeso = ViewBindings.findChildViewById(rootView, id);
      if (barraPeso == null) {
        break missingId;
      }

      id = R.id.barra_prezzo;
      LinearLayout barraPrezzo = ViewBindings.findChildViewById(rootView, id);
      if (barraPrezzo == null) {
        break missingId;
      }

      id = R.id.codice;
      TextInputLayout codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.fidelity;
      TextInputLayout fidelity = ViewBindings.findChildViewById(rootView, id);
      if (fidelity == null) {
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

      id = R.id.peso;
      TextInputLayout peso = ViewBindings.findChildViewById(rootView, id);
      if (peso == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextInputLayout prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.prezzoacquisto;
      TextInputLayout prezzoacquisto = ViewBindings.findChildViewById(rootView, id);
      if (prezzoacquisto == null) {
        break missingId;
      }

      id = R.id.quantita;
      TextInputLayout quantita = ViewBindings.findChildViewById(rootView, id);
      if (quantita == null) {
        break missingId;
      }

      // Example: if prezzo and valorequantita are both absent, the break at prezzo comes first, so
      // only prezzo is named.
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

      id = R.id.valorepeso;
      EditText valorepeso = ViewBindings.findChildViewById(rootView, id);
      if (valorepeso == null) {
        break missingId;
      }

      id = R.id.valoreprezzo;
      EditText valoreprezzo = ViewBindings.findChildViewById(rootView, id);
      if (valoreprezzo == null) {
        break missingId;
      }

      id = R.id.valoreprezzoacquisto;
      EditText valoreprezzoacquisto = ViewBindings.findChildViewById(rootView, id);
      if (valoreprezzoacquisto == null) {
        break missingId;
      }

      id = R.id.valorequantita;
      EditText valorequantita = ViewBindings.findChildViewById(rootView, id);
      if (valorequantita == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new ProdottoOperazioniBinding((ConstraintLayout) rootView, barraFidelity, barraNome,
          barraNote, barraPeso, barraPrezzo, codice, fidelity, nome, note, peso, prezzo,
          prezzoacquisto, quantita, valorecodice, valorefidelity, valorenome, valorenote,
          valorepeso, valoreprezzo, valoreprezzoacquisto, valorequantita);
    }
    // Name of the first missing id, e.g. com.fenrito.workmanager:id/barra_fidelity, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later missing views are not checked, so each one shows up only once the views before it
    // exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
