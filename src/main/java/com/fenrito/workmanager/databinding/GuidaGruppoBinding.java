/*
 * Wraps the R.layout.guida_gruppo tree, whose root is a single CheckedTextView. bind casts that
 * root and stores it twice: once as the value getRoot returns and once as the public textView1
 * field. No ids are searched, so the only failures are a null root or a root of another type.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class GuidaGruppoBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, so changes made through either reference show in the one view.
   */
  @NonNull
  public final CheckedTextView textView1;

  private GuidaGruppoBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static GuidaGruppoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static GuidaGruppoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.guida_gruppo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidaGruppoBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the annotation, failing early with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here means the layout's root is not a CheckedTextView.
    CheckedTextView textView1 = (CheckedTextView) rootView;

    return new GuidaGruppoBinding((CheckedTextView) rootView, textView1);
  }
}
