/*
 * Binds one inflated riga_dipendente row, rooted in a MaterialCardView, to its ten required
 * children: five TextViews, three LinearLayouts and two ImageViews. Callers inflate through either
 * overload, which defers to bind. bind searches for the children in a fixed order and throws on
 * the first absent one, so a returned binding never has a null field. The binding owns no state
 * beyond these references and adds no behavior of its own.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaDipendenteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assunzione;

  @NonNull
  public final TextView assunzioneTab;

  @NonNull
  public final LinearLayout barraRicerca;

  @NonNull
  public final LinearLayout barraRicerca2;

  @NonNull
  public final LinearLayout barraRicerca3;

  @NonNull
  public final TextView cognomeTab;

  @NonNull
  public final ImageView eliminaFoto;

  @NonNull
  public final TextView etaTab;

  @NonNull
  public final ImageView imgDipendente;

  @NonNull
  public final TextView nomeTab;

  /**
   * Private so that only bind, after every lookup has succeeded, can produce an instance; the
   * constructor itself performs no checks.
   */
  private RigaDipendenteBinding(@NonNull MaterialCardView rootView, @NonNull TextView assunzione,
      @NonNull TextView assunzioneTab, @NonNull LinearLayout barraRicerca,
      @NonNull LinearLayout barraRicerca2, @NonNull LinearLayout barraRicerca3,
      @NonNull TextView cognomeTab, @NonNull ImageView eliminaFoto, @NonNull TextView etaTab,
      @NonNull ImageView imgDipendente, @NonNull TextView nomeTab) {
    this.rootView = rootView;
    this.assunzione = assunzione;
    this.assunzioneTab = assunzioneTab;
    this.barraRicerca = barraRicerca;
    this.barraRicerca2 = barraRicerca2;
    this.barraRicerca3 = barraRicerca3;
    this.cognomeTab = cognomeTab;
    this.eliminaFoto = eliminaFoto;
    this.etaTab = etaTab;
    this.imgDipendente = imgDipendente;
    this.nomeTab = nomeTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Narrows ViewBinding's View return type to MaterialCardView, so callers can reach
    // card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static RigaDipendenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the returned
    // root has no parent and no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaDipendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the row's own root, even when a parent is
    // supplied; addView then attaches it only on request, and a null parent with attachToParent
    // true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.riga_dipendente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaDipendenteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.assunzione;
      TextView assunzione = ViewBindings.findChildViewById(rootView, id);
      if (assunzione == null) {
        break missingId;
      }

      id = R.id.assunzioneTab;
      TextView assunzioneTab = ViewBindings.findChildViewById(rootView, id);
      if (assunzioneTab == null) {
        break missingId;
      }

      id = R.id.barra_ricerca;
      LinearLayout barraRicerca = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca == null) {
        break missingId;
      }

      id = R.id.barra_ricerca2;
      LinearLayout barraRicerca2 = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca2 == null) {
        break missingId;
      }

      id = R.id.barra_ricerca3;
      LinearLayout barraRicerca3 = ViewBindings.findChildViewById(rootView, id);
      if (barraRicerca3 == null) {
        break missingId;
      }

      id = R.id.cognomeTab;
      TextView cognomeTab = ViewBindings.findChildViewById(rootView, id);
      if (cognomeTab == null) {
        break missingId;
      }

      id = R.id.elimina_foto;
      ImageView eliminaFoto = ViewBindings.findChildViewById(rootView, id);
      if (eliminaFoto == null) {
        break missingId;
      }

      id = R.id.etaTab;
      TextView etaTab = ViewBindings.findChildViewById(rootView, id);
      if (etaTab == null) {
        break missingId;
      }

      id = R.id.img_dipendente;
      ImageView imgDipendente = ViewBindings.findChildViewById(rootView, id);
      if (imgDipendente == null) {
        break missingId;
      }

      id = R.id.nomeTab;
      TextView nomeTab = ViewBindings.findChildViewById(rootView, id);
      if (nomeTab == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a layout whose root is not a
      // MaterialCardView fails with ClassCastException rather than the missing-view error.
      return new RigaDipendenteBinding((MaterialCardView) rootView, assunzione, assunzioneTab,
          barraRicerca, barraRicerca2, barraRicerca3, cognomeTab, eliminaFoto, etaTab,
          imgDipendente, nomeTab);
    }
    // id names the lookup that broke out of the block; getResourceName turns it into
    // package:type/entry form, for example com.fenrito.workmanager:id/elimina_foto when only that
    // ImageView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
