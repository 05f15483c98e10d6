/*
 * Holds typed references to the views of the reset_pwd layout, whose root must be a ScrollView.
 * inflate creates the view tree and hands its root to bind, which resolves six required children
 * by id and stops at the first one not found. Callers that already own an inflated root call bind
 * directly.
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

public final class ResetPwdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText emailResetpwd;

  @NonNull
  public final Button indietroButton;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView testoResetpwd;

  @NonNull
  public final TextView titleResetpwd;

  private ResetPwdBinding(@NonNull ScrollView rootView, @NonNull EditText emailResetpwd,
      @NonNull Button indietroButton, @NonNull TextInputLayout inputLayoutName,
      @NonNull Button resetButton, @NonNull TextView testoResetpwd,
      @NonNull TextView titleResetpwd) {
    this.rootView = rootView;
    this.emailResetpwd = emailResetpwd;
    this.indietroButton = indietroButton;
    this.inputLayoutName = inputLayoutName;
    this.resetButton = resetButton;
    this.testoResetpwd = testoResetpwd;
    this.titleResetpwd = titleResetpwd;
  }

  /**
   * Returns the same ScrollView reference that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses neither a parent nor attaching; the caller places getRoot into a hierarchy.
   */
  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching is done separately so that
    // inflate returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout root itself, because the children are searched beneath
   * it and it is cast to ScrollView at the end.
   */
  @NonNull
  public static ResetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.email_resetpwd;
      EditText emailResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (emailResetpwd == null) {
        break missingId;
      }

      id = R.id.indietro_button;
      Button indietroButton = ViewBindings.findChildViewById(rootView, id);
      if (indietroButton == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.testo_resetpwd;
      TextView testoResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (testoResetpwd == null) {
        break missingId;
      }

      id = R.id.title_resetpwd;
      TextView titleResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (titleResetpwd == null) {
        break missingId;
      }

      // A root of another type can pass every lookup and still fail this cast with
      // ClassCastException.
      return new ResetPwdBinding((ScrollView) rootView, emailResetpwd, indietroButton,
          inputLayoutName, resetButton, testoResetpwd, titleResetpwd);
    }
    // id holds the lookup that failed, e.g. "com.fenrito.workmanager:id/reset_button" if that button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
