/*
 * Binds an inflated riga_guida layout, rooted in a LinearLayout, to its single required TextView
 * expandedListItem. Inflation goes through bind, which throws at once if that child is missing, so
 * a returned binding always holds a non-null view.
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

public final class RigaGuidaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  private RigaGuidaBinding(@NonNull LinearLayout rootView, @NonNull TextView expandedListItem) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RigaGuidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigaGuidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; addView attaches it when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.riga_guida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigaGuidaBinding bind(@NonNull View rootView) {
    // With one required child, the id is used directly and no labeled block is needed to remember
    // which lookup failed.
    TextView expandedListItem = ViewBindings.findChildViewById(rootView, R.id.expandedListItem);
    if (expandedListItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.expandedListItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RigaGuidaBinding((LinearLayout) rootView, expandedListItem);
  }
}
