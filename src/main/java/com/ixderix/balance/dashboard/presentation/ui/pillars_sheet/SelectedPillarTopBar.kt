/*
 * Draws a full-width row of three icon buttons for the selected pillar, or nothing when no pillar
 * is selected. Each button turns a tap into a DashboardEvent and passes it to onEvent. The buttons
 * are spread evenly across the row and centred vertically.
 */
package com.ixderix.balance.dashboard.presentation.ui.pillars_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixderix.balance.R
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.balance.pillar.data.model.PillarData

@Composable
internal fun SelectedPillarTopBar(
    data: PillarData?,
    onEvent: (DashboardEvent) -> Unit
) {
    // With a null pillar nothing is drawn, so callers can pass the current selection straight in
    // without checking it first.
    if (data != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Closing sends SelectPillar with null rather than a separate close event; if the
            // caller then passes null as data, the check above hides this row.
            IconButton(onClick = { onEvent(DashboardEvent.SelectPillar(null)) }) {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = Icons.Rounded.Close,
                    contentDescription = stringResource(R.string.cd_close)
                )
            }
            // The delete event carries only the pillar's id, taken from the non-null data of this
            // composition.
            IconButton(onClick = { onEvent(DashboardEvent.DeletePillar(data.id)) }) {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = Icons.Rounded.Delete,
                    contentDescription = stringResource(R.string.cd_delete_icon)
                )
            }
            // Undo sends SetNewScore with the fixed score 0 for this pillar rather than any
            // earlier score value.
            IconButton(onClick = { onEvent(DashboardEvent.SetNewScore(data.id, 0)) }) {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = Icons.Rounded.Undo,
                    contentDescription = stringResource(R.string.cd_undo_icon)
                )
            }
        }
    }
}
