/*
 * Shows a scrollable statistics screen driven by the state flow of a Hilt-provided
 * StatisticsViewModel, recomposing whenever that state changes. A header row holds a back button
 * that only calls onExit, plus a title. Below it, the period picker sends user events back to the
 * view model through onEvent, and the same state decides whether the error and empty-data messages
 * or the pillar score views are drawn.
 */
package com.ixderix.balance.statistics.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel

import com.ixderix.balance.R
import com.ixderix.balance.statistics.presentation.components.PeriodPicker
import com.ixderix.balance.statistics.presentation.components.PillarScoreDisplay
import com.ixderix.balance.statistics.presentation.components.PillarsIndScores
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsViewModel
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun StatisticsScreen(
    model: StatisticsViewModel = hiltViewModel(),
    onExit: () -> Unit
) {
    // Reading through collectAsState makes every new state emitted by the view model trigger
    // recomposition of everything below.
    val state by model.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            // Navigation is left to the caller: the button does nothing besides invoking onExit.
            IconButton(
                onClick = {
                    onExit()
                },
                content = StatisticsScreenSingletons.arrowBackIcon
            )

            Text(
                text = stringResource(R.string.your_statistics),
                color = LocalColorPalette.current.onGray,
                fontWeight = FontWeight.Bold
            )

            // The spacer takes the leftover width, so the icon and title stay packed at the start
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Period changes reach the view model only through this onEvent reference; the picker
        // renders from the current state.
        PeriodPicker(state, model::onEvent)

        // The error and empty checks are independent, so an error message can appear alongside
        // either the empty message or the scores.
        if (state.isError) {
            Text(text = stringResource(R.string.there_has_been_a_problem_with_fetching_data))
        }

        if (state.isEmpty) {
            Text(text = stringResource(R.string.not_enough_data_for_this_period))
        }
        else {
            PillarScoreDisplay(modifier = Modifier.weight(8f), state = state)

            Spacer(modifier = Modifier.weight(1f))

            // wrapContentSize after fillMaxWidth and padding centers the scores within the padded
            // full-width area.
            PillarsIndScores(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPadding.current.largePadding)
                    .wrapContentSize(),
                state = state
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
