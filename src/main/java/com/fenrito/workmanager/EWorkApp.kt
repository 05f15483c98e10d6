package com.fenrito.workmanager

import dagger.hilt.android.HiltAndroidApp

/**
 * The Application: its Hilt component (EWorkApp_HiltComponents.SingletonC) builds the repositories
 * and the MainViewModel that MainActivity's viewModels() obtains.
 */
@HiltAndroidApp
class EWorkApp : Hilt_EWorkApp()
