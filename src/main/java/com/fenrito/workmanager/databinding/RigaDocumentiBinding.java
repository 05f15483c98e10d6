/*
 * Wraps an inflated riga_documenti card and keeps its two required children, the ImageView
 * imgCliente and the TextView nomeCognomeTab. Inflation always ends in bind, which looks both up
 * by id, in that order, and returns a binding only when both exist.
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

public final class RigaDocumentiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgCliente;

  @NonNull
  public final TextView nomeCognomeTab;

  private RigaDocumentiBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgCliente,
      @NonNull TextView nomeCognomeTab) {
    this.rootView = rootView;
    this.imgCliente = imgCliente;
    this.nomeCognomeTab = nomeCognomeTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaDocumentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaDocumentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params of the parent's type
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.riga_documenti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaDocumentiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing imgCliente stops the search at once, so nomeCognomeTab is never looked up and the
    // error names img_cliente even if both are absent.
    missingId: {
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

      return new RigaDocumentiBinding((MaterialCardView) rootView, imgCliente, nomeCognomeTab);
    }
    // Throws a NullPointerException whose message carries the full resource name of the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
