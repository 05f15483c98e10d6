/*
 * Binds R.layout.notifica_promemorie_icon, whose ConstraintLayout root must contain one ImageView,
 * tabIcon. inflate builds the views and calls bind. bind throws if tabIcon is missing, so every
 * returned instance has it.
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

public final class NotificaPromemorieIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  private NotificaPromemorieIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificaPromemorieIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated for the root and it remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificaPromemorieIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so that it returns the layout root itself. parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.notifica_promemorie_icon, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificaPromemorieIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only this root's subtree. The tab_icon id shared with other icon layouts
      // causes no clash.
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      return new NotificaPromemorieIconBinding((ConstraintLayout) rootView, tabIcon);
    }
    // The missing view is reported by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
