/*
 * Hilt entry point installed in ActivityComponent that exposes member injection for
 * ScannerActivity, the class named by OriginatingElement.
 */
package com.fenrito.workmanager.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ScannerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScannerActivity_GeneratedInjector {
    /**
     * Takes the activity whose injected members are to be set.
     */
    void injectScannerActivity(ScannerActivity scannerActivity);
}
