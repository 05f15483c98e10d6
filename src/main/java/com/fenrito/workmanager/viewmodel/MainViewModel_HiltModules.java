/*
 * Registers MainViewModel with Hilt's view-model multibindings. BindsModule puts it into a map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.fenrito.workmanager.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string KeyModule provides; otherwise the map entry and the
     * key-set entry refer to different names.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fenrito.workmanager.viewmodel.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenrito.workmanager.viewmodel.MainViewModel";
    }
  }
}
