/*
 * Hilt entry point installed in ActivityComponent that exposes member injection for
 * SplashScreenActivity, the class named by OriginatingElement.
 */
package com.fenrito.workmanager.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SplashScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashScreenActivity_GeneratedInjector {
    /**
     * Takes the splash activity whose injected members are to be set.
     */
    void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
