/*
 * Binds the views of the account layout to typed final fields, so callers can reach them without
 * their own lookups. Callers get an instance from one of the two inflate overloads, which inflate
 * R.layout.account and then call bind. They can also call bind directly on a view already inflated
 * from that layout. bind looks up every required id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name. Only when all are found does it call the
 * private constructor, which stores each view once; getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrito.workmanager.R;

/**
 * An instance holds only references into one inflated view hierarchy, each set once in the
 * constructor and never reassigned.
 */
public final class AccountBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that class; a layout whose
   * top view has another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button fields are the four Link fields, logoutBtn, noButton, resetButton, siButton and the
   * three update Button fields; changing a view's class in the layout means changing its field,
   * constructor parameter and bind local together.
   */
  @NonNull
  public final Button backresetLink;

  @NonNull
  public final Button backupdateemailLink;

  @NonNull
  public final Button backupdatenameLink;

  @NonNull
  public final Button backupdatepwdLink;

  /**
   * This and the next five card view fields are ConstraintLayout containers, each matched by bind
   * to the id of the same name written in snake case.
   */
  @NonNull
  public final ConstraintLayout cardViewDelete;

  @NonNull
  public final ConstraintLayout cardViewLogged;

  @NonNull
  public final ConstraintLayout cardViewResetpwd;

  @NonNull
  public final ConstraintLayout cardViewUpdateemail;

  @NonNull
  public final ConstraintLayout cardViewUpdatename;

  @NonNull
  public final ConstraintLayout cardViewUpdatepwd;

  /**
   * Despite the Btn suffix this is a ConstraintLayout, as are resetBtn, updateemailBtn,
   * updatenameBtn and updatepwdBtn; logoutBtn is the only Btn field typed Button.
   */
  @NonNull
  public final ConstraintLayout deleteBtn;

  @NonNull
  public final TextView email;

  /**
   * A TextInputLayout; the EditText bound from the separate id email_resetpwd is the next field.
   */
  @NonNull
  public final TextInputLayout emailReset;

  @NonNull
  public final EditText emailResetpwd;

  @NonNull
  public final EditText emailUpdateemail;

  /**
   * Every field ending in 2 is a TextInputLayout, and none of the six EditText fields carries that
   * suffix.
   */
  @NonNull
  public final TextInputLayout emailUpdateemail2;

  @NonNull
  public final TextInputLayout emailUpdatename2;

  @NonNull
  public final TextView emailvalue;

  @NonNull
  public final ConstraintLayout lineData;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView nomevalue;

  @NonNull
  public final EditText passwordDelete;

  @NonNull
  public final TextInputLayout passwordDelete2;

  @NonNull
  public final EditText passwordNewpwd;

  @NonNull
  public final TextInputLayout passwordNewpwd2;

  @NonNull
  public final EditText passwordOldpwd;

  @NonNull
  public final TextInputLayout passwordOldpwd2;

  @NonNull
  public final ConstraintLayout resetBtn;

  @NonNull
  public final Button resetButton;

  /**
   * The six separators are typed plain View, so any view class under their ids satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final EditText shopnameUpdate;

  @NonNull
  public final Button siButton;

  /**
   * The testo, nome, nomevalue, email and emailvalue TextViews are only exposed here; nothing in
   * this class sets or reads their text.
   */
  @NonNull
  public final TextView testoDeleted;

  @NonNull
  public final TextView testoResetpwd;

  @NonNull
  public final TextView testoUpdateemail;

  @NonNull
  public final TextView testoUpdatename;

  @NonNull
  public final TextView testoUpdatepwd;

  @NonNull
  public final ConstraintLayout updateemailBtn;

  @NonNull
  public final Button updateemailButton;

  @NonNull
  public final ConstraintLayout updatenameBtn;

  @NonNull
  public final Button updatenameButton;

  @NonNull
  public final ConstraintLayout updatepwdBtn;

  @NonNull
  public final Button updatepwdButton;

  /**
   * Private, so bind is the only way to build an instance; it takes the root plus 50 child views
   * that bind has already null-checked, and the argument order in bind must match this parameter
   * list exactly.
   */
  private AccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button backresetLink,
      @NonNull Button backupdateemailLink, @NonNull Button backupdatenameLink,
      @NonNull Button backupdatepwdLink, @NonNull ConstraintLayout cardViewDelete,
      @NonNull ConstraintLayout cardViewLogged, @NonNull ConstraintLayout cardViewResetpwd,
      @NonNull ConstraintLayout cardViewUpdateemail, @NonNull ConstraintLayout cardViewUpdatename,
      @NonNull ConstraintLayout cardViewUpdatepwd, @NonNull ConstraintLayout deleteBtn,
      @NonNull TextView email, @NonNull TextInputLayout emailReset,
      @NonNull EditText emailResetpwd, @NonNull EditText emailUpdateemail,
      @NonNull TextInputLayout emailUpdateemail2, @NonNull TextInputLayout emailUpdatename2,
      @NonNull TextView emailvalue, @NonNull ConstraintLayout lineData, @NonNull Button logoutBtn,
      @NonNull Button noButton, @NonNull TextView nome, @NonNull TextView nomevalue,
      @NonNull EditText passwordDelete, @NonNull TextInputLayout passwordDelete2,
      @NonNull EditText passwordNewpwd, @NonNull TextInputLayout passwordNewpwd2,
      @NonNull EditText passwordOldpwd, @NonNull TextInputLayout passwordOldpwd2,
      @NonNull ConstraintLayout resetBtn, @NonNull Button resetButton, @NonNull View separator0,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5, @NonNull EditText shopnameUpdate,
      @NonNull Button siButton, @NonNull TextView testoDeleted, @NonNull TextView testoResetpwd,
      @NonNull TextView testoUpdateemail, @NonNull TextView testoUpdatename,
      @NonNull TextView testoUpdatepwd, @NonNull ConstraintLayout updateemailBtn,
      @NonNull Button updateemailButton, @NonNull ConstraintLayout updatenameBtn,
      @NonNull Button updatenameButton, @NonNull ConstraintLayout updatepwdBtn,
      @NonNull Button updatepwdButton) {
    // Plain stores with no checks or copies; @NonNull from androidx.annotation is not enforced at
    // run time, so correctness rests on bind having rejected missing views.
    this.rootView = rootView;
    this.backresetLink = backresetLink;
    this.backupdateemailLink = backupdateemailLink;
    this.backupdatenameLink = backupdatenameLink;
    this.backupdatepwdLink = backupdatepwdLink;
    this.cardViewDelete = cardViewDelete;
    this.cardViewLogged = cardViewLogged;
    this.cardViewResetpwd = cardViewResetpwd;
    this.cardViewUpdateemail = cardViewUpdateemail;
    this.cardViewUpdatename = cardViewUpdatename;
    this.cardViewUpdatepwd = cardViewUpdatepwd;
    this.deleteBtn = deleteBtn;
    this.email = email;
    this.emailReset = emailReset;
    this.emailResetpwd = emailResetpwd;
    this.emailUpdateemail = emailUpdateemail;
    this.emailUpdateemail2 = emailUpdateemail2;
    this.emailUpdatename2 = emailUpdatename2;
    this.emailvalue = emailvalue;
    this.lineData = lineData;
    this.logoutBtn = logoutBtn;
    this.noButton = noButton;
    this.nome = nome;
    this.nomevalue = nomevalue;
    this.passwordDelete = passwordDelete;
    this.passwordDelete2 = passwordDelete2;
    this.passwordNewpwd = passwordNewpwd;
    this.passwordNewpwd2 = passwordNewpwd2;
    this.passwordOldpwd = passwordOldpwd;
    this.passwordOldpwd2 = passwordOldpwd2;
    this.resetBtn = resetBtn;
    this.resetButton = resetButton;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.shopnameUpdate = shopnameUpdate;
    this.siButton = siButton;
    this.testoDeleted = testoDeleted;
    this.testoResetpwd = testoResetpwd;
    this.testoUpdateemail = testoUpdateemail;
    this.testoUpdatename = testoUpdatename;
    this.testoUpdatepwd = testoUpdatepwd;
    this.updateemailBtn = updateemailBtn;
    this.updateemailButton = updateemailButton;
    this.updatenameBtn = updatenameBtn;
    this.updatenameButton = updatenameButton;
    this.updatepwdBtn = updatepwdBtn;
    this.updatepwdButton = updatepwdButton;
  }

  /**
   * Returns the exact view bind received, narrowed from View to ConstraintLayout by this covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and, with no parent to
   * consult, the inflater creates no layout params from its layout_ attributes.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still passed
    // so the inflater can build layout params of the parent's kind for the root.
    View root = inflater.inflate(R.layout.account, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; the root is
    // added before bind runs, so if bind then throws, parent is left holding the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate; nothing here catches it.
    return bind(root);
  }

  /**
   * Accepts any view inflated from R.layout.account, not only one produced by inflate; it performs
   * 50 lookups and no other checks before constructing the binding.
   */
  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup so that, after a break, id still holds the failing
    // id; doing the lookup first would report the previous view's name.
    missingId: {
      id = R.id.backreset_link;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // triggers the break; its generic result is cast to the local's type at this assignment, so
      // a view of another class under the id throws ClassCastException instead.
      Button backresetLink = ViewBindings.findChildViewById(rootView, id);
      if (backresetLink == null) {
        break missingId;
      }

      id = R.id.backupdateemail_link;
      Button backupdateemailLink = ViewBindings.findChildViewById(rootView, id);
      if (backupdateemailLink == null) {
        break missingId;
      }

      id = R.id.backupdatename_link;
      Button backupdatenameLink = ViewBindings.findChildViewById(rootView, id);
      if (backupdatenameLink == null) {
        break missingId;
      }

      id = R.id.backupdatepwd_link;
      Button backupdatepwdLink = ViewBindings.findChildViewById(rootView, id);
      if (backupdatepwdLink == null) {
        break missingId;
      }

      id = R.id.card_view_delete;
      ConstraintLayout cardViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDelete == null) {
        break missingId;
      }

      id = R.id.card_view_logged;
      ConstraintLayout cardViewLogged = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogged == null) {
        break missingId;
      }

      id = R.id.card_view_resetpwd;
      ConstraintLayout cardViewResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewResetpwd == null) {
        break missingId;
      }

      id = R.id.card_view_updateemail;
      ConstraintLayout cardViewUpdateemail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpdateemail == null) {
        break missingId;
      }

      id = R.id.card_view_updatename;
      ConstraintLayout cardViewUpdatename = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpdatename == null) {
        break missingId;
      }

      id = R.id.card_view_updatepwd;
      ConstraintLayout cardViewUpdatepwd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUpdatepwd == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ConstraintLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Worked case: if the layout lacks email_reset, the twelve lookups above succeed, id is left
      // as R.id.email_reset, control breaks here, and the thrown message ends with that id's
      // resource name.
      id = R.id.email_reset;
      TextInputLayout emailReset = ViewBindings.findChildViewById(rootView, id);
      if (emailReset == null) {
        break missingId;
      }

      id = R.id.email_resetpwd;
      EditText emailResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (emailResetpwd == null) {
        break missingId;
      }

      id = R.id.email_updateemail;
      EditText emailUpdateemail = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateemail == null) {
        break missingId;
      }

      id = R.id.email_updateemail2;
      TextInputLayout emailUpdateemail2 = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdateemail2 == null) {
        break missingId;
      }

      id = R.id.email_updatename2;
      TextInputLayout emailUpdatename2 = ViewBindings.findChildViewById(rootView, id);
      if (emailUpdatename2 == null) {
        break missingId;
      }

      id = R.id.emailvalue;
      TextView emailvalue = ViewBindings.findChildViewById(rootView, id);
      if (emailvalue == null) {
        break missingId;
      }

      id = R.id.line_data;
      ConstraintLayout lineData = ViewBindings.findChildViewById(rootView, id);
      if (lineData == null) {
        break missingId;
      }

      // If several ids are missing, only the first in this sequence is reported, so restoring one
      // may reveal the next on the following run.
      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.nomevalue;
      TextView nomevalue = ViewBindings.findChildViewById(rootView, id);
      if (nomevalue == null) {
        break missingId;
      }

      id = R.id.password_delete;
      EditText passwordDelete = ViewBindings.findChildViewById(rootView, id);
      if (passwordDelete == null) {
        break missingId;
      }

      id = R.id.password_delete2;
      TextInputLayout passwordDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordDelete2 == null) {
        break missingId;
      }

      id = R.id.password_newpwd;
      EditText passwordNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewpwd == null) {
        break missingId;
      }

      id = R.id.password_newpwd2;
      TextInputLayout passwordNewpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewpwd2 == null) {
        break missingId;
      }

      id = R.id.password_oldpwd;
      EditText passwordOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldpwd == null) {
        break missingId;
      }

      id = R.id.password_oldpwd2;
      TextInputLayout passwordOldpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldpwd2 == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      ConstraintLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.shopname_update;
      EditText shopnameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (shopnameUpdate == null) {
        break missingId;
      }

      id = R.id.si_button;
      Button siButton = ViewBindings.findChildViewById(rootView, id);
      if (siButton == null) {
        break missingId;
      }

      id = R.id.testo_deleted;
      TextView testoDeleted = ViewBindings.findChildViewById(rootView, id);
      if (testoDeleted == null) {
        break missingId;
      }

      id = R.id.testo_resetpwd;
      TextView testoResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (testoResetpwd == null) {
        break missingId;
      }

      id = R.id.testo_updateemail;
      TextView testoUpdateemail = ViewBindings.findChildViewById(rootView, id);
      if (testoUpdateemail == null) {
        break missingId;
      }

      id = R.id.testo_updatename;
      TextView testoUpdatename = ViewBindings.findChildViewById(rootView, id);
      if (testoUpdatename == null) {
        break missingId;
      }

      id = R.id.testo_updatepwd;
      TextView testoUpdatepwd = ViewBindings.findChildViewById(rootView, id);
      if (testoUpdatepwd == null) {
        break missingId;
      }

      id = R.id.updateemail_btn;
      ConstraintLayout updateemailBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateemailBtn == null) {
        break missingId;
      }

      id = R.id.updateemail_button;
      Button updateemailButton = ViewBindings.findChildViewById(rootView, id);
      if (updateemailButton == null) {
        break missingId;
      }

      id = R.id.updatename_btn;
      ConstraintLayout updatenameBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatenameBtn == null) {
        break missingId;
      }

      id = R.id.updatename_button;
      Button updatenameButton = ViewBindings.findChildViewById(rootView, id);
      if (updatenameButton == null) {
        break missingId;
      }

      id = R.id.updatepwd_btn;
      ConstraintLayout updatepwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatepwdBtn == null) {
        break missingId;
      }

      // Last required id; getting past this check means all 50 lookups returned a view.
      id = R.id.updatepwd_button;
      Button updatepwdButton = ViewBindings.findChildViewById(rootView, id);
      if (updatepwdButton == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root of another class is reported as
      // ClassCastException only when all ids exist; arguments are positional, and swapping two of
      // one type, such as two Buttons, would still compile but bind the wrong views.
      return new AccountBinding((ConstraintLayout) rootView, backresetLink, backupdateemailLink,
          backupdatenameLink, backupdatepwdLink, cardViewDelete, cardViewLogged, cardViewResetpwd,
          cardViewUpdateemail, cardViewUpdatename, cardViewUpdatepwd, deleteBtn, email, emailReset,
          emailResetpwd, emailUpdateemail, emailUpdateemail2, emailUpdatename2, emailvalue,
          lineData, logoutBtn, noButton, nome, nomevalue, passwordDelete, passwordDelete2,
          passwordNewpwd, passwordNewpwd2, passwordOldpwd, passwordOldpwd2, resetBtn, resetButton,
          separator0, separator1, separator2, separator3, separator4, separator5, shopnameUpdate,
          siButton, testoDeleted, testoResetpwd, testoUpdateemail, testoUpdatename, testoUpdatepwd,
          updateemailBtn, updateemailButton, updatenameBtn, updatenameButton, updatepwdBtn,
          updatepwdButton);
    }
    // Reached only through a break. The String reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces; getResourceName turns the numeric id into
    // a package:type/entry name and throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with NullPointerException rather than a dedicated type, so callers
    // wanting to handle it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
