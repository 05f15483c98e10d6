/*
 * Hilt entry point installed in ActivityComponent that exposes member injection for MainActivity,
 * the class named by OriginatingElement.
 */
package com.fenrito.workmanager.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
    /**
     * Takes the activity whose injected members are to be set.
     */
    void injectMainActivity(MainActivity mainActivity);
}
