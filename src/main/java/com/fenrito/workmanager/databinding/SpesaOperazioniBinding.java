/*
 * Binds the spesa_operazioni layout: three LinearLayouts, four TextInputLayouts and four EditTexts
 * beneath a ConstraintLayout root. The inflate methods create the tree and pass its root to bind.
 * bind looks up all eleven views in field order and returns a binding only when each one is
 * present. Otherwise it throws a NullPointerException that names the first missing id. getRoot
 * returns the root unchanged.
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

/**
 * Only bind creates instances, so each field is non-null and final, fixed to one inflated tree.
 */
public final class SpesaOperazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the ids, with barra_categoria, barra_data and barra_note turned into
   * camelCase; the remaining ids already match their field names.
   */
  @NonNull
  public final LinearLayout barraCategoria;

  @NonNull
  public final LinearLayout barraData;

  @NonNull
  public final LinearLayout barraNote;

  @NonNull
  public final TextInputLayout categoria;

  /**
   * The TextInputLayout data and the EditText valoredata are separate fields found by separate
   * ids, and the binding does not tie one to the other; the same holds for the other
   * TextInputLayout and EditText pairs.
   */
  @NonNull
  public final TextInputLayout data;

  @NonNull
  public final TextInputLayout importo;

  @NonNull
  public final TextInputLayout note;

  @NonNull
  public final EditText valorecategoria;

  @NonNull
  public final EditText valoredata;

  @NonNull
  public final EditText valoreimporto;

  @NonNull
  public final EditText valorenote;

  /**
   * Private and unchecked: bind passes only views it has already tested for null. Four
   * TextInputLayouts and four EditTexts sit next to each other in the parameter list, so swapping
   * two of the same type in the call would still compile.
   */
  private SpesaOperazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barraCategoria, @NonNull LinearLayout barraData,
      @NonNull LinearLayout barraNote, @NonNull TextInputLayout categoria,
      @NonNull TextInputLayout data, @NonNull TextInputLayout importo, @NonNull TextInputLayout note,
      @NonNull EditText valorecategoria, @NonNull EditText valoredata,
      @NonNull EditText valoreimporto, @NonNull EditText valorenote) {
    this.rootView = rootView;
    this.barraCategoria = barraCategoria;
    this.barraData = barraData;
    this.barraNote = barraNote;
    this.categoria = categoria;
    this.data = data;
    this.importo = importo;
    this.note = note;
    this.valorecategoria = valorecategoria;
    this.valoredata = valoredata;
    this.valoreimporto = valoreimporto;
    this.valorenote = valorenote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root.
   */
  @NonNull
  public static SpesaOperazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpesaOperazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of parent, and a supplied parent
    // still gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.spesa_operazioni, parent, false);
    // attachToParent true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpesaOperazioniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id then holds that view's id for the
    // message below, e.g. "com.fenrito.workmanager:id/barra_categoria" when barra_categoria is
    // missing.
    missingId: {
      id = R.id.barra_categoria;
      LinearLayout barraCategoria = ViewBindings.findChildViewById(rootView, id);
      if (barraCategoria == null) {
        break missingId;
      }

      id = R.id.barra_data;
      LinearLayout barraData = ViewBindings.findChildViewById(rootView, id);
      if (barraData == null) {
        break missingId;
      }

      id = R.id.barra_note;
      LinearLayout barraNote = ViewBindings.findChildViewById(rootView, id);
      if (barraNote == null) {
        break missingId;
      }

      id = R.id.categoria;
      TextInputLayout categoria = ViewBindings.findChildViewById(rootView, id);
      if (categoria == null) {
        break missingId;
      }

      id = R.id.data;
      TextInputLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.importo;
      TextInputLayout importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.note;
      TextInputLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.valorecategoria;
      EditText valorecategoria = ViewBindings.findChildViewById(rootView, id);
      if (valorecategoria == null) {
        break missingId;
      }

      id = R.id.valoredata;
      EditText valoredata = ViewBindings.findChildViewById(rootView, id);
      if (valoredata == null) {
        break missingId;
      }

      id = R.id.valoreimporto;
      EditText valoreimporto = ViewBindings.findChildViewById(rootView, id);
      if (valoreimporto == null) {
        break missingId;
      }

      id = R.id.valorenote;
      EditText valorenote = ViewBindings.findChildViewById(rootView, id);
      if (valorenote == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new SpesaOperazioniBinding((ConstraintLayout) rootView, barraCategoria, barraData,
          barraNote, categoria, data, importo, note, valorecategoria, valoredata, valoreimporto,
          valorenote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both importo and valorenote absent, only importo is reported, as "Missing required view
    // with ID: com.fenrito.workmanager:id/importo", because lookup stops at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
