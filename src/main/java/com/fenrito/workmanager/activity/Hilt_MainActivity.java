/*
 * Hooks MainActivity into Hilt. When the activity first gets a context, inject() casts the
 * activity component to MainActivity_GeneratedInjector and fills MainActivity's injected members.
 * componentManager() creates that component once. getDefaultViewModelProviderFactory wraps the
 * default factory so that viewModels() can build Hilt view models.
 */
package com.fenrito.workmanager.activity;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand, in the shape Hilt 2.48 generates, for @AndroidEntryPoint MainActivity.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked locking in componentManager() creates only one
   * ActivityComponentManager even when two threads ask for it at the same time.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // The listener fires inside super.onCreate, so injected fields are already set when the rest
    // of MainActivity.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns any later context callback into a no-op, so members are injected only once
    // per instance.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
