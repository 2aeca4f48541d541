/*
 * Renders the dashboard by collecting the view model's state and passing it to a top bar, a
 * circular score bar and a pillars sheet stacked in a column, with a streak dialog drawn
 * alongside. User actions go back either as DashboardEvent values sent to model.onEvent or through
 * the navigation callbacks the caller supplies. Dismissing the streak dialog first tells the
 * model, then requests an in-app review.
 */
package com.ixderix.balance.dashboard.presentation

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixderix.balance.dashboard.presentation.ui.circular_bar.DashboardCircularBar
import com.ixderix.balance.dashboard.presentation.ui.pillars_sheet.PillarsSheet
import com.ixderix.balance.dashboard.presentation.ui.streak_dialog.StreakDialog
import com.ixderix.balance.dashboard.presentation.ui.top_bar.DashboardTopBar
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardViewModel
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
internal fun DashboardScreen(
    model: DashboardViewModel = hiltViewModel(),
    isPremium: Boolean = false,
    onStats: () -> Unit,
    onSettings: () -> Unit,
    onPremiumButtonClicked: () -> Unit
) {
    val state by model.state.collectAsState()
    // Keying remember on model keeps the same lambda across recompositions, so the circular bar
    // gets a stable callback unless the view model instance changes.
    val onShowStreakInfoClicked = remember(model) {
        { model.onEvent(DashboardEvent.ShowStreakInfoDialog) }
    }
    val context = LocalContext.current
    val reviewManager = ReviewManagerFactory.create(context)
    val padding = LocalPadding.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(padding.mediumPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DashboardTopBar(
            onStats = onStats,
            onSettings = onSettings
        )
        // A null streak is shown as a count of 0, and while isLoading is true the bar runs in
        // indeterminate mode.
        DashboardCircularBar(
            hasSelectedPillar = state.selectedPillar != null,
            score = state.scoreAverage,
            isIndeterminate = state.isLoading,
            streakCount = state.streak?.currentStreak ?: 0,
            showStreakInfo = onShowStreakInfoClicked
        )
        Spacer(Modifier.height(32.dp))
        // weight(1f) gives the sheet whatever height is left after the top bar, circular bar and
        // 32 dp spacer. Its footer follows isLoading, so it appears only while loading.
        PillarsSheet(
            modifier = Modifier.weight(1f),
            showFooter = state.isLoading,
            selectedPillar = state.selectedPillar,
            pillars = state.pillarsWithScores,
            onPremiumButtonClicked = onPremiumButtonClicked,
            isPremium = isPremium,
            onEvent = model::onEvent
        )
    }
    // StreakDialog sits outside the Column, so it is not stacked with the other items, and what it
    // shows depends on state.streakDialogAction.
    StreakDialog(
        action = state.streakDialogAction,
        onDismiss = {
            model.onEvent(DashboardEvent.DismissStreakDialog)
            // Ask for an in-app review once the streak dialog is dismissed
            reviewManager.requestReviewFlow()
                .addOnCompleteListener {
                    // The review flow is launched only when the request succeeds. A failed request
                    // is silently ignored.
                    if (it.isSuccessful) {
                        // launchReviewFlow needs an Activity, so the composition's context must be
                        // one or this cast throws ClassCastException.
                        reviewManager.launchReviewFlow(context as Activity, it.result)
                    }
                }
        }
    )
}
