/*
 * Holds the six required children of one inflated riga_incasso card: a LinearLayout, a
 * ConstraintLayout and four TextViews. Inflation always finishes in bind, which searches below the
 * card for each id in field order. It throws NullPointerException with the first missing id's
 * name, so a returned binding never carries a null reference.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaIncassoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout barraIncasso;

  @NonNull
  public final TextView clienteTab;

  @NonNull
  public final TextView incassoTab;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleServizio;

  @NonNull
  public final TextView trattamentoTab;

  private RigaIncassoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout barraIncasso, @NonNull TextView clienteTab,
      @NonNull TextView incassoTab, @NonNull ConstraintLayout title,
      @NonNull TextView titleServizio, @NonNull TextView trattamentoTab) {
    this.rootView = rootView;
    this.barraIncasso = barraIncasso;
    this.clienteTab = clienteTab;
    this.incassoTab = incassoTab;
    this.title = title;
    this.titleServizio = titleServizio;
    this.trattamentoTab = trattamentoTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Always the card the binding was built from; the type is MaterialCardView rather than View,
    // so card methods need no cast.
    return rootView;
  }

  @NonNull
  public static RigaIncassoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attaching off, leaving the card without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaIncassoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card itself; addView below attaches it on
    // request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.riga_incasso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaIncassoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barra_incasso;
      LinearLayout barraIncasso = ViewBindings.findChildViewById(rootView, id);
      if (barraIncasso == null) {
        break missingId;
      }

      id = R.id.clienteTab;
      TextView clienteTab = ViewBindings.findChildViewById(rootView, id);
      if (clienteTab == null) {
        break missingId;
      }

      id = R.id.incassoTab;
      TextView incassoTab = ViewBindings.findChildViewById(rootView, id);
      if (incassoTab == null) {
        break missingId;
      }

      // A view with id title that is not a ConstraintLayout would throw ClassCastException on this
      // assignment rather than break out of the block.
      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_servizio;
      TextView titleServizio = ViewBindings.findChildViewById(rootView, id);
      if (titleServizio == null) {
        break missingId;
      }

      id = R.id.trattamentoTab;
      TextView trattamentoTab = ViewBindings.findChildViewById(rootView, id);
      if (trattamentoTab == null) {
        break missingId;
      }

      return new RigaIncassoBinding((MaterialCardView) rootView, barraIncasso, clienteTab,
          incassoTab, title, titleServizio, trattamentoTab);
    }
    // id identifies the lookup that failed; with title_servizio and trattamentoTab both missing,
    // only title_servizio is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
