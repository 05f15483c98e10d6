/*
 * Gives the calculator screen typed access to its views, found once, so later code reads fields
 * instead of searching the view tree. Both inflate overloads lead into bind, which looks up 26
 * child views under the root in a fixed order. It builds an instance only when every lookup
 * succeeds, and otherwise throws a NullPointerException that names the first missing ID. All
 * fields are final and set once in the private constructor, so a binding never changes after it is
 * made.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * The only ways to get an instance are inflate and bind, because the constructor is private; each
 * public field is a view that bind found, never null.
 */
public final class CalcolatriceBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout only after all 26 children are found, so a
   * root of another type fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allCalculatorDisplay and calculatorDisplay are two separate TextViews, each looked up by its
   * own ID and each required.
   */
  @NonNull
  public final TextView allCalculatorDisplay;

  /**
   * button0 through button9 are checked in numeric order, so if both button3 and buttonAdd are
   * missing, the exception names button3.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  /**
   * The operator and control buttons are checked in the order they are declared here, after all
   * the digit buttons, so a missing operator is reported only when every digit button exists.
   */
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonDecimalPoint;

  @NonNull
  public final Button buttonDivide;

  @NonNull
  public final Button buttonEquals;

  @NonNull
  public final Button buttonMultiply;

  @NonNull
  public final Button buttonSubtract;

  @NonNull
  public final Button buttonToggleSign;

  @NonNull
  public final TextView calculatorDisplay;

  /**
   * The container layouts are required just like the buttons; a layout with one of these IDs
   * missing makes bind fail, even though every button is present.
   */
  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutbutton;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters share the type
   * Button, so swapping two arguments still compiles and quietly wires a field to the wrong
   * button.
   */
  private CalcolatriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCalculatorDisplay, @NonNull Button button0, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9, @NonNull Button buttonAdd,
      @NonNull Button buttonClear, @NonNull Button buttonDecimalPoint,
      @NonNull Button buttonDivide, @NonNull Button buttonEquals, @NonNull Button buttonMultiply,
      @NonNull Button buttonSubtract, @NonNull Button buttonToggleSign,
      @NonNull TextView calculatorDisplay, @NonNull LinearLayout linearLayout0,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayoutbutton) {
    this.rootView = rootView;
    this.allCalculatorDisplay = allCalculatorDisplay;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonAdd = buttonAdd;
    this.buttonClear = buttonClear;
    this.buttonDecimalPoint = buttonDecimalPoint;
    this.buttonDivide = buttonDivide;
    this.buttonEquals = buttonEquals;
    this.buttonMultiply = buttonMultiply;
    this.buttonSubtract = buttonSubtract;
    this.buttonToggleSign = buttonToggleSign;
    this.calculatorDisplay = calculatorDisplay;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutbutton = linearLayoutbutton;
  }

  /**
   * Returns the root view of the bound layout.
   *
   * @return The {@link RelativeLayout} root of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; it is not inflated again.
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static CalcolatriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters from, so the
    // root's own layout attributes may not take effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the given parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent {@link ViewGroup} to which the inflated layout will be attached.
   * @param attachToParent Whether to attach the inflated layout to the parent {@link ViewGroup}.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static CalcolatriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than the parent, and bind needs that
    // root; the manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.calcolatrice, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is used here, so passing true for attachToParent requires a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing, the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated layout.
   *
   * @param view The root {@link View} of the layout.
   * @return The binding for the layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static CalcolatriceBinding bind(@NonNull View view) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the ID that failed; if
    // every lookup succeeds, the return at the end of the block runs, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.allCalculatorDisplay;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another class under this ID throws ClassCastException instead of being treated as missing.
      TextView allCalculatorDisplay = ViewBindings.findChildViewById(view, id);
      if (allCalculatorDisplay == null) {
        break missingId;
      }

      id = R.id.button0;
      Button button0 = ViewBindings.findChildViewById(view, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(view, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(view, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(view, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(view, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(view, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(view, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(view, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(view, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(view, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(view, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(view, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonDecimalPoint;
      Button buttonDecimalPoint = ViewBindings.findChildViewById(view, id);
      if (buttonDecimalPoint == null) {
        break missingId;
      }

      id = R.id.buttonDivide;
      Button buttonDivide = ViewBindings.findChildViewById(view, id);
      if (buttonDivide == null) {
        break missingId;
      }

      id = R.id.buttonEquals;
      Button buttonEquals = ViewBindings.findChildViewById(view, id);
      if (buttonEquals == null) {
        break missingId;
      }

      id = R.id.buttonMultiply;
      Button buttonMultiply = ViewBindings.findChildViewById(view, id);
      if (buttonMultiply == null) {
        break missingId;
      }

      id = R.id.buttonSubtract;
      Button buttonSubtract = ViewBindings.findChildViewById(view, id);
      if (buttonSubtract == null) {
        break missingId;
      }

      id = R.id.buttonToggleSign;
      Button buttonToggleSign = ViewBindings.findChildViewById(view, id);
      if (buttonToggleSign == null) {
        break missingId;
      }

      // Looked up after all the buttons: if button0 and calculatorDisplay are both missing, the
      // message names button0, because the block stops at the first failure.
      id = R.id.calculatorDisplay;
      TextView calculatorDisplay = ViewBindings.findChildViewById(view, id);
      if (calculatorDisplay == null) {
        break missingId;
      }

      id = R.id.linearLayout0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(view, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutbutton;
      LinearLayout linearLayoutbutton = ViewBindings.findChildViewById(view, id);
      if (linearLayoutbutton == null) {
        break missingId;
      }

      // Reached only when none of the 26 lookups returned null; the cast applies to the root
      // itself, which the lookups above never checked.
      return new CalcolatriceBinding((RelativeLayout) view, allCalculatorDisplay, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonAdd,
          buttonClear, buttonDecimalPoint, buttonDivide, buttonEquals, buttonMultiply,
          buttonSubtract, buttonToggleSign, calculatorDisplay, linearLayout0, linearLayout1,
          linearLayout2, linearLayout3, linearLayout4, linearLayoutbutton);
    }
    // getResourceName gives the full form, e.g. "com.fenrito.workmanager:id/button7", which is
    // appended to the message.
    String missingId = view.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind don't have to handle it,
    // and a bad layout fails as soon as it is bound rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
