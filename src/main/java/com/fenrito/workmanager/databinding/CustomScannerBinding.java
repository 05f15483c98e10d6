/*
 * Binds the three views of the custom scanner layout: a BarcodeView surface, a ViewfinderView and
 * a status TextView. Unlike a layout with its own root, this one is inflated straight into a
 * caller-supplied parent, and the parent itself becomes the binding's root. That is why getRoot
 * returns a plain View and why no inflate overload works without a parent.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.fenrito.workmanager.R;

import java.util.Objects;

public final class CustomScannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BarcodeView zxingBarcodeSurface;

    @NonNull
    public final TextView zxingStatusView;

    @NonNull
    public final ViewfinderView zxingViewfinderView;

    private CustomScannerBinding(@NonNull View rootView, @NonNull BarcodeView zxingBarcodeSurface,
            @NonNull TextView zxingStatusView, @NonNull ViewfinderView zxingViewfinderView) {
        this.rootView = rootView;
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingStatusView = zxingStatusView;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomScannerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout's views end up inside it. Without one there
        // would be no view to bind, so null fails here with a message naming the argument.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches the inflated content to parent because parent is
        // non-null.
        inflater.inflate(R.layout.custom_scanner, parent);
        // The lookups search below parent, which now contains the inflated views, so parent is
        // passed as the root.
        return bind(parent);
    }

    @NonNull
    public static CustomScannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves id holding the view that was not found. The order is surface, status,
        // then viewfinder, so only the first missing one is reported.
        missingId: {
            id = R.id.zxing_barcode_surface;
            BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
            if (zxingBarcodeSurface == null) {
                break missingId;
            }

            id = R.id.zxing_status_view;
            TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (zxingStatusView == null) {
                break missingId;
            }

            id = R.id.zxing_viewfinder_view;
            ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (zxingViewfinderView == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View, whatever container the
            // caller supplied.
            return new CustomScannerBinding(rootView, zxingBarcodeSurface, zxingStatusView,
                    zxingViewfinderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
