/*
 * Wraps the persona_gridview_item layout, whose root is a MaterialCardView, and exposes its
 * gridImage and gridText children as typed final fields. Both inflate overloads inflate the layout
 * and hand its root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. It resolves both children once, so the fields point at the same views for the whole
 * life of the binding.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrito.workmanager.R;

public final class PersonaGridviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final TextView gridText;

  /**
   * Private, so an instance can only come from bind, which has already found both children before
   * construction.
   */
  private PersonaGridviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView gridImage, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, so bind receives the
    // inflated root rather than the parent. The parent only supplies layout parameters, and the
    // view is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.persona_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonaGridviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's MaterialCardView root; any other root type
      // throws ClassCastException after both lookups succeed.
      return new PersonaGridviewItemBinding((MaterialCardView) rootView, gridImage, gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
