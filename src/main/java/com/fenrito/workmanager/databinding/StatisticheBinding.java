/*
 * Gives typed access to the R.layout.statistiche view tree. Either inflate overload inflates the
 * layout and hands its root to bind, which looks up each required TextView by id in a fixed order
 * and passes all of them to the private constructor. The root must be a ConstraintLayout. When an
 * id cannot be found, bind throws instead of returning, so a caller gets either a complete binding
 * or an exception.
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
 * Holds the 26 child views of R.layout.statistiche. Instances come only from bind(), so every field
 * is non-null.
 */
public final class StatisticheBinding implements ViewBinding {
  /**
   * This is the View that bind() received, cast to ConstraintLayout; getRoot() exposes it because
   * the field itself is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here on follow the same order as the lookups in bind(). Each is final and is
   * set once in the constructor.
   */
  @NonNull
  public final TextView valoreappuntamentitotali;

  @NonNull
  public final TextView valorebuonitotali;

  @NonNull
  public final TextView valorebuonitotalivenduti;

  @NonNull
  public final TextView valorebuonopiuvenduto;

  @NonNull
  public final TextView valoredipendentitotali;

  @NonNull
  public final TextView valorefatturetotali;

  @NonNull
  public final TextView valorefidelitytotali;

  @NonNull
  public final TextView valorefornitoritotali;

  @NonNull
  public final TextView valoreincassitotali;

  @NonNull
  public final TextView valorelavoritotali;

  @NonNull
  public final TextView valoremigliorcliente;

  @NonNull
  public final TextView valoreprodottitotali;

  @NonNull
  public final TextView valoreprodottitotalivenduti;

  @NonNull
  public final TextView valoreprodottopiuvenduto;

  @NonNull
  public final TextView valorepromozionepiuvenduto;

  @NonNull
  public final TextView valorepromozionitotali;

  @NonNull
  public final TextView valorepromozionitotalieffettuati;

  @NonNull
  public final TextView valoresctotali;

  @NonNull
  public final TextView valoresmtotali;

  @NonNull
  public final TextView valorespesetotali;

  @NonNull
  public final TextView valoretotalefatture;

  @NonNull
  public final TextView valoretotalespese;

  @NonNull
  public final TextView valoretrattamentitotali;

  @NonNull
  public final TextView valoretrattamentitotalieffettuati;

  @NonNull
  public final TextView valoretrattamentopiuvenduto;

  @NonNull
  public final TextView valoreutentitotali;

