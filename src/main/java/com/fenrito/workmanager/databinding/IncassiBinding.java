/*
 * Wraps the view tree of R.layout.incassi in typed fields so callers can reach its views without
 * doing their own lookups. Either inflate overload loads the layout and hands the root to bind.
 * bind resolves each child by id once and passes the results to the private constructor, and the
 * instance keeps those references without searching again. Six views are required and make bind
 * throw if absent. lista and listaIncassi are stored even when their lookup returns null, so code
 * that uses them has to check for null first.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class IncassiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraTotali;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView datadata;

  @NonNull
  public final TextView emptyText;

  /**
   * Nullable because bind stores whatever its lookup returns without a check, so a null in this
   * field or the next is an expected value and not an error.
   */
  @Nullable
  public final RecyclerView lista;

  @Nullable
  public final RecyclerView listaIncassi;

  @NonNull
  public final TextView totaleggvalore;

  @NonNull
  public final TextView totalemmvalore;

  private IncassiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraTotali,
      @NonNull CalendarView calendarView, @NonNull TextView datadata, @NonNull TextView emptyText,
      @Nullable RecyclerView lista, @Nullable RecyclerView listaIncassi,
      @NonNull TextView totaleggvalore, @NonNull TextView totalemmvalore) {
    this.rootView = rootView;
    this.barraTotali = barraTotali;
    this.calendarView = calendarView;
    this.datadata = datadata;
    this.emptyText = emptyText;
    this.lista = lista;
    this.listaIncassi = listaIncassi;
    this.totaleggvalore = totaleggvalore;
    this.totalemmvalore = totalemmvalore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncassiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters, and attaching is done afterwards by hand. Passing true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static IncassiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.incassi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncassiBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed check jump straight to the throw below while id still
    // holds the failing id. For example, if calendarView is missing, barraTotali has already been
    // found, id equals R.id.calendarView, and the message names that resource.
    missingId: {
      id = R.id.barra_totali;
      LinearLayout barraTotali = ViewBindings.findChildViewById(rootView, id);
      if (barraTotali == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.datadata;
      TextView datadata = ViewBindings.findChildViewById(rootView, id);
      if (datadata == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants.
      RecyclerView lista = ViewBindings.findChildViewById(rootView, R.id.lista);

      RecyclerView listaIncassi = ViewBindings.findChildViewById(rootView, R.id.listaIncassi);

      id = R.id.totaleggvalore;
      TextView totaleggvalore = ViewBindings.findChildViewById(rootView, id);
      if (totaleggvalore == null) {
        break missingId;
      }

      id = R.id.totalemmvalore;
      TextView totalemmvalore = ViewBindings.findChildViewById(rootView, id);
      if (totalemmvalore == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new IncassiBinding((ConstraintLayout) rootView, barraTotali, calendarView, datadata,
          emptyText, lista, listaIncassi, totaleggvalore, totalemmvalore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
