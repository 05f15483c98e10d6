/*
 * Inflates or wraps the R.layout.home tree and holds typed references to its root ConstraintLayout
 * and six descendants: two MaterialCardView panels, an ImageView, a RecyclerView and two
 * TextViews. Both inflate paths hand the root to bind, which finds each id in order and either
 * builds the holder or throws naming the first missing id. The fields are final and set only
 * through the private constructor.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialCardView from the Material Components library, found by R.id.accountDisabled.
   */
  @NonNull
  public final MaterialCardView accountDisabled;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final MaterialCardView appVersion;

  /**
   * Its adapter and layout manager are not set here; whoever uses the binding must supply both.
   */
  @NonNull
  public final RecyclerView listSezioni;

  @NonNull
  public final TextView nuovoaggiornamento;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and six child views, all already checked for null by bind.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView accountDisabled, @NonNull ImageView alertImage,
      @NonNull MaterialCardView appVersion, @NonNull RecyclerView listSezioni,
      @NonNull TextView nuovoaggiornamento, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountDisabled = accountDisabled;
    this.alertImage = alertImage;
    this.appVersion = appVersion;
    this.listSezioni = listSezioni;
    this.nuovoaggiornamento = nuovoaggiornamento;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets LayoutInflater create suitable layout params for the root without
    // attaching it.
    View root = inflater.inflate(R.layout.home, parent, false);
    // Attaching here, not in inflate, keeps the view from being added twice; a null parent with
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountDisabled;
      MaterialCardView accountDisabled = ViewBindings.findChildViewById(rootView, id);
      if (accountDisabled == null) {
        break missingId;
      }

      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.appVersion;
      MaterialCardView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.listSezioni;
      RecyclerView listSezioni = ViewBindings.findChildViewById(rootView, id);
      if (listSezioni == null) {
        break missingId;
      }

      id = R.id.nuovoaggiornamento;
      TextView nuovoaggiornamento = ViewBindings.findChildViewById(rootView, id);
      if (nuovoaggiornamento == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all six were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new HomeBinding((ConstraintLayout) rootView, accountDisabled, alertImage, appVersion,
          listSezioni, nuovoaggiornamento, title);
    }
    // Builds the message from the resource name, for example the name of R.id.listSezioni when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
