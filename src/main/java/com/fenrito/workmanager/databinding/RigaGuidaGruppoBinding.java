/*
 * Wraps an inflated riga_guida_gruppo layout whose root is a LinearLayout and keeps its one
 * required TextView, listTitle. bind is the only way to build an instance and either returns the
 * binding or throws NullPointerException with the resource name of listTitle.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class RigaGuidaGruppoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  private RigaGuidaGruppoBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaGuidaGruppoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaGuidaGruppoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.riga_guida_gruppo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaGuidaGruppoBinding bind(@NonNull View rootView) {
    TextView listTitle = ViewBindings.findChildViewById(rootView, R.id.listTitle);
    if (listTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout happens after the lookup, so a root of another type throws
    // ClassCastException even though listTitle was found.
    return new RigaGuidaGruppoBinding((LinearLayout) rootView, listTitle);
  }
}
