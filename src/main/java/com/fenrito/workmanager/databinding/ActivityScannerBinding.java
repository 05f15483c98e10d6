/*
 * Wraps the scanner layout, which binds no child views, so bind reduces to a null check and a cast
 * of the root to CoordinatorLayout, throwing ClassCastException for any other root type; both
 * inflate overloads funnel into bind.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrito.workmanager.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityScannerBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a parent only supplies layout parameters; the addView below
    // attaches instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScannerBinding((CoordinatorLayout) rootView);
  }
}
