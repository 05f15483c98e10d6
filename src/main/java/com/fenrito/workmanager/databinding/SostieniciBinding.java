/*
 * Wraps the sostienici layout, a ConstraintLayout root with the button bottoneSostienici and the
 * text view sottotitolo beneath it. Either inflate method builds the view tree and calls bind.
 * bind finds the two views by id and throws a NullPointerException naming the first one missing.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Built only by bind, so both public fields are non-null and belong to the same root.
 */
public final class SostieniciBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottoneSostienici;

  @NonNull
  public final TextView sottotitolo;

  private SostieniciBinding(@NonNull ConstraintLayout rootView, @NonNull Button bottoneSostienici,
      @NonNull TextView sottotitolo) {
    this.rootView = rootView;
    this.bottoneSostienici = bottoneSostienici;
    this.sottotitolo = sottotitolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SostieniciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SostieniciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back rather than parent.
    // Attaching then happens by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sostienici, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SostieniciBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so the message after the block names the first missing view,
    // e.g. "com.fenrito.workmanager:id/sottotitolo".
    missingId: {
      id = R.id.bottoneSostienici;
      Button bottoneSostienici = ViewBindings.findChildViewById(rootView, id);
      if (bottoneSostienici == null) {
        break missingId;
      }

      id = R.id.sottotitolo;
      TextView sottotitolo = ViewBindings.findChildViewById(rootView, id);
      if (sottotitolo == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SostieniciBinding((ConstraintLayout) rootView, bottoneSostienici, sottotitolo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
