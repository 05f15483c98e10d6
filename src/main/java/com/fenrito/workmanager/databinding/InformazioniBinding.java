/*
 * Binds R.layout.informazioni to a fixed set of typed fields: the root ConstraintLayout plus 29
 * child views, none of them optional. inflate loads the layout and forwards its root to bind. bind
 * resolves every child by id in one pass and builds an instance only when all of them exist, so
 * each public field on a constructed object is non-null. The fields are final and set only by the
 * private constructor, so callers see the same views for the life of the binding. An id absent
 * from the tree becomes a NullPointerException naming that id instead of a partly filled object.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class InformazioniBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changelog;

  @NonNull
  public final TextView contattaci;

  /**
   * The six dettaglio image views are bound one by one, so each must exist under its own id, and
   * bind stops at the first one that is absent.
   */
  @NonNull
  public final ImageView dettaglio;

  @NonNull
  public final ImageView dettaglio2;

  @NonNull
  public final ImageView dettaglio3;

  @NonNull
  public final ImageView dettaglio4;

  @NonNull
  public final ImageView dettaglio5;

  @NonNull
  public final ImageView dettaglio6;

  /**
   * The seven line_ containers are found by id among the root's descendants. Because
   * findChildViewById skips the root itself, the root can never be matched in place of one of
   * them.
   */
  @NonNull
  public final ConstraintLayout lineChangelog;

  @NonNull
  public final ConstraintLayout lineContact;

  @NonNull
  public final ConstraintLayout lineDevelop;

  @NonNull
  public final ConstraintLayout lineOtherApp;

  @NonNull
  public final ConstraintLayout linePrivacy;

  @NonNull
  public final ConstraintLayout lineRating;

  @NonNull
  public final ConstraintLayout lineTerms;

  @NonNull
  public final TextView otherApp;

  @NonNull
  public final TextView privacy;

  /**
   * separator0 to separator6 are typed as plain View, so any view class with the right id matches;
   * only their presence is checked.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final TextView sviluppato;

  @NonNull
  public final TextView sviluppatovalore;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView versione;

  @NonNull
  public final TextView vota;

  /**
   * Only bind calls this constructor, after every argument has passed a null check, which is what
   * makes the NonNull marks on the fields hold.
   */
  private InformazioniBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changelog,
      @NonNull TextView contattaci, @NonNull ImageView dettaglio, @NonNull ImageView dettaglio2,
      @NonNull ImageView dettaglio3, @NonNull ImageView dettaglio4, @NonNull ImageView dettaglio5,
      @NonNull ImageView dettaglio6, @NonNull ConstraintLayout lineChangelog,
      @NonNull ConstraintLayout lineContact, @NonNull ConstraintLayout lineDevelop,
      @NonNull ConstraintLayout lineOtherApp, @NonNull ConstraintLayout linePrivacy,
      @NonNull ConstraintLayout lineRating, @NonNull ConstraintLayout lineTerms,
      @NonNull TextView otherApp, @NonNull TextView privacy, @NonNull View separator0,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5, @NonNull View separator6,
      @NonNull TextView sviluppato, @NonNull TextView sviluppatovalore, @NonNull TextView terms,
      @NonNull TextView versione, @NonNull TextView vota) {
    this.rootView = rootView;
    this.changelog = changelog;
    this.contattaci = contattaci;
    this.dettaglio = dettaglio;
    this.dettaglio2 = dettaglio2;
    this.dettaglio3 = dettaglio3;
    this.dettaglio4 = dettaglio4;
    this.dettaglio5 = dettaglio5;
    this.dettaglio6 = dettaglio6;
    this.lineChangelog = lineChangelog;
    this.lineContact = lineContact;
    this.lineDevelop = lineDevelop;
    this.lineOtherApp = lineOtherApp;
    this.linePrivacy = linePrivacy;
    this.lineRating = lineRating;
    this.lineTerms = lineTerms;
    this.otherApp = otherApp;
    this.privacy = privacy;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.sviluppato = sviluppato;
    this.sviluppatovalore = sviluppatovalore;
    this.terms = terms;
    this.versione = versione;
    this.vota = vota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root pointing at the layout's own root view. With
    // true, inflate would return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.informazioni, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformazioniBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run in the same order as the constructor parameters, and the first failure
    // breaks out. A layout with several missing ids therefore only ever reports the earliest of
    // them in this sequence.
    missingId: {
      // id is overwritten before every lookup so that, after a break, it identifies the view that
      // was not found.
      id = R.id.changelog;
      TextView changelog = ViewBindings.findChildViewById(rootView, id);
      if (changelog == null) {
        break missingId;
      }

      id = R.id.contattaci;
      TextView contattaci = ViewBindings.findChildViewById(rootView, id);
      if (contattaci == null) {
        break missingId;
      }

      id = R.id.dettaglio;
      ImageView dettaglio = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio == null) {
        break missingId;
      }

      id = R.id.dettaglio2;
      ImageView dettaglio2 = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio2 == null) {
        break missingId;
      }

      id = R.id.dettaglio3;
      ImageView dettaglio3 = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio3 == null) {
        break missingId;
      }

      id = R.id.dettaglio4;
      ImageView dettaglio4 = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio4 == null) {
        break missingId;
      }

      id = R.id.dettaglio5;
      ImageView dettaglio5 = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio5 == null) {
        break missingId;
      }

      id = R.id.dettaglio6;
      ImageView dettaglio6 = ViewBindings.findChildViewById(rootView, id);
      if (dettaglio6 == null) {
        break missingId;
      }

      id = R.id.line_changelog;
      ConstraintLayout lineChangelog = ViewBindings.findChildViewById(rootView, id);
      if (lineChangelog == null) {
        break missingId;
      }

      id = R.id.line_contact;
      ConstraintLayout lineContact = ViewBindings.findChildViewById(rootView, id);
      if (lineContact == null) {
        break missingId;
      }

      id = R.id.line_develop;
      ConstraintLayout lineDevelop = ViewBindings.findChildViewById(rootView, id);
      if (lineDevelop == null) {
        break missingId;
      }

      id = R.id.line_other_app;
      ConstraintLayout lineOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (lineOtherApp == null) {
        break missingId;
      }

      id = R.id.line_privacy;
      ConstraintLayout linePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linePrivacy == null) {
        break missingId;
      }

      id = R.id.line_rating;
      ConstraintLayout lineRating = ViewBindings.findChildViewById(rootView, id);
      if (lineRating == null) {
        break missingId;
      }

      id = R.id.line_terms;
      ConstraintLayout lineTerms = ViewBindings.findChildViewById(rootView, id);
      if (lineTerms == null) {
        break missingId;
      }

      id = R.id.other_app;
      TextView otherApp = ViewBindings.findChildViewById(rootView, id);
      if (otherApp == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.sviluppato;
      TextView sviluppato = ViewBindings.findChildViewById(rootView, id);
      if (sviluppato == null) {
        break missingId;
      }

      id = R.id.sviluppatovalore;
      TextView sviluppatovalore = ViewBindings.findChildViewById(rootView, id);
      if (sviluppatovalore == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.versione;
      TextView versione = ViewBindings.findChildViewById(rootView, id);
      if (versione == null) {
        break missingId;
      }

      id = R.id.vota;
      TextView vota = ViewBindings.findChildViewById(rootView, id);
      if (vota == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new InformazioniBinding((ConstraintLayout) rootView, changelog, contattaci, dettaglio,
          dettaglio2, dettaglio3, dettaglio4, dettaglio5, dettaglio6, lineChangelog, lineContact,
          lineDevelop, lineOtherApp, linePrivacy, lineRating, lineTerms, otherApp, privacy,
          separator0, separator1, separator2, separator3, separator4, separator5, separator6,
          sviluppato, sviluppatovalore, terms, versione, vota);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing vota view leaves id at R.id.vota, so the exception message ends with id/vota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
