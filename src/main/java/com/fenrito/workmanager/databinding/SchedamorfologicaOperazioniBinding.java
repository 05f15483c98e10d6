/*
 * Binds the views of the schedamorfologica_operazioni layout to typed final fields. inflate()
 * builds the view tree from the layout resource and hands its root to bind(). bind() looks up each
 * required child by id, in field order, and passes them all to the private constructor. A caller
 * may skip inflation and call bind() directly on a root inflated elsewhere, as long as it is a
 * ConstraintLayout holding every id. Once built the object never changes: getRoot() returns the
 * root that bind() received, and the fields give direct access to its 35 EditText and 3 TextView
 * children.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Holds the 38 child views of R.layout.schedamorfologica_operazioni. Instances come only from bind(), so every field
 * is non-null.
 */
public final class SchedamorfologicaOperazioniBinding implements ViewBinding {
  /**
   * The view given to bind(), narrowed to ConstraintLayout. bind() casts it only after all child
   * lookups succeed, so a root of another class fails with ClassCastException only when every id
   * is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText noteparticolarivalore;

  @NonNull
  public final EditText rispostaAddomeInferiore;

  @NonNull
  public final EditText rispostaAddomeSuperiore;

  @NonNull
  public final EditText rispostaAvambraccio;

  @NonNull
  public final EditText rispostaBraccio;

  @NonNull
  public final EditText rispostaCapelli;

  @NonNull
  public final EditText rispostaCaviglia;

  @NonNull
  public final EditText rispostaCollo;

  @NonNull
  public final EditText rispostaDitaMano;

  @NonNull
  public final EditText rispostaDitaPiede;

  @NonNull
  public final EditText rispostaFronte;

  @NonNull
  public final EditText rispostaGambaInferiore;

  @NonNull
  public final EditText rispostaGambaSuperiore;

  @NonNull
  public final EditText rispostaGinocchio;

  @NonNull
  public final EditText rispostaGluteo;

  @NonNull
  public final EditText rispostaGuance;

  @NonNull
  public final EditText rispostaInguine;

  @NonNull
  public final EditText rispostaLabbra;

  @NonNull
  public final EditText rispostaMano;

  /**
   * rispostaMisurazione1 to rispostaMisurazione5 are five separate fields, not an array, so code
   * that handles them together must name each one.
   */
  @NonNull
  public final EditText rispostaMisurazione1;

  @NonNull
  public final EditText rispostaMisurazione2;

  @NonNull
  public final EditText rispostaMisurazione3;

  @NonNull
  public final EditText rispostaMisurazione4;

  @NonNull
  public final EditText rispostaMisurazione5;

  @NonNull
  public final EditText rispostaNaso;

  @NonNull
  public final EditText rispostaOcchi;

  @NonNull
  public final EditText rispostaOmbelico;

  @NonNull
  public final EditText rispostaOrecchia;

  @NonNull
  public final EditText rispostaPetto;

  @NonNull
  public final EditText rispostaPiede;

  @NonNull
  public final EditText rispostaSchienaInferiore;

  @NonNull
  public final EditText rispostaSchienaSuperiore;

  @NonNull
  public final EditText rispostaSeno;

  @NonNull
  public final EditText rispostaSopracciglia;

  @NonNull
  public final EditText rispostaSpalla;

  /**
   * Unlike the 35 fields above, the last three are typed TextView, so callers reach only the
   * TextView API through them even if the layout puts a subclass there.
   */
  @NonNull
  public final TextView valorecognome;

  @NonNull
  public final TextView valoredatanascita;

  @NonNull
  public final TextView valorenome;

