/*
 * Inflates or wraps the R.layout.impostazioni tree and keeps typed references to nineteen
 * descendant views under a ConstraintLayout root. These are two MaterialDividers, eight
 * LinearLayouts, a Spinner, four TextViews and four SwitchMaterial toggles. Both inflate overloads
 * lead to bind, which resolves the ids one by one in field order. bind builds the holder only when
 * every view was found; otherwise it throws with the name of the first missing id. The binding
 * reads and writes no setting values; callers read the switches and the spinner through these
 * fields.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class ImpostazioniBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialDivider from the Material Components library; the two dividers are looked up before
   * any container.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  /**
   * First of eight LinearLayout fields, linear0 through linear7, each found by an id of the same
   * name.
   */
  @NonNull
  public final LinearLayout linear0;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayout linear7;

  /**
   * Spinner found by R.id.monete; its adapter and selection handling are not set here.
   */
  @NonNull
  public final Spinner monete;

  /**
   * One of four TextView fields whose names start with testo, each found by an id of the same
   * name.
   */
  @NonNull
  public final TextView testoconferma;

  @NonNull
  public final TextView testoimpronta;

  @NonNull
  public final TextView testonotifiche;

  @NonNull
  public final TextView testopallini;

  /**
   * One of four SwitchMaterial toggles whose names start with valore. Reading or listening to
   * their checked state is left to the caller.
   */
  @NonNull
  public final SwitchMaterial valoreconferma;

  @NonNull
  public final SwitchMaterial valoreimpronta;

  @NonNull
  public final SwitchMaterial valorenotifiche;

  @NonNull
  public final SwitchMaterial valorepallini;

  /**
   * Takes the root plus all nineteen child views in the same order bind finds them; reordering
   * parameters here requires reordering the call in bind too.
   */
  private ImpostazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull LinearLayout linear0, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3, @NonNull LinearLayout linear4, @NonNull LinearLayout linear5,
      @NonNull LinearLayout linear6, @NonNull LinearLayout linear7, @NonNull Spinner monete,
      @NonNull TextView testoconferma, @NonNull TextView testoimpronta,
      @NonNull TextView testonotifiche, @NonNull TextView testopallini,
      @NonNull SwitchMaterial valoreconferma, @NonNull SwitchMaterial valoreimpronta,
      @NonNull SwitchMaterial valorenotifiche, @NonNull SwitchMaterial valorepallini) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.linear0 = linear0;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.monete = monete;
    this.testoconferma = testoconferma;
    this.testoimpronta = testoimpronta;
    this.testonotifiche = testonotifiche;
    this.testopallini = testopallini;
    this.valoreconferma = valoreconferma;
    this.valoreimpronta = valoreimpronta;
    this.valorenotifiche = valorenotifiche;
    this.valorepallini = valorepallini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static ImpostazioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static ImpostazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be created; the view is not attached by this
    // call.
    View root = inflater.inflate(R.layout.impostazioni, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException; with false, the
    // caller adds the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpostazioniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is fixed: dividers, then linear0 to linear7, monete, the four TextViews, and finally
      // the four switches. For example, with linear3 and valorepallini both absent, the error
      // names linear3.
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.linear0;
      LinearLayout linear0 = ViewBindings.findChildViewById(rootView, id);
      if (linear0 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      // Thirteen views have been found by this point; a missing spinner reports R.id.monete.
      id = R.id.monete;
      Spinner monete = ViewBindings.findChildViewById(rootView, id);
      if (monete == null) {
        break missingId;
      }

      id = R.id.testoconferma;
      TextView testoconferma = ViewBindings.findChildViewById(rootView, id);
      if (testoconferma == null) {
        break missingId;
      }

      id = R.id.testoimpronta;
      TextView testoimpronta = ViewBindings.findChildViewById(rootView, id);
      if (testoimpronta == null) {
        break missingId;
      }

      id = R.id.testonotifiche;
      TextView testonotifiche = ViewBindings.findChildViewById(rootView, id);
      if (testonotifiche == null) {
        break missingId;
      }

      id = R.id.testopallini;
      TextView testopallini = ViewBindings.findChildViewById(rootView, id);
      if (testopallini == null) {
        break missingId;
      }

      // The four switch lookups come last, so an error naming one of them means every earlier view
      // was found.
      id = R.id.valoreconferma;
      SwitchMaterial valoreconferma = ViewBindings.findChildViewById(rootView, id);
      if (valoreconferma == null) {
        break missingId;
      }

      id = R.id.valoreimpronta;
      SwitchMaterial valoreimpronta = ViewBindings.findChildViewById(rootView, id);
      if (valoreimpronta == null) {
        break missingId;
      }

      id = R.id.valorenotifiche;
      SwitchMaterial valorenotifiche = ViewBindings.findChildViewById(rootView, id);
      if (valorenotifiche == null) {
        break missingId;
      }

      id = R.id.valorepallini;
      SwitchMaterial valorepallini = ViewBindings.findChildViewById(rootView, id);
      if (valorepallini == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ImpostazioniBinding((ConstraintLayout) rootView, divider1, divider2, linear0,
          linear1, linear2, linear3, linear4, linear5, linear6, linear7, monete, testoconferma,
          testoimpronta, testonotifiche, testopallini, valoreconferma, valoreimpronta,
          valorenotifiche, valorepallini);
    }
    // getResourceName turns the integer id into the full resource name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
