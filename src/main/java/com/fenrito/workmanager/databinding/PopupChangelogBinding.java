/*
 * Gives typed access to the popup_changelog layout, a LinearLayout root with a TextView change and
 * an ImageView esci. Both inflate overloads end in bind, which checks change before esci, so when
 * both are absent the error names change.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

public final class PopupChangelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView esci;

  private PopupChangelogBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull ImageView esci) {
    this.rootView = rootView;
    this.change = change;
    this.esci = esci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_changelog, parent, false);
    // Passing true requires a non-null parent. inflate never attaches on its own, so this addView
    // is the only place the view joins the parent, and it is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangelogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.esci;
      ImageView esci = ViewBindings.findChildViewById(rootView, id);
      if (esci == null) {
        break missingId;
      }

      return new PopupChangelogBinding((LinearLayout) rootView, change, esci);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
