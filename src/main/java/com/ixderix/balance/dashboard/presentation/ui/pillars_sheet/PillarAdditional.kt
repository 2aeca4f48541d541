/*
 * Lets the user edit a pillar's name, icon and pastel color, sending each change upward as a
 * DashboardEvent instead of changing pillarData itself. Two buttons set local flags that each show
 * a dialog built on ChangeDialog, and a scrollable row of color circles sends a color change on
 * tap. The name and icon events carry a callback that hides their dialog, so a dialog closes only
 * if the event handler invokes it. The selected color and the name field's starting text come from
 * the pillarData passed in.
 */
package com.ixderix.balance.dashboard.presentation.ui.pillars_sheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixderix.balance.R
import com.ixderix.balance.app.presentation.AppButton
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.presentation.components.icons.Icon
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.LocalPadding
import com.ixderix.balance.ui.theme.PastelColor
import com.ixderix.balance.ui.theme.getGradientPastel

@Composable
fun PillarAdditional(
    modifier: Modifier = Modifier,
    pillarData: PillarData,
    onEvent: (DashboardEvent) -> Unit
) {
    // These flags live only in this composable: the buttons set them, and the dialog callbacks
    // clear them.
    var showNameDialog by remember { mutableStateOf(false) }
    var showIconDialog by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppButton(
            onClick = { showNameDialog = true },
            text = stringResource(R.string.change_name)
        )

        AppButton(
            onClick = { showIconDialog = true },
            text = stringResource(R.string.change_icon)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each PastelColor entry gets one circle. The circle equal to pillarData.pastelColor
            // animates to weight 2 and the others to 1, so with four colors the selected circle
            // gets 2/5 of the weighted width and each other circle gets 1/5.
            PastelColor.entries.forEach { color ->
                val weight by animateFloatAsState(
                    targetValue = if(pillarData.pastelColor == color) 2f else 1f,
                    label = ""
                )

                Box(
                    modifier = Modifier
                        .background(brush = getGradientPastel(color), shape = CircleShape)
                        .weight(weight)
                        .aspectRatio(1f)
                        .clickable {
                            // The callback is empty, so nothing local changes here. The
                            // highlighted circle moves only when a new pillarData arrives.
                            onEvent(DashboardEvent.ChangePastelColor(color) {})
                        }
                )
            }
        }
    }

    if(showNameDialog) {
        // The draft is remembered inside the if, so it is dropped when the dialog closes, and
        // reopening starts again from the current pillarData.name. An edit that would exceed 32
        // characters is ignored whole rather than truncated.
        var name by remember { mutableStateOf(pillarData.name) }
        ChangeDialog(
            onClick = { onEvent(DashboardEvent.ChangeName(name) { showNameDialog = false }) },
            title = stringResource(R.string.change_pillar_s_name),
            onDismiss = { showNameDialog = false },
            content = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { if(it.length <= 32) name = it }
                )
            }
        )
    }

    if(showIconDialog) {
        // There is no confirm button and onClick does nothing. Picking an icon sends the event
        // itself, and dismissing only hides the dialog.
        ChangeDialog(
            withConfirmButton = false,
            onClick = {  },
            title = stringResource(R.string.change_pillar_s_icon),
            onDismiss = { showIconDialog = false },
            content = {
                LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                    items(PillarIcon.entries) { pillarIcon ->
                        IconButton(
                            onClick = { onEvent(DashboardEvent.ChangeIcon(pillarIcon) { showIconDialog = false }) }
                        ) {
                            pillarIcon.Icon()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Wraps AlertDialog with a title and any content. onClick is reachable only through the confirm
 * button, so it is never called when withConfirmButton is false.
 */
@Composable
fun ChangeDialog(
    withConfirmButton: Boolean = true,
    onClick: () -> Unit,
    title: String,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    // A dismiss request from the dialog calls onDismiss and never onClick.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            if(withConfirmButton) {
                AppButton(
                    onClick = onClick,
                    text = stringResource(R.string.change)
                )
            }
        },
        title = { Text(title) },
        text = { content() }
    )
}
