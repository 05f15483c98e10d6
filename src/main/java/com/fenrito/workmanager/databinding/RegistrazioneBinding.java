/*
 * Holds typed references to the views of the registrazione layout, whose root must be a
 * ScrollView. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both paths end in bind, which looks up every required child by id
 * and, only if all eight are found, passes them with the root to the private constructor. Once
 * built, the object exposes the views through public final fields and the root through getRoot,
 * and none of them change afterwards.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

/**
 * Instances come only from bind, because the constructor is private and the class is final.
 */
public final class RegistrazioneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText emailRegister;

  @NonNull
  public final Button indietro;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPwd;

  @NonNull
  public final EditText passwordRegister;

  @NonNull
  public final Button registratiButton;

  @NonNull
  public final TextView testoRegister1;

  @NonNull
  public final TextView welcomeTitle;

  private RegistrazioneBinding(@NonNull ScrollView rootView, @NonNull EditText emailRegister,
      @NonNull Button indietro, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutPwd, @NonNull EditText passwordRegister,
      @NonNull Button registratiButton, @NonNull TextView testoRegister1,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.emailRegister = emailRegister;
    this.indietro = indietro;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPwd = inputLayoutPwd;
    this.passwordRegister = passwordRegister;
    this.registratiButton = registratiButton;
    this.testoRegister1 = testoRegister1;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params built from a
   * parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RegistrazioneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrazioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind must receive the root. Passing parent still lets
    // the root's layout params be built for it.
    View root = inflater.inflate(R.layout.registrazione, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrazioneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.email_register;
      EditText emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.indietro;
      Button indietro = ViewBindings.findChildViewById(rootView, id);
      if (indietro == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_pwd;
      TextInputLayout inputLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPwd == null) {
        break missingId;
      }

      id = R.id.password_register;
      EditText passwordRegister = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegister == null) {
        break missingId;
      }

      id = R.id.registrati_button;
      Button registratiButton = ViewBindings.findChildViewById(rootView, id);
      if (registratiButton == null) {
        break missingId;
      }

      id = R.id.testo_register1;
      TextView testoRegister1 = ViewBindings.findChildViewById(rootView, id);
      if (testoRegister1 == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ScrollView; it runs only after
      // all eight lookups succeed, so an absent child is reported before a wrong root type.
      return new RegistrazioneBinding((ScrollView) rootView, emailRegister, indietro,
          inputLayoutEmail, inputLayoutPwd, passwordRegister, registratiButton, testoRegister1,
          welcomeTitle);
    }
    // This is reached only through break, so id holds the first lookup that failed. The message
    // then reads, for example, "Missing required view with ID: com.fenrito.workmanager:id/indietro".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
