/*
 * Draws a period selector for the statistics screen: a row with one button for each StatsPeriod
 * entry, and below it back and forward arrows around a bold date-range label. The picker reads
 * everything from StatisticsState and keeps no state of its own. Every tap is sent out through
 * onEvent as ChangePeriod, PrevDate or NextDate, so the selection and the dates change only when
 * the caller passes back an updated state. PeriodButton animates its background between two
 * palette colours as its selection changes.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsEvent
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun PeriodPicker(
    state: StatisticsState,
    onEvent: (StatisticsEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Buttons appear in enum declaration order, and weight(1f) gives each one an equal
            // share of the row, so adding an entry narrows every button.
            StatsPeriod.entries.forEach {
                PeriodButton(
                    modifier = Modifier.weight(1f),
                    selected = it == state.currentPeriod,
                    text = stringResource(it.nameResId),
                    onClick = { onEvent(StatisticsEvent.ChangePeriod(it)) }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // The arrows only emit events; how far the period moves is decided by whoever handles
            // PrevDate and NextDate.
            IconButton(
                onClick = { onEvent(StatisticsEvent.PrevDate) }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "arrow back"
                )
            }

            // The label is left out while either bound is null, which leaves the two arrows with
            // nothing between them.
            if (state.periodStart != null && state.periodEnd != null) {
                val string = buildAnnotatedString {
                    append(DateUtils.formatedDate(state.periodStart, "d, MMM"))
                    // For DAY only the start date is shown; for other periods a hyphen and the end
                    // date are appended, both formatted with the same "d, MMM" pattern.
                    if (state.currentPeriod != StatsPeriod.DAY) {
                        append("-${DateUtils.formatedDate(state.periodEnd, "d, MMM")}")
                    }
                }

                Text(
                    text = string,
                    fontWeight = FontWeight.Bold
                )
            }

            IconButton(
                onClick = { onEvent(StatisticsEvent.NextDate) }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "arrow forward"
                )
            }
        }
    }
}

@Composable
fun PeriodButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    val palette = LocalColorPalette.current

    // Reading value inside composition makes the button recompose on each animation frame until
    // the colour reaches the new target.
    val backgroundColor = animateColorAsState(
        targetValue = if (selected) palette.onGray else palette.mainGray,
        label = ""
    ).value

    Button(
        onClick = onClick,
        modifier = modifier.padding(LocalPadding.current.mediumPadding),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = palette.offWhite
        )
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold
        )
    }
}
