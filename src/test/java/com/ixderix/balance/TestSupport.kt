package com.ixderix.balance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager

val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/**
 * The device the app runs on: Robolectric's clock starts at the epoch, so it is set to 17 December
 * 2026; and like a phone without the system Credential Manager service, Credential Manager turns
 * to the providers the manifest names (the Google account stand-in). The local Google account
 * starts free of any user.
 */
fun prepareHost() {
    synchronized(auth.googleUsers) { auth.googleUsers.clear() }
    SystemClock.setCurrentTimeMillis(1_797_501_600_000)
    ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
}

private val launched = mutableListOf<ActivityScenario<MainActivity>>()

fun launchApp(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also { launched.add(it) }

/** Destroys the activities a test started, so their listeners on the shared stand-ins go too. */
fun closeApps() {
    launched.forEach { it.close() }
    launched.clear()
}

/** What the activity's window shows, drawn into a bitmap (with native graphics). */
fun screen(scenario: ActivityScenario<MainActivity>): Bitmap {
    lateinit var bitmap: Bitmap
    scenario.onActivity { activity ->
        val view = activity.window.decorView
        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
    }
    return bitmap
}

fun ComposeTestRule.hasText(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = try {
    waitUntil(10_000) { hasText(text, substring) }
} catch (e: ComposeTimeoutException) {
    onAllNodes(isRoot()).fetchSemanticsNodes().forEachIndexed { i, _ -> println(onAllNodes(isRoot())[i].printToString()) }
    throw e
}

/** Signed out, starts the app and continues as a guest to the Dashboard. */
fun ComposeTestRule.startAsGuest(): ActivityScenario<MainActivity> {
    prepareHost()
    auth.signOut()
    val scenario = launchApp()
    waitForText("Continue as guest")
    tap("Continue as guest")
    waitForText("Your pillars", substring = true)
    return scenario
}

/** Clicks through the node's click action, so buttons below the small test screen work too. */
fun ComposeTestRule.tap(text: String) = onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

/** Clickable nodes that carry neither text nor a description: icon-only buttons, colour dots. */
val unlabelledClickable = hasClickAction() and
    !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and
    !SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)

fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

inline fun <reified T> documents(collection: String, field: String, value: Any): List<T> =
    firestore.collection(collection).whereEqualTo(field, value).get().result.toObjects(T::class.java)
