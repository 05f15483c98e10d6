/*
 * Exposes the views of the popup layout, a LinearLayout root holding an ImageView esci and a
 * TextView legenda, through a binding object. inflate builds the view tree and passes its root to
 * bind. bind looks up esci first and then legenda, and fails with a NullPointerException that
 * names the first ID it cannot find.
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

import com.fenrito.workmanager.R;

public final class PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView esci;

  @NonNull
  public final TextView legenda;

  private PopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView esci,
      @NonNull TextView legenda) {
    this.rootView = rootView;
    this.esci = esci;
    this.legenda = legenda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters,
    // so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.esci;
      ImageView esci = ViewBindings.findChildViewById(rootView, id);
      if (esci == null) {
        break missingId;
      }

      id = R.id.legenda;
      TextView legenda = ViewBindings.findChildViewById(rootView, id);
      if (legenda == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing a child view or
      // another layout's root throws ClassCastException once both lookups succeed.
      return new PopupBinding((LinearLayout) rootView, esci, legenda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
