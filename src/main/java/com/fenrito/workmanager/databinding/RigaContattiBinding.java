/*
 * Holds direct references to the seven required child views of one inflated riga_contatti row,
 * whose root is a MaterialCardView. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks each child up by id and either returns a fully populated binding or throws.
 * Instances come from no other path, and the final fields stay tied to that one tree.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaContattiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout barra1;

  @NonNull
  public final LinearLayout barra2;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final TextView cellTab;

  @NonNull
  public final CheckBox checkTab;

  @NonNull
  public final TextView cognomeTab;

  @NonNull
  public final TextView nomeTab;

  private RigaContattiBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout barra1,
      @NonNull LinearLayout barra2, @NonNull LinearLayout barraRicerca, @NonNull TextView cellTab,
      @NonNull CheckBox checkTab, @NonNull TextView cognomeTab, @NonNull TextView nomeTab) {
    this.rootView = rootView;
    this.barra1 = barra1;
    this.barra2 = barra2;
    this.barraRicerca = barraRicerca;
    this.cellTab = cellTab;
    this.checkTab = checkTab;
    this.cognomeTab = cognomeTab;
    this.nomeTab = nomeTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaContattiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from any container, so its layout_* attributes
    // are dropped; rows placed in a known ViewGroup should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaContattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params of the parent's type;
    // attaching is done separately by addView, which keeps the row's own root as the value handed
    // to bind. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.riga_contatti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaContattiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barra1;
      LinearLayout barra1 = ViewBindings.findChildViewById(rootView, id);
      if (barra1 == null) {
        break missingId;
      }

      id = R.id.barra2;
      LinearLayout barra2 = ViewBindings.findChildViewById(rootView, id);
      if (barra2 == null) {
        break missingId;
      }

      id = R.id.barra_ricerca;
      LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca == null) {
        break missingId;
      }

      id = R.id.cellTab;
      TextView cellTab = ViewBindings.findChildViewById(rootView, id);
      if (cellTab == null) {
        break missingId;
      }

      id = R.id.checkTab;
      CheckBox checkTab = ViewBindings.findChildViewById(rootView, id);
      if (checkTab == null) {
        break missingId;
      }

      id = R.id.cognomeTab;
      TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
      if (cognomeTab == null) {
        break missingId;
      }

      id = R.id.nomeTab;
      TextView nomeTab = ViewBindings.findChildViewById(rootView, id);
      if (nomeTab == null) {
        break missingId;
      }

      return new RigaContattiBinding((MaterialCardView) rootView, barra1, barra2, barraRicerca,
          cellTab, checkTab, cognomeTab, nomeTab);
    }
    // Reached only through a break, with id still holding the failed lookup; only the first
    // missing view in field order is named, so with barra2 and nomeTab both absent the message
    // ends in com.fenrito.workmanager:id/barra2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
