/*
 * Binds R.layout.notifica_premi_icon, a ConstraintLayout whose one required child is the ImageView
 * tabIcon. Both inflate forms end in bind, which throws if the icon is absent and otherwise builds
 * the instance.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class NotificaPremiIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  private NotificaPremiIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificaPremiIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificaPremiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.notifica_premi_icon, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificaPremiIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is limited to this root. tab_icon may therefore repeat across the icon layouts
      // without conflict.
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      return new NotificaPremiIconBinding((ConstraintLayout) rootView, tabIcon);
    }
    // getResourceName yields a readable name such as one ending in id/tab_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
