/*
 * Holds typed references to the root ConstraintLayout of R.layout.liste and 18 of its descendants,
 * among them a RecyclerView, a RadioGroup with three RadioButtons, an EditText, a CheckBox and two
 * Buttons. Callers create it through inflate, which loads the layout and hands the root to bind,
 * or call bind directly on a view tree they already have. bind checks every child in a fixed
 * sequence and throws on the first one absent, so a constructed instance has all 18 fields
 * non-null. The references are final and the tree is never searched again, so a view swapped into
 * the hierarchy later is not picked up.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class ListeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barraTitoli;

  @NonNull
  public final LinearLayout bottoni;

  /**
   * Typed as MaterialCardView, so the view found under this id in bind must be that class or a
   * subclass, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardViewRicerca;

  @NonNull
  public final CheckBox checkTabSelectAll;

  /**
   * donne, tutti and uomini are bound as separate fields next to radioGroup. bind only checks that
   * each id exists below the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton donne;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText eta;

  @NonNull
  public final ImageView filtra;

  /**
   * Required here: a layout without listClienti makes bind throw instead of storing null, unlike
   * the list fields of IncassiBinding.
   */
  @NonNull
  public final RecyclerView listClienti;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final LinearLayout separatore1;

  @NonNull
  public final TextView textSelectAll;

  @NonNull
  public final TextView titolo;

  @NonNull
  public final RadioButton tutti;

  @NonNull
  public final Button tuttiemail;

  @NonNull
  public final Button tuttimessaggio;

  @NonNull
  public final RadioButton uomini;

  /**
   * Called only from bind once all 18 lookups have succeeded, so no argument reaching it is null.
   */
  private ListeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barraTitoli,
      @NonNull LinearLayout bottoni, @NonNull MaterialCardView cardViewRicerca,
      @NonNull CheckBox checkTabSelectAll, @NonNull RadioButton donne, @NonNull TextView emptyText,
      @NonNull EditText eta, @NonNull ImageView filtra, @NonNull RecyclerView listClienti,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout selectAll,
      @NonNull LinearLayout separatore1, @NonNull TextView textSelectAll, @NonNull TextView titolo,
      @NonNull RadioButton tutti, @NonNull Button tuttiemail, @NonNull Button tuttimessaggio,
      @NonNull RadioButton uomini) {
    this.rootView = rootView;
    this.barraTitoli = barraTitoli;
    this.bottoni = bottoni;
    this.cardViewRicerca = cardViewRicerca;
    this.checkTabSelectAll = checkTabSelectAll;
    this.donne = donne;
    this.emptyText = emptyText;
    this.eta = eta;
    this.filtra = filtra;
    this.listClienti = listClienti;
    this.radioGroup = radioGroup;
    this.selectAll = selectAll;
    this.separatore1 = separatore1;
    this.textSelectAll = textSelectAll;
    this.titolo = titolo;
    this.tutti = tutti;
    this.tuttiemail = tuttiemail;
    this.tuttimessaggio = tuttimessaggio;
    this.uomini = uomini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here so the returned view is the layout's own root. If the
    // flag is true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.liste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id. For
    // example, if eta is absent, the seven views before it have been found, id equals R.id.eta,
    // and that name goes into the exception.
    missingId: {
      id = R.id.barra_titoli;
      LinearLayout barraTitoli = ViewBindings.findChildViewById(rootView, id);
      if (barraTitoli == null) {
        break missingId;
      }

      id = R.id.bottoni;
      LinearLayout bottoni = ViewBindings.findChildViewById(rootView, id);
      if (bottoni == null) {
        break missingId;
      }

      id = R.id.card_view_ricerca;
      MaterialCardView cardViewRicerca = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRicerca == null) {
        break missingId;
      }

      id = R.id.checkTabSelectAll;
      CheckBox checkTabSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkTabSelectAll == null) {
        break missingId;
      }

      id = R.id.donne;
      RadioButton donne = ViewBindings.findChildViewById(rootView, id);
      if (donne == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.eta;
      EditText eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.filtra;
      ImageView filtra = ViewBindings.findChildViewById(rootView, id);
      if (filtra == null) {
        break missingId;
      }

      id = R.id.listClienti;
      RecyclerView listClienti = ViewBindings.findChildViewById(rootView, id);
      if (listClienti == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selectAll;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.separatore1;
      LinearLayout separatore1 = ViewBindings.findChildViewById(rootView, id);
      if (separatore1 == null) {
        break missingId;
      }

      id = R.id.textSelectAll;
      TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAll == null) {
        break missingId;
      }

      id = R.id.titolo;
      TextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.tutti;
      RadioButton tutti = ViewBindings.findChildViewById(rootView, id);
      if (tutti == null) {
        break missingId;
      }

      id = R.id.tuttiemail;
      Button tuttiemail = ViewBindings.findChildViewById(rootView, id);
      if (tuttiemail == null) {
        break missingId;
      }

      id = R.id.tuttimessaggio;
      Button tuttimessaggio = ViewBindings.findChildViewById(rootView, id);
      if (tuttimessaggio == null) {
        break missingId;
      }

      id = R.id.uomini;
      RadioButton uomini = ViewBindings.findChildViewById(rootView, id);
      if (uomini == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ListeBinding((ConstraintLayout) rootView, barraTitoli, bottoni, cardViewRicerca,
          checkTabSelectAll, donne, emptyText, eta, filtra, listClienti, radioGroup, selectAll,
          separatore1, textSelectAll, titolo, tutti, tuttiemail, tuttimessaggio, uomini);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
