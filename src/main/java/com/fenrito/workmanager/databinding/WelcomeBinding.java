/*
 * Binds the children of the welcome layout to typed final fields; the root of this layout is a
 * ScrollView. The inflate overloads inflate the layout, optionally add it to a parent, and
 * delegate to bind. bind looks up seven children by id in a fixed order, including a
 * ConstraintLayout that sits below the root. It returns a complete instance or throws, naming the
 * first child it could not find.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class WelcomeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the layout's scrolling root directly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView testo;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Private so that only bind, after checking every lookup, creates instances.
   */
  private WelcomeBinding(@NonNull ScrollView rootView, @NonNull Button btnContact,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull Button btnReset,
      @NonNull ConstraintLayout constraint, @NonNull TextView testo,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnReset = btnReset;
    this.constraint = constraint;
    this.testo = testo;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the view is added separately and only on request.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The fixed order decides the reported id: if btn_login and testo are both absent, only
      // btn_login is named.
      id = R.id.btn_contact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.constraint;
      // Found below the root like the buttons, so this ConstraintLayout is a descendant and not
      // rootView itself.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.testo;
      TextView testo = ViewBindings.findChildViewById(rootView, id);
      if (testo == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // rootView must be the ScrollView root of welcome, or this cast throws ClassCastException.
      return new WelcomeBinding((ScrollView) rootView, btnContact, btnLogin, btnRegister, btnReset,
          constraint, testo, welcomeTitle);
    }
    // getResourceName gives the full name, such as "com.fenrito.workmanager:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
