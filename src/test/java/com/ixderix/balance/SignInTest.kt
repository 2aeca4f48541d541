package com.ixderix.balance

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToLog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SignInTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun guestContinuesToDashboard() {
        rule.waitUntil(10_000) { rule.onAllNodesWithTextExists("Welcome to Balance") }
        rule.onNodeWithText("Continue as guest").performClick()
        org.robolectric.shadows.ShadowLog.stream = System.out
        rule.waitForIdle(); println("UID=" + FirebaseAuth.getInstance().uid + " docs=" + com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("users").get().result.documents.size)
        try { rule.waitUntil(10_000) { rule.onAllNodesWithTextExists("Your pillars (0)") } } finally { rule.onRoot().printToLog("TREE") }
    }
}