  /**
   * The constructor is private, so bind() is the only way to build an instance. It does no checks
   * of its own and relies on bind() having already rejected every null lookup.
   */
  private StatisticheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView valoreappuntamentitotali, @NonNull TextView valorebuonitotali,
      @NonNull TextView valorebuonitotalivenduti, @NonNull TextView valorebuonopiuvenduto,
      @NonNull TextView valoredipendentitotali, @NonNull TextView valorefatturetotali,
      @NonNull TextView valorefidelitytotali, @NonNull TextView valorefornitoritotali,
      @NonNull TextView valoreincassitotali, @NonNull TextView valorelavoritotali,
      @NonNull TextView valoremigliorcliente, @NonNull TextView valoreprodottitotali,
      @NonNull TextView valoreprodottitotalivenduti, @NonNull TextView valoreprodottopiuvenduto,
      @NonNull TextView valorepromozionepiuvenduto, @NonNull TextView valorepromozionitotali,
      @NonNull TextView valorepromozionitotalieffettuati, @NonNull TextView valoresctotali,
      @NonNull TextView valoresmtotali, @NonNull TextView valorespesetotali,
      @NonNull TextView valoretotalefatture, @NonNull TextView valoretotalespese,
      @NonNull TextView valoretrattamentitotali,
      @NonNull TextView valoretrattamentitotalieffettuati,
      @NonNull TextView valoretrattamentopiuvenduto, @NonNull TextView valoreutentitotali) {
    // These are plain assignments. The argument order in the call at the end of bind() must match
    // this parameter list: all 26 parameters share one type, so a swapped pair would still compile
    // but would wire the wrong view to a field.
    this.rootView = rootView;
    this.valoreappuntamentitotali = valoreappuntamentitotali;
    this.valorebuonitotali = valorebuonitotali;
    this.valorebuonitotalivenduti = valorebuonitotalivenduti;
    this.valorebuonopiuvenduto = valorebuonopiuvenduto;
    this.valoredipendentitotali = valoredipendentitotali;
    this.valorefatturetotali = valorefatturetotali;
    this.valorefidelitytotali = valorefidelitytotali;
    this.valorefornitoritotali = valorefornitoritotali;
    this.valoreincassitotali = valoreincassitotali;
    this.valorelavoritotali = valorelavoritotali;
    this.valoremigliorcliente = valoremigliorcliente;
    this.valoreprodottitotali = valoreprodottitotali;
    this.valoreprodottitotalivenduti = valoreprodottitotalivenduti;
    this.valoreprodottopiuvenduto = valoreprodottopiuvenduto;
    this.valorepromozionepiuvenduto = valorepromozionepiuvenduto;
    this.valorepromozionitotali = valorepromozionitotali;
    this.valorepromozionitotalieffettuati = valorepromozionitotalieffettuati;
    this.valoresctotali = valoresctotali;
    this.valoresmtotali = valoresmtotali;
    this.valorespesetotali = valorespesetotali;
    this.valoretotalefatture = valoretotalefatture;
    this.valoretotalespese = valoretotalespese;
    this.valoretrattamentitotali = valoretrattamentitotali;
    this.valoretrattamentitotalieffettuati = valoretrattamentitotalieffettuati;
    this.valoretrattamentopiuvenduto = valoretrattamentopiuvenduto;
    this.valoreutentitotali = valoreutentitotali;
  }

  /**
   * Java's covariant overriding allows this narrower ConstraintLayout return type for
   * ViewBinding.getRoot(), so callers get the concrete layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for callers with no container. It inflates with a null parent and no
   * attaching, so the root has no LayoutParams from a container until the caller adds it
   * somewhere.
   */
  @NonNull
  public static StatisticheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent. Passing parent still lets the root's layout_* attributes become
    // LayoutParams of that parent's type.
    View root = inflater.inflate(R.layout.statistiche, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * This works on any already inflated tree, not only the one from inflate(), as long as its root
   * is a ConstraintLayout that contains all 26 ids.
   */
  @NonNull
  public static StatisticheBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Each break leaves this labeled block at once, skipping the remaining lookups and the return,
    // and execution continues at the statements after the block.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing matches. Its generic result is cast to
      // TextView on assignment, so a view with this id but another class throws ClassCastException
      // before the null check is reached.
      id = R.id.valoreappuntamentitotali;
      TextView valoreappuntamentitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoreappuntamentitotali == null) {
        break missingId;
      }

      // With several ids missing, only the first in lookup order is reported. For example, if
      // valorebuonitotali and valoreutentitotali are both absent, the block exits here and the
      // message names valorebuonitotali.
      id = R.id.valorebuonitotali;
      TextView valorebuonitotali = ViewBindings.findChildViewById(rootView, id);
      if (valorebuonitotali == null) {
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

      id = R.id.valoredipendentitotali;
      TextView valoredipendentitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoredipendentitotali == null) {
        break missingId;
      }

      id = R.id.valorefatturetotali;
      TextView valorefatturetotali = ViewBindings.findChildViewById(rootView, id);
      if (valorefatturetotali == null) {
        break missingId;
      }

      id = R.id.valorefidelitytotali;
      TextView valorefidelitytotali = ViewBindings.findChildViewById(rootView, id);
      if (valorefidelitytotali == null) {
        break missingId;
      }

      id = R.id.valorefornitoritotali;
      TextView valorefornitoritotali = ViewBindings.findChildViewById(rootView, id);
      if (valorefornitoritotali == null) {
        break missingId;
      }

      id = R.id.valoreincassitotali;
      TextView valoreincassitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoreincassitotali == null) {
        break missingId;
      }

      // Every step sets id before the lookup. That order is what lets the throw after the block
      // name the view that failed, so a new step must keep it.
      id = R.id.valorelavoritotali;
      TextView valorelavoritotali = ViewBindings.findChildViewById(rootView, id);
      if (valorelavoritotali == null) {
        break missingId;
      }

      id = R.id.valoremigliorcliente;
      TextView valoremigliorcliente = ViewBindings.findChildViewById(rootView, id);
      if (valoremigliorcliente == null) {
        break missingId;
      }

      id = R.id.valoreprodottitotali;
      TextView valoreprodottitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoreprodottitotali == null) {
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

      id = R.id.valorepromozionitotali;
      TextView valorepromozionitotali = ViewBindings.findChildViewById(rootView, id);
      if (valorepromozionitotali == null) {
        break missingId;
      }

      id = R.id.valorepromozionitotalieffettuati;
      TextView valorepromozionitotalieffettuati = ViewBindings.findChildViewById(rootView, id);
      if (valorepromozionitotalieffettuati == null) {
        break missingId;
      }

      id = R.id.valoresctotali;
      TextView valoresctotali = ViewBindings.findChildViewById(rootView, id);
      if (valoresctotali == null) {
        break missingId;
      }

      id = R.id.valoresmtotali;
      TextView valoresmtotali = ViewBindings.findChildViewById(rootView, id);
      if (valoresmtotali == null) {
        break missingId;
      }

      id = R.id.valorespesetotali;
      TextView valorespesetotali = ViewBindings.findChildViewById(rootView, id);
      if (valorespesetotali == null) {
        break missingId;
      }

      id = R.id.valoretotalefatture;
      TextView valoretotalefatture = ViewBindings.findChildViewById(rootView, id);
      if (valoretotalefatture == null) {
        break missingId;
      }

      id = R.id.valoretotalespese;
      TextView valoretotalespese = ViewBindings.findChildViewById(rootView, id);
      if (valoretotalespese == null) {
        break missingId;
      }

      id = R.id.valoretrattamentitotali;
      TextView valoretrattamentitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoretrattamentitotali == null) {
        break missingId;
      }

      id = R.id.valoretrattamentitotalieffettuati;
      TextView valoretrattamentitotalieffettuati = ViewBindings.findChildViewById(rootView, id);
      if (valoretrattamentitotalieffettuati == null) {
        break missingId;
      }

      id = R.id.valoretrattamentopiuvenduto;
      TextView valoretrattamentopiuvenduto = ViewBindings.findChildViewById(rootView, id);
      if (valoretrattamentopiuvenduto == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 26 views were found.
      id = R.id.valoreutentitotali;
      TextView valoreutentitotali = ViewBindings.findChildViewById(rootView, id);
      if (valoreutentitotali == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new StatisticheBinding((ConstraintLayout) rootView, valoreappuntamentitotali,
          valorebuonitotali, valorebuonitotalivenduti, valorebuonopiuvenduto,
          valoredipendentitotali, valorefatturetotali, valorefidelitytotali, valorefornitoritotali,
          valoreincassitotali, valorelavoritotali, valoremigliorcliente, valoreprodottitotali,
          valoreprodottitotalivenduti, valoreprodottopiuvenduto, valorepromozionepiuvenduto,
          valorepromozionitotali, valorepromozionitotalieffettuati, valoresctotali, valoresmtotali,
          valorespesetotali, valoretotalefatture, valoretotalespese, valoretrattamentitotali,
          valoretrattamentitotalieffettuati, valoretrattamentopiuvenduto, valoreutentitotali);
    }
    // This line is reached only through a break. The String can share the label's name because
    // Java keeps labels and local variables in separate namespaces. getResourceName returns the
    // full name in the form package:id/entry, for example one ending in id/valorebuonitotali.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException carrying that
    // resource name, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
