/*
 * Covers getting in from the Sign screen: as a guest, with Google, and with a Google sign-in that
 * fails. A first sign-in writes one users document and one streak document and logs a sign event.
 * Signing in again with the same Google account reuses the user, because the account map returns
 * the existing uid.
 */
package com.ixderix.balance

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.auth.data.model.User
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.streaks.data.model.Streak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import standin.googleaccount.LocalGoogleAccountProvider

@RunWith(AndroidJUnit4::class)
class SignInTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    @Test
    fun guestSignsInFromTheSignScreenAndComesBackToTheDashboard() {
        val scenario = rule.startAsGuest()
        val uid = auth.uid!!
        // A new guest gets exactly one users document and a streak of zero dated today.
        assertEquals(listOf(User(uid)), documents<User>("users", "userId", uid))
        assertEquals(listOf(Streak(uid, DateUtils.getToday(), 0)), documents<Streak>("streak", "userId", uid))
        // The anon parameter of the logged sign event tells guests apart from Google users.
        assertTrue(analyticsEvents().any { "name=sign" in it && "anon=true" in it })

        // Signed in, the next launch skips the Sign screen.
        scenario.close()
        // Nothing signed out, so auth still holds the guest and the new launch goes straight to
        // the Dashboard.
        launchApp()
        rule.waitForText("Your pillars", substring = true)
        assertFalse(rule.hasText("Continue as guest"))
    }

    @Test
    fun signScreenShowcaseCycles() {
        // With no user, launching shows the Sign screen, whose showcase texts appear one after
        // another; each wait allows up to ten seconds.
        auth.signOut()
        launchApp()
        rule.waitForText("Rate the pillars of your life every day.")
        rule.waitForText("See today's average at a glance.")
        rule.waitForText("Focus")
    }

    @Test
    fun googleSignInKeepsOneUserPerAccount() {
        prepareHost()
        auth.signOut()
        val first = launchApp()
        rule.waitForText("Sign in with Google")
        rule.tap("Sign in with Google")
        rule.waitForText("Your pillars", substring = true)
        // Remembered to compare against the uid after the second sign-in.
        val uid = auth.uid!!
        assertFalse(auth.currentUser!!.isAnonymous)
        assertTrue(analyticsEvents().any { "name=sign" in it && "anon=false" in it })

        first.close()
        auth.signOut()
        launchApp()
        rule.waitForText("Sign in with Google")
        rule.tap("Sign in with Google")
        rule.waitForText("Your pillars", substring = true)
        // The same Google account maps back to the same uid, and signing in again adds no second
        // users or streak document.
        assertEquals(uid, auth.uid)
        assertEquals(1, documents<User>("users", "userId", uid).size)
        assertEquals(1, documents<Streak>("streak", "userId", uid).size)
    }

    @Test
    fun failedSignInShowsTheErrorAndStays() {
        // Without an account provider Credential Manager fails, and sign-in stops at the snackbar.
        prepareHost()
        // Disabling the account provider's metadata component leaves Credential Manager with no
        // provider, since prepareHost already made the system service unavailable.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, LocalGoogleAccountProvider.MetadataHolder::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0
        )
        auth.signOut()
        launchApp()
        rule.waitForText("Sign in with Google")
        rule.tap("Sign in with Google")
        rule.waitForText("Something went wrong", substring = true)
        assertTrue(rule.hasText("Continue as guest"))
        // The user stays on the Sign screen, signed out.
        assertNull(auth.uid)
    }
}
