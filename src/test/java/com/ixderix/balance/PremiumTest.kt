/*
 * Drives the premium flow end to end. A user with four pillars is offered premium on the Dashboard
 * and opens the sheet from there. Without a Play Store the purchase fails; in the other test a
 * purchase is handed straight to the activity's billing repository. billingRepository finds that
 * repository inside the activity's Compose content by reflection, so the test can call
 * onPurchasesUpdated as Play would. After each test, closeApps destroys every activity the test
 * launched.
 */
package com.ixderix.balance

import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.auth.data.model.User
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.premium.data.repository.BillingRepositoryImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PremiumTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    /** MainActivity keeps its billing repository in its content lambda; found by reflection. */
    private fun billingRepository(activity: MainActivity): BillingRepositoryImpl {
        // The activity's content view must hold a single ComposeView as its first child; the cast
        // fails if it holds anything else.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // The field is looked up on AbstractComposeView first and on ComposeView only as a
        // fallback; getDeclaredField throws NoSuchFieldException when neither class declares it.
        val field = AbstractComposeView::class.java.declaredFields.firstOrNull { it.name == "content" }
            ?: ComposeView::class.java.getDeclaredField("content")
        field.isAccessible = true
        // The content is a ComposableLambda around the lambda that captured the repository.
        val composable = (field.get(composeView) as State<*>).value!!
        // Reads the private _block field of the composable wrapper, which holds the lambda the
        // content was built from.
        val lambda = composable.javaClass.getDeclaredField("_block").apply { isAccessible = true }.get(composable)
        // Picks the lambda's first captured field whose type is exactly BillingRepositoryImpl;
        // first throws when none matches, so a field declared as a supertype would not be found.
        return lambda.javaClass.declaredFields.first { it.type == BillingRepositoryImpl::class.java }
            .apply { isAccessible = true }.get(lambda) as BillingRepositoryImpl
    }

    /**
     * single fails the test unless exactly one users document has the signed-in uid in its userId
     * field.
     */
    private fun user() = documents<User>("users", "userId", auth.uid!!).single()

    /** Four pillars, so the Dashboard of an unpaid user offers premium. */
    private fun fourPillars() {
        repeat(4) {
            // Ids join the uid and the index, uid-0 to uid-3, so each user gets their own four
            // pillar documents.
            firestore.collection("pillars").document("${auth.uid}-$it").set(PillarData(id = "${auth.uid}-$it", userId = auth.uid!!))
        }
        // The wait doubles as a check that the current user is shown as not premium.
        rule.waitForText("Unlock premium to add more pillars")
    }

    private fun openPremiumSheet() {
        fourPillars()
        rule.tap("Unlock premium to add more pillars")
        rule.waitForText("Balance Premium")
    }

    @Test
    fun guestLinksGoogleInTheSheetAndPurchasingWithoutPlayStoreFails() {
        rule.startAsGuest()
        openPremiumSheet()
        // The purchase button stays hidden while the user is a guest.
        assertTrue(rule.hasText("Unlock unlimited pillars for , paid once."))
        assertFalse(rule.hasText("Purchase for", substring = true))

        // Linking Google inside the sheet makes the user non-anonymous, and only then does the
        // purchase button appear.
        rule.tap("Sign in with Google")
        rule.waitForText("Purchase for", substring = true)
        assertFalse(auth.currentUser!!.isAnonymous)

        // No Play Store here: billing is unavailable, the user stays unpaid and is told so.
        rule.tap("Purchase for ")
        rule.waitForText("Purchases are not available right now.", substring = true)
        // The failed purchase leaves the user document's premium flag false and the Dashboard
        // prompt in place.
        assertFalse(user().premium)
        assertTrue(rule.hasText("Unlock premium to add more pillars"))
    }

    @Test
    fun aCompletedPurchaseMakesTheUserPremium() {
        // prepareHost empties the Google account map and sets the clock, so this sign-in creates a
        // fresh Google user.
        prepareHost()
        auth.signOut()
        val scenario = launchApp()
        rule.tap("Sign in with Google")
        rule.waitForText("Your pillars", substring = true)
        openPremiumSheet()

        // Test-only: hands the activity's billing repository, Play Billing's purchases listener,
        // an acknowledged purchase of premium, as Play would after a payment.
        val purchase = JSONObject()
            .put("orderId", "GPA.0000-0000-0000-00000")
            .put("packageName", "com.ixderix.balance")
            .put("productId", "premium")
            .put("purchaseTime", 1_797_501_600_000)
            .put("purchaseState", 0)
            .put("purchaseToken", "test-purchase-token")
            .put("acknowledged", true)
        // onActivity runs on the main thread, where the listener receives an OK result and the one
        // purchase.
        scenario.onActivity { activity ->
            billingRepository(activity).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(Purchase(purchase.toString(), "signature"))
            )
        }

        // The sheet closes and the New pillar button appears, showing that the four-pillar limit
        // no longer applies.
        rule.waitForText("New pillar")
        assertFalse(rule.hasText("Balance Premium"))
        assertTrue(user().premium)
        // The event is found among the log lines FirebaseAnalytics writes under its tag.
        assertTrue(analyticsEvents().any { "name=premium_purchased" in it })
        rule.tap("New pillar")
        // A fifth pillar can be added and shows in the Dashboard heading.
        rule.waitForText("Your pillars (5)")

        // After a log out, a guest is not premium.
        rule.onAllNodes(unlabelledClickable)[1].performSemanticsAction(SemanticsActions.OnClick)
        // The second icon-only button on the Dashboard opened Settings, where Log out is.
        rule.waitForText("Log out")
        rule.tap("Log out")
        rule.waitForText("Continue as guest")
        rule.tap("Continue as guest")
        // The new guest has a new uid and starts with no pillars.
        rule.waitForText("Your pillars (0)")
        // Four pillars bring the premium prompt back, proving that premium stayed with the old
        // account.
        fourPillars()
    }
}