  /**
   * Parameters are positional and 35 of them share the type EditText, so two swapped arguments
   * still compile; the call in bind() must list them in exactly this order.
   */
  private SchedamorfologicaOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText noteparticolarivalore, @NonNull EditText rispostaAddomeInferiore,
      @NonNull EditText rispostaAddomeSuperiore, @NonNull EditText rispostaAvambraccio,
      @NonNull EditText rispostaBraccio, @NonNull EditText rispostaCapelli,
      @NonNull EditText rispostaCaviglia, @NonNull EditText rispostaCollo,
      @NonNull EditText rispostaDitaMano, @NonNull EditText rispostaDitaPiede,
      @NonNull EditText rispostaFronte, @NonNull EditText rispostaGambaInferiore,
      @NonNull EditText rispostaGambaSuperiore, @NonNull EditText rispostaGinocchio,
      @NonNull EditText rispostaGluteo, @NonNull EditText rispostaGuance,
      @NonNull EditText rispostaInguine, @NonNull EditText rispostaLabbra,
      @NonNull EditText rispostaMano, @NonNull EditText rispostaMisurazione1,
      @NonNull EditText rispostaMisurazione2, @NonNull EditText rispostaMisurazione3,
      @NonNull EditText rispostaMisurazione4, @NonNull EditText rispostaMisurazione5,
      @NonNull EditText rispostaNaso, @NonNull EditText rispostaOcchi,
      @NonNull EditText rispostaOmbelico, @NonNull EditText rispostaOrecchia,
      @NonNull EditText rispostaPetto, @NonNull EditText rispostaPiede,
      @NonNull EditText rispostaSchienaInferiore, @NonNull EditText rispostaSchienaSuperiore,
      @NonNull EditText rispostaSeno, @NonNull EditText rispostaSopracciglia,
      @NonNull EditText rispostaSpalla, @NonNull TextView valorecognome,
      @NonNull TextView valoredatanascita, @NonNull TextView valorenome) {
    // Each reference is stored as given, so every field points into the same view tree as
    // rootView.
    this.rootView = rootView;
    this.noteparticolarivalore = noteparticolarivalore;
    this.rispostaAddomeInferiore = rispostaAddomeInferiore;
    this.rispostaAddomeSuperiore = rispostaAddomeSuperiore;
    this.rispostaAvambraccio = rispostaAvambraccio;
    this.rispostaBraccio = rispostaBraccio;
    this.rispostaCapelli = rispostaCapelli;
    this.rispostaCaviglia = rispostaCaviglia;
    this.rispostaCollo = rispostaCollo;
    this.rispostaDitaMano = rispostaDitaMano;
    this.rispostaDitaPiede = rispostaDitaPiede;
    this.rispostaFronte = rispostaFronte;
    this.rispostaGambaInferiore = rispostaGambaInferiore;
    this.rispostaGambaSuperiore = rispostaGambaSuperiore;
    this.rispostaGinocchio = rispostaGinocchio;
    this.rispostaGluteo = rispostaGluteo;
    this.rispostaGuance = rispostaGuance;
    this.rispostaInguine = rispostaInguine;
    this.rispostaLabbra = rispostaLabbra;
    this.rispostaMano = rispostaMano;
    this.rispostaMisurazione1 = rispostaMisurazione1;
    this.rispostaMisurazione2 = rispostaMisurazione2;
    this.rispostaMisurazione3 = rispostaMisurazione3;
    this.rispostaMisurazione4 = rispostaMisurazione4;
    this.rispostaMisurazione5 = rispostaMisurazione5;
    this.rispostaNaso = rispostaNaso;
    this.rispostaOcchi = rispostaOcchi;
    this.rispostaOmbelico = rispostaOmbelico;
    this.rispostaOrecchia = rispostaOrecchia;
    this.rispostaPetto = rispostaPetto;
    this.rispostaPiede = rispostaPiede;
    this.rispostaSchienaInferiore = rispostaSchienaInferiore;
    this.rispostaSchienaSuperiore = rispostaSchienaSuperiore;
    this.rispostaSeno = rispostaSeno;
    this.rispostaSopracciglia = rispostaSopracciglia;
    this.rispostaSpalla = rispostaSpalla;
    this.valorecognome = valorecognome;
    this.valoredatanascita = valoredatanascita;
    this.valorenome = valorenome;
  }

  /**
   * Returns the stored root on every call; all the child fields are views found below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent the root gets no layout params
   * from a container and is attached nowhere, so the caller must place it somewhere.
   */
  @NonNull
  public static SchedamorfologicaOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. attachToParent true requires a non-null parent,
   * since addView is then called on it.
   */
  @NonNull
  public static SchedamorfologicaOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching. Attaching here instead would make the inflater return the
    // parent, and bind() needs the layout's own root.
    View root = inflater.inflate(R.layout.schedamorfologica_operazioni, parent, false);
    if (attachToParent) {
      // addView runs before bind(), so if a lookup then fails, the exception leaves root already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, whether it came from inflate() or was inflated elsewhere; the result
   * is either a complete binding or the exception at the end.
   */
  @NonNull
  public static SchedamorfologicaOperazioniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // The block can be left only by the return at its end or by a break, so the code after the
    // block runs only when a view is missing.
    missingId: {
      // The lookup's type follows the variable it is assigned to, so a view under this id whose
      // class is not EditText throws ClassCastException here instead of being skipped.
      id = R.id.noteparticolarivalore;
      EditText noteparticolarivalore = ViewBindings.findChildViewById(rootView, id);
      if (noteparticolarivalore == null) {
        break missingId;
      }

      id = R.id.risposta_addome_inferiore;
      EditText rispostaAddomeInferiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAddomeInferiore == null) {
        break missingId;
      }

      id = R.id.risposta_addome_superiore;
      EditText rispostaAddomeSuperiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAddomeSuperiore == null) {
        break missingId;
      }

      id = R.id.risposta_avambraccio;
      EditText rispostaAvambraccio = ViewBindings.findChildViewById(rootView, id);
      if (rispostaAvambraccio == null) {
        break missingId;
      }

      id = R.id.risposta_braccio;
      EditText rispostaBraccio = ViewBindings.findChildViewById(rootView, id);
      if (rispostaBraccio == null) {
        break missingId;
      }

      id = R.id.risposta_capelli;
      EditText rispostaCapelli = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCapelli == null) {
        break missingId;
      }

      id = R.id.risposta_caviglia;
      EditText rispostaCaviglia = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCaviglia == null) {
        break missingId;
      }

      id = R.id.risposta_collo;
      EditText rispostaCollo = ViewBindings.findChildViewById(rootView, id);
      if (rispostaCollo == null) {
        break missingId;
      }

      id = R.id.risposta_dita_mano;
      EditText rispostaDitaMano = ViewBindings.findChildViewById(rootView, id);
      if (rispostaDitaMano == null) {
        break missingId;
      }

      id = R.id.risposta_dita_piede;
      EditText rispostaDitaPiede = ViewBindings.findChildViewById(rootView, id);
      if (rispostaDitaPiede == null) {
        break missingId;
      }

      id = R.id.risposta_fronte;
      EditText rispostaFronte = ViewBindings.findChildViewById(rootView, id);
      if (rispostaFronte == null) {
        break missingId;
      }

      id = R.id.risposta_gamba_inferiore;
      EditText rispostaGambaInferiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGambaInferiore == null) {
        break missingId;
      }

      id = R.id.risposta_gamba_superiore;
      EditText rispostaGambaSuperiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGambaSuperiore == null) {
        break missingId;
      }

      id = R.id.risposta_ginocchio;
      EditText rispostaGinocchio = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGinocchio == null) {
        break missingId;
      }

      id = R.id.risposta_gluteo;
      EditText rispostaGluteo = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGluteo == null) {
        break missingId;
      }

      id = R.id.risposta_guance;
      EditText rispostaGuance = ViewBindings.findChildViewById(rootView, id);
      if (rispostaGuance == null) {
        break missingId;
      }

      id = R.id.risposta_inguine;
      EditText rispostaInguine = ViewBindings.findChildViewById(rootView, id);
      if (rispostaInguine == null) {
        break missingId;
      }

      id = R.id.risposta_labbra;
      EditText rispostaLabbra = ViewBindings.findChildViewById(rootView, id);
      if (rispostaLabbra == null) {
        break missingId;
      }

      id = R.id.risposta_mano;
      EditText rispostaMano = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMano == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. With risposta_misurazione2 and
      // risposta_naso both absent, only risposta_misurazione2 appears in the message, because it
      // is checked first.
      id = R.id.risposta_misurazione1;
      EditText rispostaMisurazione1 = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMisurazione1 == null) {
        break missingId;
      }

      id = R.id.risposta_misurazione2;
      EditText rispostaMisurazione2 = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMisurazione2 == null) {
        break missingId;
      }

      id = R.id.risposta_misurazione3;
      EditText rispostaMisurazione3 = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMisurazione3 == null) {
        break missingId;
      }

      id = R.id.risposta_misurazione4;
      EditText rispostaMisurazione4 = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMisurazione4 == null) {
        break missingId;
      }

      id = R.id.risposta_misurazione5;
      EditText rispostaMisurazione5 = ViewBindings.findChildViewById(rootView, id);
      if (rispostaMisurazione5 == null) {
        break missingId;
      }

      id = R.id.risposta_naso;
      EditText rispostaNaso = ViewBindings.findChildViewById(rootView, id);
      if (rispostaNaso == null) {
        break missingId;
      }

      id = R.id.risposta_occhi;
      EditText rispostaOcchi = ViewBindings.findChildViewById(rootView, id);
      if (rispostaOcchi == null) {
        break missingId;
      }

      id = R.id.risposta_ombelico;
      EditText rispostaOmbelico = ViewBindings.findChildViewById(rootView, id);
      if (rispostaOmbelico == null) {
        break missingId;
      }

      id = R.id.risposta_orecchia;
      EditText rispostaOrecchia = ViewBindings.findChildViewById(rootView, id);
      if (rispostaOrecchia == null) {
        break missingId;
      }

      id = R.id.risposta_petto;
      EditText rispostaPetto = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPetto == null) {
        break missingId;
      }

      id = R.id.risposta_piede;
      EditText rispostaPiede = ViewBindings.findChildViewById(rootView, id);
      if (rispostaPiede == null) {
        break missingId;
      }

      id = R.id.risposta_schiena_inferiore;
      EditText rispostaSchienaInferiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSchienaInferiore == null) {
        break missingId;
      }

      id = R.id.risposta_schiena_superiore;
      EditText rispostaSchienaSuperiore = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSchienaSuperiore == null) {
        break missingId;
      }

      id = R.id.risposta_seno;
      EditText rispostaSeno = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSeno == null) {
        break missingId;
      }

      id = R.id.risposta_sopracciglia;
      EditText rispostaSopracciglia = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSopracciglia == null) {
        break missingId;
      }

      id = R.id.risposta_spalla;
      EditText rispostaSpalla = ViewBindings.findChildViewById(rootView, id);
      if (rispostaSpalla == null) {
        break missingId;
      }

      // From here the declared type is TextView, so these three ids accept a TextView or any
      // subclass of it, EditText included.
      id = R.id.valorecognome;
      TextView valorecognome = ViewBindings.findChildViewById(rootView, id);
      if (valorecognome == null) {
        break missingId;
      }

      id = R.id.valoredatanascita;
      TextView valoredatanascita = ViewBindings.findChildViewById(rootView, id);
      if (valoredatanascita == null) {
        break missingId;
      }

      id = R.id.valorenome;
      TextView valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The ConstraintLayout cast happens
      // after them, so a root missing an id throws the NullPointerException below before any cast
      // is tried.
      return new SchedamorfologicaOperazioniBinding((ConstraintLayout) rootView,
          noteparticolarivalore, rispostaAddomeInferiore, rispostaAddomeSuperiore,
          rispostaAvambraccio, rispostaBraccio, rispostaCapelli, rispostaCaviglia, rispostaCollo,
          rispostaDitaMano, rispostaDitaPiede, rispostaFronte, rispostaGambaInferiore,
          rispostaGambaSuperiore, rispostaGinocchio, rispostaGluteo, rispostaGuance,
          rispostaInguine, rispostaLabbra, rispostaMano, rispostaMisurazione1, rispostaMisurazione2,
          rispostaMisurazione3, rispostaMisurazione4, rispostaMisurazione5, rispostaNaso,
          rispostaOcchi, rispostaOmbelico, rispostaOrecchia, rispostaPetto, rispostaPiede,
          rispostaSchienaInferiore, rispostaSchienaSuperiore, rispostaSeno, rispostaSopracciglia,
          rispostaSpalla, valorecognome, valoredatanascita, valorenome);
    }
    // getResourceName gives the full package:type/entry name, so a missing risposta_naso yields a
    // name ending in id/risposta_naso that identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller that binds a layout which may lack one of
    // these ids has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
