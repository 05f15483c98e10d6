/*
 * Gives typed, final access to the card root and the four children of the riga_rubrica layout.
 * inflate hands the new tree to bind, which resolves cellTab, emailTab, img_cliente and
 * nomeCognomeTab in that order and throws at the first one absent, so a returned binding never has
 * a null field.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class RigaRubricaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cellTab;

  @NonNull
  public final TextView emailTab;

  @NonNull
  public final ImageView imgCliente;

  @NonNull
  public final TextView nomeCognomeTab;

  private RigaRubricaBinding(@NonNull MaterialCardView rootView, @NonNull TextView cellTab,
      @NonNull TextView emailTab, @NonNull ImageView imgCliente,
      @NonNull TextView nomeCognomeTab) {
    this.rootView = rootView;
    this.cellTab = cellTab;
    this.emailTab = emailTab;
    this.imgCliente = imgCliente;
    this.nomeCognomeTab = nomeCognomeTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaRubricaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaRubricaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.riga_rubrica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaRubricaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches descendants of rootView only and stops at the first missing ID, leaving that ID in
    // id.
    missingId: {
      id = R.id.cellTab;
      TextView cellTab = ViewBindings.findChildViewById(rootView, id);
      if (cellTab == null) {
        break missingId;
      }

      id = R.id.emailTab;
      TextView emailTab = ViewBindings.findChildViewById(rootView, id);
      if (emailTab == null) {
        break missingId;
      }

      id = R.id.img_cliente;
      ImageView imgCliente = ViewBindings.findChildViewById(rootView, id);
      if (imgCliente == null) {
        break missingId;
      }

      id = R.id.nomeCognomeTab;
      TextView nomeCognomeTab = ViewBindings.findChildViewById(rootView, id);
      if (nomeCognomeTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new RigaRubricaBinding((MaterialCardView) rootView, cellTab, emailTab, imgCliente,
          nomeCognomeTab);
    }
    // Example: with cellTab and emailTab present but img_cliente missing, id still holds
    // R.id.img_cliente and the exception text ends with id/img_cliente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
