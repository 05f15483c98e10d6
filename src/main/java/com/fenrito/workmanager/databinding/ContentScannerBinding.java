/*
 * Gives typed access to the scanner screen layout: a RelativeLayout root holding a
 * DecoratedBarcodeView from the com.journeyapps barcode library, a close button, a flashlight
 * toggle button and a LinearLayout. inflate creates the view tree, bind verifies the four
 * children, and then the final fields are filled once. The scanner view is exposed as is, so
 * starting and stopping the camera is left to whoever holds the binding.
 */
package com.fenrito.workmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fenrito.workmanager.R;

public final class ContentScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button close;

    @NonNull
    public final LinearLayout linearNomeCognome;

    @NonNull
    public final Button switchFlashlight;

    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    private ContentScannerBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
            @NonNull LinearLayout linearNomeCognome, @NonNull Button switchFlashlight,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.close = close;
        this.linearNomeCognome = linearNomeCognome;
        this.switchFlashlight = switchFlashlight;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not yet attached. The caller is responsible for placing it, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. Attaching is done afterwards when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentScannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves id holding the lookup that failed. If close and the linear layout exist
        // but the flashlight button does not, id is R.id.switch_flashlight and the scanner lookup
        // never runs.
        missingId: {
            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.linearNomeCognome;
            LinearLayout linearNomeCognome = ViewBindings.findChildViewById(rootView, id);
            if (linearNomeCognome == null) {
                break missingId;
            }

            id = R.id.switch_flashlight;
            Button switchFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (switchFlashlight == null) {
                break missingId;
            }

            id = R.id.zxing_barcode_scanner;
            DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (zxingBarcodeScanner == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root throws ClassCastException
            // before the binding exists.
            return new ContentScannerBinding((RelativeLayout) rootView, close, linearNomeCognome,
                    switchFlashlight, zxingBarcodeScanner);
        }
        // The failing id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
