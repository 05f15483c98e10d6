/*
 * Binds a small input layout with a LinearLayout root holding a TextInputLayout, nome, and an
 * EditText, valorenome. inflate builds the tree and passes it to bind, which requires both views
 * and throws naming whichever is missing first.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

public final class AlertDialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nome;

  /**
   * Looked up by its own id rather than through the TextInputLayout, so the EditText must carry
   * the valorenome id wherever it sits under the root.
   */
  @NonNull
  public final EditText valorenome;

  private AlertDialogCustomBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nome,
      @NonNull EditText valorenome) {
    this.rootView = rootView;
    this.nome = nome;
    this.valorenome = valorenome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true the addView below attaches instead, and a
    // null parent would then throw.
    View root = inflater.inflate(R.layout.alert_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nome;
      TextInputLayout nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.valorenome;
      EditText valorenome = ViewBindings.findChildViewById(rootView, id);
      if (valorenome == null) {
        break missingId;
      }

      return new AlertDialogCustomBinding((LinearLayout) rootView, nome, valorenome);
    }
    // If nome is missing, the valorenome lookup never runs, so only nome appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
