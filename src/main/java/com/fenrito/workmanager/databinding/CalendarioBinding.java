package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrito.workmanager.R;
import com.fenrito.workmanager.customView.DayView;

/**
 * Binds calendario and seven descendants, one of them the app's own DayView. Every field is set
 * only after all lookups succeed, so none is null.
 */
public final class CalendarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView datadata;

  @NonNull
  public final DayView dayView;

  @NonNull
  public final RecyclerView listAppuntamenti;

  @NonNull
  public final ImageButton nextDay;

  @NonNull
  public final ImageButton previousDay;

  @NonNull
  public final ScrollView scrollView;

  private CalendarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView datadata, @NonNull DayView dayView,
      @NonNull RecyclerView listAppuntamenti, @NonNull ImageButton nextDay,
      @NonNull ImageButton previousDay, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.datadata = datadata;
    this.dayView = dayView;
    this.listAppuntamenti = listAppuntamenti;
    this.nextDay = nextDay;
    this.previousDay = previousDay;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root view of the bound layout.
   *
   * @return The {@link ConstraintLayout} root of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static CalendarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the given parent.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent {@link ViewGroup} to which the inflated layout will be attached.
   * @param attachToParent Whether to attach the inflated layout to the parent {@link ViewGroup}.
   * @return The binding for the inflated layout.
   */
  @NonNull
  public static CalendarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's root, which bind expects. The
    // parent is given only for layout params.
    View root = inflater.inflate(R.layout.calendario, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated layout.
   *
   * @param view The root {@link View} of the layout.
   * @return The binding for the layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static CalendarioBinding bind(@NonNull View view) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, so the message below names that view.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(view, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.datadata;
      TextView datadata = ViewBindings.findChildViewById(view, id);
      if (datadata == null) {
        break missingId;
      }

      id = R.id.dayView;
      // The view under this id must be a DayView or a subclass. Another class throws
      // ClassCastException on assignment rather than being reported as missing.
      DayView dayView = ViewBindings.findChildViewById(view, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.listAppuntamenti;
      RecyclerView listAppuntamenti = ViewBindings.findChildViewById(view, id);
      if (listAppuntamenti == null) {
        break missingId;
      }

      id = R.id.nextDay;
      ImageButton nextDay = ViewBindings.findChildViewById(view, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.previousDay;
      ImageButton previousDay = ViewBindings.findChildViewById(view, id);
      if (previousDay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires view to be the ConstraintLayout root of calendario. Any other view type
      // throws ClassCastException.
      return new CalendarioBinding((ConstraintLayout) view, calendarView, datadata, dayView,
          listAppuntamenti, nextDay, previousDay, scrollView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
