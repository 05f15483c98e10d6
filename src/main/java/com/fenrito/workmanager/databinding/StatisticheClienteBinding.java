/*
 * Builds a typed holder for the R.layout.statistiche_cliente tree. The inflate overloads inflate
 * that layout and pass its root to bind, which finds titolo and ten more TextViews by id and hands
 * them to the private constructor. Any id that cannot be found stops bind with an exception naming
 * it, so no partly filled instance is ever returned.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Holds the 11 child views of R.layout.statistiche_cliente. Instances come only from bind(), so every field
 * is non-null.
 */
public final class StatisticheClienteBinding implements ViewBinding {
  /**
   * getRoot() returns this field; it is the same object bind() received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final TextView valorebuonitotalivenduti;

  @NonNull
  public final TextView valorebuonopiuvenduto;

  @NonNull
  public final TextView valoreincassitotali;

  @NonNull
  public final TextView valorelavoritotali;

  @NonNull
  public final TextView valoreprodottitotalivenduti;

  @NonNull
  public final TextView valoreprodottopiuvenduto;

  @NonNull
  public final TextView valorepromozionepiuvenduto;

  @NonNull
  public final TextView valorepromozionitotalieffettuati;

  @NonNull
  public final TextView valoretrattamentitotalieffettuati;

  @NonNull
  public final TextView valoretrattamentopiuvenduto;

  /**
   * Only bind() calls this constructor. The eleven TextView parameters share one type, so the call
   * in bind() must keep this exact order: a swapped pair would still compile.
   */
  private StatisticheClienteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titolo,
      @NonNull TextView valorebuonitotalivenduti, @NonNull TextView valorebuonopiuvenduto,
      @NonNull TextView valoreincassitotali, @NonNull TextView valorelavoritotali,
      @NonNull TextView valoreprodottitotalivenduti, @NonNull TextView valoreprodottopiuvenduto,
      @NonNull TextView valorepromozionepiuvenduto,
      @NonNull TextView valorepromozionitotalieffettuati,
      @NonNull TextView valoretrattamentitotalieffettuati,
      @NonNull TextView valoretrattamentopiuvenduto) {
    this.rootView = rootView;
    this.titolo = titolo;
    this.valorebuonitotalivenduti = valorebuonitotalivenduti;
    this.valorebuonopiuvenduto = valorebuonopiuvenduto;
    this.valoreincassitotali = valoreincassitotali;
    this.valorelavoritotali = valorelavoritotali;
    this.valoreprodottitotalivenduti = valoreprodottitotalivenduti;
    this.valoreprodottopiuvenduto = valoreprodottopiuvenduto;
    this.valorepromozionepiuvenduto = valorepromozionepiuvenduto;
    this.valorepromozionitotalieffettuati = valorepromozionitotalieffettuati;
    this.valoretrattamentitotalieffettuati = valoretrattamentitotalieffettuati;
    this.valoretrattamentopiuvenduto = valoretrattamentopiuvenduto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticheClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticheClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches by itself, so the returned View is the layout root.
    // parent only supplies the type of the root's LayoutParams.
    View root = inflater.inflate(R.layout.statistiche_cliente, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticheClienteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // A break from any step jumps to the code after this block, skipping the return.
    missingId: {
      // titolo is checked first, so if titolo and any value view are both missing, the exception
      // names titolo.
      id = R.id.titolo;
      // A view with this id but another class fails with ClassCastException at this assignment,
      // because of the generic cast, before the null check runs.
      TextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.valorebuonitotalivenduti;
      TextView valorebuonitotalivenduti = ViewBindings.findChildViewById(rootView, id);
      if (valorebuonitotalivenduti == null) {
        break missingId;
      }

      id = R.id.valorebuonopiuvenduto;
      TextView valorebuonopiuvenduto = ViewBindings.findChildViewById(rootView, id);
      if (valorebuonopiuvenduto == null) {
        break missingId;
      }

      id = R.id.valoreincassitotali;
      TextView valoreincassitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoreincassitotali == null) {
        break missingId;
      }

      id = R.id.valorelavoritotali;
      TextView valorelavoritotali = ViewBindings.findChildViewById(rootView, id);
      if (valorelavoritotali == null) {
        break missingId;
      }

      id = R.id.valoreprodottitotalivenduti;
      TextView valoreprodottitotalivenduti = ViewBindings.findChildViewById(rootView, id);
      if (valoreprodottitotalivenduti == null) {
        break missingId;
      }

      id = R.id.valoreprodottopiuvenduto;
      TextView valoreprodottopiuvenduto = ViewBindings.findChildViewById(rootView, id);
      if (valoreprodottopiuvenduto == null) {
        break missingId;
      }

      id = R.id.valorepromozionepiuvenduto;
      TextView valorepromozionepiuvenduto = ViewBindings.findChildViewById(rootView, id);
      if (valorepromozionepiuvenduto == null) {
        break missingId;
      }

      id = R.id.valorepromozionitotalieffettuati;
      TextView valorepromozionitotalieffettuati = ViewBindings.findChildViewById(rootView, id);
      if (valorepromozionitotalieffettuati == null) {
        break missingId;
      }

      id = R.id.valoretrattamentitotalieffettuati;
      TextView valoretrattamentitotalieffettuati = ViewBindings.findChildViewById(rootView, id);
      if (valoretrattamentitotalieffettuati == null) {
        break missingId;
      }

      // This is the last check; past it, all eleven references are non-null.
      id = R.id.valoretrattamentopiuvenduto;
      TextView valoretrattamentopiuvenduto = ViewBindings.findChildViewById(rootView, id);
      if (valoretrattamentopiuvenduto == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StatisticheClienteBinding((ConstraintLayout) rootView, titolo,
          valorebuonitotalivenduti, valorebuonopiuvenduto, valoreincassitotali, valorelavoritotali,
          valoreprodottitotalivenduti, valoreprodottopiuvenduto, valorepromozionepiuvenduto,
          valorepromozionitotalieffettuati, valoretrattamentitotalieffettuati,
          valoretrattamentopiuvenduto);
    }
    // This line is reached only via break, with id still holding the failed lookup's value.
    // getResourceName turns it into readable text, such as a name ending in id/titolo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
