/*
 * Holds typed references to the views of the report layout, whose root must be a ConstraintLayout.
 * Both inflate overloads lead into bind, which finds the eleven required children by id in a fixed
 * order and builds the object only when all of them are present. The fields are public and final,
 * so callers read the views directly after a single binding, and the root comes back through
 * getRoot.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout aggiungiDataFine;

  @NonNull
  public final TextInputLayout aggiungiDataInizio;

  @NonNull
  public final LinearLayout barraBtn;

  @NonNull
  public final LinearLayout barraDataapp;

  @NonNull
  public final LinearLayout barraFrase;

  @NonNull
  public final LinearLayout barraResult;

  @NonNull
  public final Button btnShowReport;

  @NonNull
  public final EditText dataAppEnd;

  @NonNull
  public final EditText dataAppStart;

  @NonNull
  public final TextView dataapp;

  @NonNull
  public final TextView result;

  /**
   * Private and reached only from bind, so every field is set from a lookup that already returned
   * a non-null view.
   */
  private ReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout aggiungiDataFine, @NonNull TextInputLayout aggiungiDataInizio,
      @NonNull LinearLayout barraBtn, @NonNull LinearLayout barraDataapp,
      @NonNull LinearLayout barraFrase, @NonNull LinearLayout barraResult,
      @NonNull Button btnShowReport, @NonNull EditText dataAppEnd, @NonNull EditText dataAppStart,
      @NonNull TextView dataapp, @NonNull TextView result) {
    this.rootView = rootView;
    this.aggiungiDataFine = aggiungiDataFine;
    this.aggiungiDataInizio = aggiungiDataInizio;
    this.barraBtn = barraBtn;
    this.barraDataapp = barraDataapp;
    this.barraFrase = barraFrase;
    this.barraResult = barraResult;
    this.btnShowReport = btnShowReport;
    this.dataAppEnd = dataAppEnd;
    this.dataAppStart = dataAppStart;
    this.dataapp = dataapp;
    this.result = result;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot with a ConstraintLayout return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here in every case; with true, LayoutInflater returns the parent
    // rather than the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.report, parent, false);
    // Attaching requires a non-null parent, because addView is called on it whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block to the throw below and skips the constructor;
    // the block ends in return, so it can never fall through.
    missingId: {
      id = R.id.aggiungi_data_fine;
      TextInputLayout aggiungiDataFine = ViewBindings.findChildViewById(rootView, id);
      if (aggiungiDataFine == null) {
        break missingId;
      }

      id = R.id.aggiungi_data_inizio;
      TextInputLayout aggiungiDataInizio = ViewBindings.findChildViewById(rootView, id);
      if (aggiungiDataInizio == null) {
        break missingId;
      }

      id = R.id.barra_btn;
      LinearLayout barraBtn = ViewBindings.findChildViewById(rootView, id);
      if (barraBtn == null) {
        break missingId;
      }

      id = R.id.barra_dataapp;
      LinearLayout barraDataapp = ViewBindings.findChildViewById(rootView, id);
      if (barraDataapp == null) {
        break missingId;
      }

      id = R.id.barra_frase;
      LinearLayout barraFrase = ViewBindings.findChildViewById(rootView, id);
      if (barraFrase == null) {
        break missingId;
      }

      id = R.id.barra_result;
      LinearLayout barraResult = ViewBindings.findChildViewById(rootView, id);
      if (barraResult == null) {
        break missingId;
      }

      id = R.id.btnShowReport;
      Button btnShowReport = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReport == null) {
        break missingId;
      }

      id = R.id.data_app_end;
      EditText dataAppEnd = ViewBindings.findChildViewById(rootView, id);
      if (dataAppEnd == null) {
        break missingId;
      }

      id = R.id.data_app_start;
      EditText dataAppStart = ViewBindings.findChildViewById(rootView, id);
      if (dataAppStart == null) {
        break missingId;
      }

      id = R.id.dataapp;
      TextView dataapp = ViewBindings.findChildViewById(rootView, id);
      if (dataapp == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after all children were found.
      return new ReportBinding((ConstraintLayout) rootView, aggiungiDataFine, aggiungiDataInizio,
          barraBtn, barraDataapp, barraFrase, barraResult, btnShowReport, dataAppEnd, dataAppStart,
          dataapp, result);
    }
    // Only the first failure is reported. If both btnShowReport and result are absent, the break
    // at the btnShowReport lookup fires first, and result is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
