/*
 * Full-screen barcode scanner with a close button and a torch button. onCreate hands the scanner
 * view to a CaptureManager, which reads the scan options from the launching intent and starts
 * decoding. Each later lifecycle callback is forwarded to it, so the camera resumes, pauses and is
 * released in step with the activity, and its state is saved with the activity's.
 */
package com.fenrito.workmanager.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.fenrito.workmanager.databinding.ActivityScannerBinding
import com.fenrito.workmanager.databinding.ContentScannerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Barcode capture screen that ProdottoOperazioni passes to ScanOptions.setCaptureActivity. The
 * library's CaptureManager drives the scanner view and returns the result to ScanContract.
 */
@AndroidEntryPoint
class ScannerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScannerBinding
    private lateinit var contentBinding: ContentScannerBinding
    private lateinit var capture: CaptureManager
    /**
     * Tracks the torch state locally. It starts false and is not saved, so after the activity is
     * recreated it reads false again.
     */
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // activity_scanner includes content_scanner as its only child.
        contentBinding = ContentScannerBinding.bind(binding.root.getChildAt(0))

        capture = CaptureManager(this, contentBinding.zxingBarcodeScanner)
        // Applies the options the intent carries and restores any saved state before decode()
        // starts scanning with them.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()

        contentBinding.close.setOnClickListener { finish() }
        contentBinding.switchFlashlight.setOnClickListener {
            // Example: on the first tap torchOn is false, so the torch is turned on and the flag
            // flips to true.
            if (torchOn) contentBinding.zxingBarcodeScanner.setTorchOff() else contentBinding.zxingBarcodeScanner.setTorchOn()
            torchOn = !torchOn
        }
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the camera permission answer, so CaptureManager learns the result of the
        // request it may have made.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
