package com.ixderix.balance

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixderix.balance.notifications.domain.NotificationsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class NotificationsServiceTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeApp() = closeApps()

    /** The fields the service writes on a user's document. */
    data class TokenFields(val userId: String = "", val messagingToken: String = "", val timeStampToken: Long = 0)

    private fun newToken(token: String) =
        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken(token)

    @Test
    fun aNewTokenIsStoredOnTheSignedInUser() {
        rule.startAsGuest()
        newToken("token-1")
        val user = documents<TokenFields>("users", "userId", auth.uid!!).single()
        assertEquals("token-1", user.messagingToken)
        assertTrue(user.timeStampToken > 0)
    }

    @Test
    fun aTokenWithNobodySignedInIsDropped() {
        rule.startAsGuest()
        auth.signOut()
        newToken("token-2")
        assertEquals(emptyList<TokenFields>(), documents<TokenFields>("users", "messagingToken", "token-2"))
    }
}
