/*
 * Wraps R.layout.hour_label, whose whole tree is one TextView. The binding has no child fields;
 * getRoot is the only access to that view, and bind just null-checks and casts the root.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class HourLabelBinding implements ViewBinding {
  /**
   * The only view held; there are no child references.
   */
  @NonNull
  private final TextView rootView;

  private HourLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static HourLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static HourLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it is attached below when requested.
    View root = inflater.inflate(R.layout.hour_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourLabelBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" because the annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new HourLabelBinding((TextView) rootView);
  }
}
