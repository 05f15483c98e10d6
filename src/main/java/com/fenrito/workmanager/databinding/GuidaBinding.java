/*
 * Wraps the R.layout.guida tree, whose root is itself an ExpandableListView, so bind does no child
 * lookups and simply casts the root. The same object is stored both as the private root and as the
 * public expandableListView field.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class GuidaBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  /**
   * Same instance as rootView, exposed under its own field name.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  private GuidaBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static GuidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static GuidaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the view is attached separately below, and only
    // when asked.
    View root = inflater.inflate(R.layout.guida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidaBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes null fail here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the inflated layout is some other view type.
    ExpandableListView expandableListView = (ExpandableListView) rootView;

    return new GuidaBinding((ExpandableListView) rootView, expandableListView);
  }
}
