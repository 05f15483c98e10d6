/*
 * Inflates or wraps the R.layout.home_gridview_item tree, a MaterialCardView root holding two
 * ImageViews and a TextView. The inflate overloads pass the fresh root to bind, which looks up the
 * three ids in order. bind returns an immutable holder or throws with the name of the first
 * missing id. Each inflation yields its own holder, so every inflated copy of this layout gets
 * separate view references.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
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

@SuppressWarnings("ALL")
public final class HomeGridviewItemBinding implements ViewBinding {
  /**
   * Root card, exposed through getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final ImageView gridNotify;

  @NonNull
  public final TextView gridText;

  /**
   * Private, so the three children reach it only after bind's null checks.
   */
  private HomeGridviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView gridImage, @NonNull ImageView gridNotify, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridNotify = gridNotify;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static HomeGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static HomeGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.home_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go grid_image, grid_notify, grid_text. If grid_image and grid_text are both
      // missing, only grid_image is reported.
      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_notify;
      ImageView gridNotify = ViewBindings.findChildViewById(rootView, id);
      if (gridNotify == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a MaterialCardView, or the cast
      // throws ClassCastException.
      return new HomeGridviewItemBinding((MaterialCardView) rootView, gridImage, gridNotify,
          gridText);
    }
    // Resolves the integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
