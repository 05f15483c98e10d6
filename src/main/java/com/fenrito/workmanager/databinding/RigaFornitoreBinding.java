/*
 * Wraps one inflated riga_fornitore card and its three required TextViews, cellTab, emailTab and
 * nomeTab. Both inflate overloads end in bind, which returns a binding only if all three are found
 * under the root and otherwise throws NullPointerException naming the first id that failed.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaFornitoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cellTab;

  @NonNull
  public final TextView emailTab;

  @NonNull
  public final TextView nomeTab;

  private RigaFornitoreBinding(@NonNull MaterialCardView rootView, @NonNull TextView cellTab,
      @NonNull TextView emailTab, @NonNull TextView nomeTab) {
    this.rootView = rootView;
    this.cellTab = cellTab;
    this.emailTab = emailTab;
    this.nomeTab = nomeTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returned as MaterialCardView rather than View, and the same object on every call.
    return rootView;
  }

  @NonNull
  public static RigaFornitoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaFornitoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call so the returned view is the card, not the parent; a
    // true attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.riga_fornitore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaFornitoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run cellTab, emailTab, nomeTab; the first null breaks out with id set to that view's
    // id, so later views are not checked.
    missingId: {
      id = R.id.cellTab;
      TextView cellTab = ViewBindings.findChildViewById(rootView, id);
      if (cellTab == null) {
        break missingId;
      }

      id = R.id.emailTab;
      TextView emailTab = ViewBindings.findChildViewById(rootView, id);
      if (emailTab == null) {
        break missingId;
      }

      id = R.id.nomeTab;
      TextView nomeTab = ViewBindings.findChildViewById(rootView, id);
      if (nomeTab == null) {
        break missingId;
      }

      return new RigaFornitoreBinding((MaterialCardView) rootView, cellTab, emailTab, nomeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
