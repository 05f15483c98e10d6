/*
 * Binds the bottom_sheet_update layout to non-null references to its Button prosegui and the
 * TextViews testo and title. inflate builds the tree and hands its root to bind. bind looks up the
 * three ids in the order prosegui, testo, title and throws a NullPointerException naming the first
 * one absent.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;

/**
 * Fields are final and set only by the private constructor, which bind calls once all three
 * lookups have succeeded.
 */
public final class BottomSheetUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button prosegui;

  @NonNull
  public final TextView testo;

  @NonNull
  public final TextView title;

  private BottomSheetUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button prosegui,
      @NonNull TextView testo, @NonNull TextView title) {
    this.rootView = rootView;
    this.prosegui = prosegui;
    this.testo = testo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent at false here makes root the layout itself, which is what bind needs.
    // When the caller passes true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.prosegui;
      Button prosegui = ViewBindings.findChildViewById(rootView, id);
      if (prosegui == null) {
        break missingId;
      }

      id = R.id.testo;
      TextView testo = ViewBindings.findChildViewById(rootView, id);
      if (testo == null) {
        break missingId;
      }

      // If title alone is missing, the message ends in id/title, since prosegui and testo were
      // found first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new BottomSheetUpdateBinding((ConstraintLayout) rootView, prosegui, testo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
