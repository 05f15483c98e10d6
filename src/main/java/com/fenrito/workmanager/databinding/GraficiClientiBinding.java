/*
 * Inflates or wraps the R.layout.grafici_clienti tree and holds typed references to its two
 * PieChart views, their titles, two separators and the surrounding containers. The inflate
 * overloads pass the new root to bind, which resolves ten ids one after another. bind either
 * returns an immutable holder or throws with the name of the first absent id. Callers configure
 * and fill the charts through these fields; the holder itself sets no data.
 */
package com.fenrito.workmanager.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fenrito.workmanager.R;

@SuppressWarnings("ALL")
public final class GraficiClientiBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the MPAndroidChart library, found by R.id.age_chart. Styling it and supplying
   * its entries is left to whoever holds this binding.
   */
  @NonNull
  public final PieChart ageChart;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView esci;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator0;

  /**
   * Second chart, found by R.id.sex_chart; it is looked up after both separators.
   */
  @NonNull
  public final PieChart sexChart;

  @NonNull
  public final TextView titleAgeChart;

  @NonNull
  public final TextView titleSexChart;

  /**
   * Private, so the ten child views and the root arrive only from bind after each has been
   * null-checked.
   */
  private GraficiClientiBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart ageChart,
      @NonNull TextView emptyText, @NonNull ImageView esci, @NonNull LinearLayout linearLayout5,
      @NonNull ScrollView scrollView2, @NonNull View separator, @NonNull View separator0,
      @NonNull PieChart sexChart, @NonNull TextView titleAgeChart,
      @NonNull TextView titleSexChart) {
    this.rootView = rootView;
    this.ageChart = ageChart;
    this.emptyText = emptyText;
    this.esci = esci;
    this.linearLayout5 = linearLayout5;
    this.scrollView2 = scrollView2;
    this.separator = separator;
    this.separator0 = separator0;
    this.sexChart = sexChart;
    this.titleAgeChart = titleAgeChart;
    this.titleSexChart = titleSexChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @SuppressWarnings("unused")
    @NonNull
  public static GraficiClientiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("SameParameterValue")
  @SuppressLint("SuspiciousIndentation")
  @NonNull
  public static GraficiClientiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when requested, so a
    // true attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.grafici_clienti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraficiClientiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one reached is
      // reported; for example, with both age_chart and sex_chart absent, the message names
      // age_chart.
      id = R.id.age_chart;
      PieChart ageChart = ViewBindings.findChildViewById(rootView, id);
      if (ageChart == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.esci;
      ImageView esci = ViewBindings.findChildViewById(rootView, id);
      if (esci == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.sex_chart;
      PieChart sexChart = ViewBindings.findChildViewById(rootView, id);
      if (sexChart == null) {
        break missingId;
      }

      id = R.id.title_age_chart;
      TextView titleAgeChart = ViewBindings.findChildViewById(rootView, id);
      if (titleAgeChart == null) {
        break missingId;
      }

      id = R.id.title_sex_chart;
      TextView titleSexChart = ViewBindings.findChildViewById(rootView, id);
      if (titleSexChart == null) {
        break missingId;
      }

      // Runs only after all ten lookups found their views. The root must actually be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new GraficiClientiBinding((ConstraintLayout) rootView, ageChart, emptyText, esci,
          linearLayout5, scrollView2, separator, separator0, sexChart, titleAgeChart,
          titleSexChart);
    }
    // Converts the integer id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
