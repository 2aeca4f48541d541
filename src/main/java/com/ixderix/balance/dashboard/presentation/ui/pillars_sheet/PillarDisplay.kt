/*
 * Draws one pillar as a column holding its name above a PillarBase bar, and adds a
 * PillarAdditional panel beside it while the pillar is selected. Selection is owned by the caller
 * and passed in as isSelected; tapping the base vibrates, then sends SelectPillar with the pillar
 * id, or with null when it is already selected, so each tap toggles selection. Score changes from
 * the base go out as SetNewScore with the pillar id. Three animated values, all keyed on
 * isSelected, drive the column's rotation, the upright icon and score text, and the base width.
 */
package com.ixderix.balance.dashboard.presentation.ui.pillars_sheet

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardEvent
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.presentation.components.PillarBase
import com.ixderix.balance.pillar.presentation.components.icons.Icon
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun PillarDisplay(
    modifier: Modifier = Modifier,
    pillarData: PillarData,
    pillarScore: Int,
    isSelected: Boolean,
    onEvent: (DashboardEvent) -> Unit
) {
    // The whole column animates to -90 degrees when selected and back to 0 when not.
    val cardRotation by animateFloatAsState(
        targetValue = if (isSelected) -90f else 0f,
        label = ""
    )

    // Turns the icon and score text opposite to the column, so the net rotation is 0 and they stay
    // upright while the bar turns.
    val iconRotation by animateFloatAsState(
        targetValue = if (isSelected) 90f else 0f,
        label = ""
    )

    // Base width is passed straight to PillarBase and shrinks from 240 to 200 while selected.
    val baseWidth by animateIntAsState(
        targetValue = if (isSelected) 200 else 240,
        label = ""
    )

    // Looked up through VibratorManager on each recomposition; used only by the click handler
    // below.
    val vibrator
        = (LocalContext.current.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator

    val padding = LocalPadding.current

    // Animates the row's size when the extra panel appears or disappears. The caller's modifier
    // is applied to this Row, the list item's root.
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .padding(all = padding.largePadding)
                .graphicsLayer {
                    // Read inside the graphicsLayer block, so each animation frame only updates
                    // the layer's rotation.
                    rotationZ = cardRotation
                    // Pivots on the top-left corner rather than the center, which the offset in
                    // the layout step below relies on.
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .then(
                    if (isSelected) {
                        // Swap the measured width and height so the rotated column takes its turned size
                        Modifier.layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)

                            // A column measured 240 wide and 80 tall reports 80 wide and 240 tall,
                            // so the Row lays out the space the turned column actually covers.
                            layout(width = placeable.height, height = placeable.width) {
                                // Shifts the child left by its unrotated width; together with the
                                // top-left pivot this sets where the turned column lands inside
                                // the swapped box.
                                placeable.place(-placeable.width, 0)
                            }
                        }
                    } else {
                        // When not selected, the column is measured and placed normally.
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(padding.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = pillarData.name,
                fontWeight = FontWeight.Bold
            )

            // Gets isSelected as enabled, and SetNewScore carries the ratio reported by
            // onScoreChange.
            PillarBase(
                modifier = Modifier.clickable {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                    onEvent(
                        DashboardEvent.SelectPillar(
                            pillarId = if (isSelected) null else pillarData.id,
                        )
                    )
                },
                enabled = isSelected,
                width = baseWidth,
                startComposable = {
                    pillarData.pillarIcon.Icon(
                        modifier = Modifier.rotate(
                            degrees = iconRotation
                        )
                    )
                },
                endComposable = {
                    Text(
                        if (pillarScore == 10) "10" else "$pillarScore/10",
                        modifier = Modifier.rotate(
                            degrees = iconRotation
                        ),
                        color = LocalColorPalette.current.onGray
                    )
                },
                score = pillarScore,
                onScoreChange = { ratio ->
                    onEvent(
                        DashboardEvent.SetNewScore(
                            pillarData.id,
                            ratio
                        )
                    )
                },
                pastelColor = pillarData.pastelColor
            )
        }

        // Shown only while selected; weight(1f) gives it whatever width the turned column leaves
        // in the Row.
        if (isSelected) {
            PillarAdditional(
                modifier = Modifier.weight(1f),
                pillarData = pillarData,
                onEvent = onEvent
            )
        }
    }
}
