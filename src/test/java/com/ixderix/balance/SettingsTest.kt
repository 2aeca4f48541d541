/*
 * Exercises the Settings screen reached from a guest's Dashboard. The tests cover back navigation,
 * linking Google to a guest and then logging out, and the clash when the Google account already
 * belongs to another user. They also check the reminder switch's permission request and the icon
 * credit link. pressBack asserts that the activity finishes, so it may only be called where no
 * screen is left to return to.
 */
package com.ixderix.balance

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    /**
     * By default this starts a new guest; pass an existing scenario when the user was set up some
     * other way. The second icon-only button on the Dashboard opens Settings, so this index breaks
     * if the Dashboard's icon buttons are reordered.
     */
    private fun openSettings(scenario: ActivityScenario<MainActivity> = rule.startAsGuest()): ActivityScenario<MainActivity> {
        rule.onAllNodes(unlabelledClickable)[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your preferences")
        return scenario
    }

    /** Back with nothing left to go back to finishes the activity. */
    private fun pressBack(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // Checked after waitForIdle so the back handling has run before the activity is inspected.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun backReturnsToTheDashboard() {
        val scenario = openSettings()
        // On Settings, the first icon-only button leads back to the Dashboard.
        rule.onAllNodes(unlabelledClickable)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Your pillars", substring = true)
        assertFalse(rule.hasText("Your preferences"))
        // One Dashboard is left, so Back leaves the app.
        pressBack(scenario)
    }

    @Test
    fun guestLinksGoogleThenLogsOutToTheSignScreen() {
        val scenario = openSettings()
        // Kept to show that linking keeps the same uid instead of creating a new user.
        val uid = auth.uid
        rule.tap("Sign in with Google")
        rule.waitForText("Log out")
        assertEquals(uid, auth.uid)
        assertFalse(auth.currentUser!!.isAnonymous)
        assertTrue(rule.hasText("Your preferences"))

        rule.tap("Log out")
        rule.waitForText("Continue as guest")
        // After logging out no user is signed in, and the Sign screen shows again.
        assertEquals(null, auth.uid)
        // Back on the Sign screen leaves the app, not back to the dashboard.
        pressBack(scenario)
    }

    @Test
    fun linkingAnAccountOfAnotherUserFailsWithTheError() {
        // The local Google account already belongs to a user.
        prepareHost()
        auth.signOut()
        launchApp()
        rule.tap("Sign in with Google")
        rule.waitForText("Your pillars", substring = true)
        // This uid now owns the local Google account; closeApps and signOut then leave room for a
        // guest who is a different user.
        val googleUser = auth.uid
        closeApps()
        auth.signOut()
        val scenario = launchApp()
        rule.tap("Continue as guest")
        rule.waitForText("Your pillars", substring = true)

        openSettings(scenario)
        rule.tap("Sign in with Google")
        // Linking fails because the account's owner is not this guest; the guest stays anonymous,
        // keeps its own uid and remains on Settings.
        rule.waitForText("already associated with a different user account", substring = true)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertTrue(googleUser != auth.uid)
        assertTrue(rule.hasText("Your preferences"))
    }

    @Test
    fun reminderSwitchAsksForTheNotificationPermission() {
        val scenario = openSettings()
        rule.waitForText("Remind me to rate my day")
        // onNode requires exactly one toggleable node on the screen, the reminder switch.
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        scenario.onActivity {
            // Robolectric records the activity's last permission request, which must ask for the
            // notification permission alone.
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        }
    }

    @Test
    fun icons8LinkOpensTheSite() {
        val scenario = openSettings()
        rule.tap("Icons by Icons8")
        scenario.onActivity {
            // nextStartedActivity takes the intent the tap started, which must be a view intent
            // for the site's address.
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse("https://icons8.com"), intent.data)
        }
    }
}
