/*
 * Draws a white sheet with rounded top corners that lists pillars with today's scores, under a
 * header with their count and an action button. It keeps no state: the caller's selectedPillar
 * picks the mode, and all user actions leave through onEvent or onPremiumButtonClicked. With
 * nothing selected, the button shows and every pillar is listed. With a pillar selected, the
 * button is hidden, SelectedPillarTopBar receives it and the list narrows to its single row.
 */
package com.ixderix.balance.dashboard.presentation.ui.pillars_sheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixderix.balance.R
import com.ixderix.balance.app.presentation.AppButton
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

/**
 * Each pair holds a pillar and its score today, shown in its row.
 */
@Composable
fun PillarsSheet(
    modifier: Modifier,
    showFooter: Boolean,
    selectedPillar: PillarData?,
    pillars: List<Pair<PillarData, Int>>,
    onPremiumButtonClicked: () -> Unit,
    isPremium: Boolean = false,
    onEvent: (DashboardEvent) -> Unit
) {
    // The two-argument RoundedCornerShape rounds only the top start and top end corners by 48dp
    // and leaves the bottom square.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(48.dp, 48.dp)),
    ) {
        // matchParentSize sizes the column from the Box, so the height comes from the caller's
        // modifier. animateContentSize comes before padding, so size changes from switching modes
        // are animated.
        Column(
            modifier = Modifier.matchParentSize().animateContentSize().padding(LocalPadding.current.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            // The count is of all pillars passed in, not of the filtered list, so it stays at, for
            // example, (5) even while one pillar is selected.
            Text(
                text = stringResource(R.string.your_pillars) + " (${pillars.size})",
                color = LocalColorPalette.current.onGray,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            if (selectedPillar == null) {
                // The premium prompt appears only when the user is not premium and has exactly
                // four pillars. Premium users, or any other count such as 3 or 5, get the create
                // button.
                if (!isPremium && pillars.size == 4) {
                    AppButton(
                        onClick = onPremiumButtonClicked,
                        text = stringResource(R.string.unlock_premium_to_add_more_pillars),
                    )
                } else {
                    // Creation is not handled here; it is requested from the caller as a
                    // DashboardEvent.
                    AppButton(
                        onClick = {
                            onEvent(DashboardEvent.CreateNewPillar)
                        },
                        text = stringResource(R.string.new_pillar),
                    )
                }
            }

            // Called in both modes, so it receives null when no pillar is selected.
            SelectedPillarTopBar(
                data = selectedPillar,
                onEvent = onEvent,
            )

            // weight(1f) gives the list whatever height the header, button and top bar leave.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                val selectedPillarId = selectedPillar?.id
                // When a pillar is selected, only that pillar is listed
                val pillarList =
                    pillars.filter { selectedPillarId == null || selectedPillarId == it.first.id }
                // Keying by pillar id keeps row identity when the filter changes, so animateItem
                // can animate rows in and out. Duplicate ids would make LazyColumn throw.
                items(items = pillarList, key = { it.first.id }) { pillarInfo ->
                    PillarDisplay(
                        modifier = Modifier.animateItem(),
                        pillarData = pillarInfo.first,
                        pillarScore = pillarInfo.second,
                        isSelected = selectedPillarId == pillarInfo.first.id,
                        onEvent = onEvent
                    )
                }
                // The footer is appended as one extra lazy item after the pillar rows.
                if (showFooter) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            Column(
                                modifier = Modifier.align(Alignment.Center)
                            ) {
                                // Two dividers, one above and one below, frame the centered footer
                                // text with medium vertical padding.
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = LocalPadding.current.mediumPadding)
                                )
                                Text(text = "soon: pillar system", textAlign = TextAlign.Center)
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = LocalPadding.current.mediumPadding)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
