/*
 * Gives typed access to the views of R.layout.login so callers read fields instead of searching
 * the tree. Both inflate overloads build the tree and pass its root to bind. bind looks up eight
 * required children in a fixed order and throws on the first one it cannot find; otherwise it
 * wraps them, with the ScrollView root, in a new instance. The constructor is private, so bind is
 * the only way to get an instance, and every field is non-null from then on.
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accediButton;

  @NonNull
  public final EditText emailLogin;

  @NonNull
  public final Button indietroButton;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPwd;

  @NonNull
  public final EditText passwordLogin;

  @NonNull
  public final TextView testoResetpwd;

  @NonNull
  public final TextView titleLogin;

  private LoginBinding(@NonNull ScrollView rootView, @NonNull Button accediButton,
      @NonNull EditText emailLogin, @NonNull Button indietroButton,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPwd,
      @NonNull EditText passwordLogin, @NonNull TextView testoResetpwd,
      @NonNull TextView titleLogin) {
    this.rootView = rootView;
    this.accediButton = accediButton;
    this.emailLogin = emailLogin;
    this.indietroButton = indietroButton;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPwd = inputLayoutPwd;
    this.passwordLogin = passwordLogin;
    this.testoResetpwd = testoResetpwd;
    this.titleLogin = titleLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater with no ViewGroup to build LayoutParams from. The
    // root's layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout root that bind needs. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. If attachToParent is true and parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and later
    // views go unchecked. For example, if accedi_button is found but email_login is not, id holds
    // R.id.email_login when the block exits.
    missingId: {
      id = R.id.accedi_button;
      Button accediButton = ViewBindings.findChildViewById(rootView, id);
      if (accediButton == null) {
        break missingId;
      }

      id = R.id.email_login;
      EditText emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.indietro_button;
      Button indietroButton = ViewBindings.findChildViewById(rootView, id);
      if (indietroButton == null) {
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

      id = R.id.password_login;
      EditText passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.testo_resetpwd;
      TextView testoResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (testoResetpwd == null) {
        break missingId;
      }

      id = R.id.title_login;
      TextView titleLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleLogin == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new LoginBinding((ScrollView) rootView, accediButton, emailLogin, indietroButton,
          inputLayoutEmail, inputLayoutPwd, passwordLogin, testoResetpwd, titleLogin);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view, for example ending in id/email_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
