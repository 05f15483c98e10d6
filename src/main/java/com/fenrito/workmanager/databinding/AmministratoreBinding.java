/*
 * Binds the amministratore layout, whose root must be a ConstraintLayout, to twenty-two required
 * child views of the ConstraintLayout, Button, LinearLayout, ListView, TextInputLayout,
 * RelativeLayout, EditText and plain View types. inflate builds the tree and delegates to bind,
 * which resolves the ids one by one in the same order as the fields. The result is either a
 * complete binding or a NullPointerException naming the first missing id. Fields are final and
 * non-null after construction, and the binding holds no other state.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class AmministratoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnelimina, btnmodifica and btnsezioni are typed ConstraintLayout, not Button; bind would
   * throw ClassCastException if the view with that id were another class.
   */
  @NonNull
  public final ConstraintLayout btnelimina;

  @NonNull
  public final ConstraintLayout btnmodifica;

  @NonNull
  public final Button btnprocedi;

  @NonNull
  public final Button btnsalva;

  @NonNull
  public final ConstraintLayout btnsezioni;

  @NonNull
  public final LinearLayout lineapin;

  @NonNull
  public final LinearLayout lineasezioni;

  @NonNull
  public final LinearLayout lineavalorisezioni;

  /**
   * The binding only holds these two ListViews and supplies no adapters, so their content is left
   * entirely to callers.
   */
  @NonNull
  public final ListView listaAbilitati;

  @NonNull
  public final ListView listaDisabilitati;

  /**
   * Both each TextInputLayout and the EditText it holds are bound separately, through pin or
   * reinseriscipin and valorepin or valorereinseriscipin, so the layout must give each its own id.
   */
  @NonNull
  public final TextInputLayout pin;

  @NonNull
  public final TextInputLayout reinseriscipin;

  /**
   * The separator fields are typed plain View, so any view class carrying these ids binds without
   * a cast failure.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * step1 to step3 are RelativeLayouts; like every field here they are final and set once by the
   * constructor.
   */
  @NonNull
  public final RelativeLayout step1;

  @NonNull
  public final RelativeLayout step2;

  @NonNull
  public final RelativeLayout step3;

  @NonNull
  public final LinearLayout testo;

  @NonNull
  public final LinearLayout testo2;

  @NonNull
  public final EditText valorepin;

  @NonNull
  public final EditText valorereinseriscipin;

  private AmministratoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnelimina, @NonNull ConstraintLayout btnmodifica,
      @NonNull Button btnprocedi, @NonNull Button btnsalva, @NonNull ConstraintLayout btnsezioni,
      @NonNull LinearLayout lineapin, @NonNull LinearLayout lineasezioni,
      @NonNull LinearLayout lineavalorisezioni, @NonNull ListView listaAbilitati,
      @NonNull ListView listaDisabilitati, @NonNull TextInputLayout pin,
      @NonNull TextInputLayout reinseriscipin, @NonNull View separator0, @NonNull View separator1,
      @NonNull View separator2, @NonNull RelativeLayout step1, @NonNull RelativeLayout step2,
      @NonNull RelativeLayout step3, @NonNull LinearLayout testo, @NonNull LinearLayout testo2,
      @NonNull EditText valorepin, @NonNull EditText valorereinseriscipin) {
    this.rootView = rootView;
    this.btnelimina = btnelimina;
    this.btnmodifica = btnmodifica;
    this.btnprocedi = btnprocedi;
    this.btnsalva = btnsalva;
    this.btnsezioni = btnsezioni;
    this.lineapin = lineapin;
    this.lineasezioni = lineasezioni;
    this.lineavalorisezioni = lineavalorisezioni;
    this.listaAbilitati = listaAbilitati;
    this.listaDisabilitati = listaDisabilitati;
    this.pin = pin;
    this.reinseriscipin = reinseriscipin;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.testo = testo;
    this.testo2 = testo2;
    this.valorepin = valorepin;
    this.valorereinseriscipin = valorereinseriscipin;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmministratoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmministratoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a parent contribute layout parameters only; attaching
    // is done by addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.amministratore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmministratoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. A layout missing both btnelimina
      // and valorepin reports only btnelimina, so fixing one missing view may expose the next on
      // the following run.
      id = R.id.btnelimina;
      ConstraintLayout btnelimina = ViewBindings.findChildViewById(rootView, id);
      if (btnelimina == null) {
        break missingId;
      }

      id = R.id.btnmodifica;
      ConstraintLayout btnmodifica = ViewBindings.findChildViewById(rootView, id);
      if (btnmodifica == null) {
        break missingId;
      }

      id = R.id.btnprocedi;
      Button btnprocedi = ViewBindings.findChildViewById(rootView, id);
      if (btnprocedi == null) {
        break missingId;
      }

      id = R.id.btnsalva;
      Button btnsalva = ViewBindings.findChildViewById(rootView, id);
      if (btnsalva == null) {
        break missingId;
      }

      id = R.id.btnsezioni;
      ConstraintLayout btnsezioni = ViewBindings.findChildViewById(rootView, id);
      if (btnsezioni == null) {
        break missingId;
      }

      id = R.id.lineapin;
      LinearLayout lineapin = ViewBindings.findChildViewById(rootView, id);
      if (lineapin == null) {
        break missingId;
      }

      id = R.id.lineasezioni;
      LinearLayout lineasezioni = ViewBindings.findChildViewById(rootView, id);
      if (lineasezioni == null) {
        break missingId;
      }

      id = R.id.lineavalorisezioni;
      LinearLayout lineavalorisezioni = ViewBindings.findChildViewById(rootView, id);
      if (lineavalorisezioni == null) {
        break missingId;
      }

      id = R.id.listaAbilitati;
      ListView listaAbilitati = ViewBindings.findChildViewById(rootView, id);
      if (listaAbilitati == null) {
        break missingId;
      }

      id = R.id.listaDisabilitati;
      ListView listaDisabilitati = ViewBindings.findChildViewById(rootView, id);
      if (listaDisabilitati == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.reinseriscipin;
      TextInputLayout reinseriscipin = ViewBindings.findChildViewById(rootView, id);
      if (reinseriscipin == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.step1;
      RelativeLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      RelativeLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      RelativeLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.testo;
      LinearLayout testo = ViewBindings.findChildViewById(rootView, id);
      if (testo == null) {
        break missingId;
      }

      id = R.id.testo2;
      LinearLayout testo2 = ViewBindings.findChildViewById(rootView, id);
      if (testo2 == null) {
        break missingId;
      }

      id = R.id.valorepin;
      EditText valorepin = ViewBindings.findChildViewById(rootView, id);
      if (valorepin == null) {
        break missingId;
      }

      id = R.id.valorereinseriscipin;
      EditText valorereinseriscipin = ViewBindings.findChildViewById(rootView, id);
      if (valorereinseriscipin == null) {
        break missingId;
      }

      // The twenty-two arguments follow the constructor's parameter order. Many share a type:
      // three ConstraintLayouts, five LinearLayouts, three Views, three RelativeLayouts, and pairs
      // of Buttons, ListViews, TextInputLayouts and EditTexts. Swapping two same-typed arguments
      // would compile and bind views to the wrong fields.
      return new AmministratoreBinding((ConstraintLayout) rootView, btnelimina, btnmodifica,
          btnprocedi, btnsalva, btnsezioni, lineapin, lineasezioni, lineavalorisezioni,
          listaAbilitati, listaDisabilitati, pin, reinseriscipin, separator0, separator1, separator2,
          step1, step2, step3, testo, testo2, valorepin, valorereinseriscipin);
    }
    // Reachable only via break, with id holding the failing lookup's id; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
