/*
 * Shows a streak summary only when no pillar is selected: a caption, then a row holding a fire
 * image tinted with the caller's gradient, the day count and an info button. The button passes its
 * clicks to the caller's showStreakInfo callback.
 */
package com.ixderix.balance.dashboard.presentation.ui.circular_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixderix.balance.R
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun StreakContent(
    hasSelectedPillar: Boolean,
    days: Int,
    gradient: Brush,
    showStreakInfo: () -> Unit
) {
    // The whole body sits behind this check, so when hasSelectedPillar is true the composable
    // emits nothing and takes up no space.
    if (!hasSelectedPillar) {
        Text(
            text = stringResource(R.string.you_re_on_streak_for)
        )
        // wrapContentSize lets the row keep its natural width, and spacedBy puts the theme's
        // medium padding between the image, the count and the button.
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            Image(
                painter = painterResource(R.drawable.fire),
                contentDescription = null,
                modifier = Modifier
                    // Offscreen layer so the gradient is blended only onto the icon's pixels
                    .graphicsLayer(alpha = 0.99f)
                    .drawWithCache {
                        onDrawWithContent {
                            // The image is drawn first so that the next step has pixels to blend
                            // onto.
                            drawContent()
                            // SrcAtop keeps the gradient only where the fire image already has
                            // pixels, so the transparent parts of its bounds stay clear.
                            drawRect(gradient, blendMode = BlendMode.SrcAtop)
                        }
                    }
            )
            // The days value is a format argument for R.string.days, so that resource needs a
            // matching placeholder.
            Text(
                text = stringResource(R.string.days, days),
                color = LocalColorPalette.current.onGray,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            IconButton(onClick = showStreakInfo) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null
                )
            }
        }
    }
}
