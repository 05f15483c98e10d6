package com.fenrito.workmanager

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.fenrito.workmanager.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun appResourcesCarryTheAppName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(Constants.NOMEAPP, context.getString(R.string.app_name))
    }
}
