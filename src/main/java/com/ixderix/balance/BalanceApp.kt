/*
 * Application class that Hilt sets up for dependency injection and that starts Firebase Analytics
 * at launch.
 */
package com.ixderix.balance

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BalanceApp : Hilt_BalanceApp() {
    override fun onCreate() {
        super.onCreate()
        FirebaseAnalytics.getInstance(this)
    }
}
