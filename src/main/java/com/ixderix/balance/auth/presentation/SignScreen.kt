/*
 * Shows a sign-in screen that rotates through sample pillars and feature blurbs while offering
 * Google and guest sign-in. Two remembered indices drive the showcase: a looping effect advances
 * them, and each recomposition reads the matching entries from the pillar and feature lists. Both
 * sign-in paths go through AuthViewModel and hand it onFinished, so moving on from this screen
 * depends on the view model invoking that callback. findActivity unwraps the composable's context
 * to the Activity that Google sign-in receives.
 */
package com.ixderix.balance.auth.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.balance.R
import com.ixderix.balance.auth.presentation.components.GoogleButton
import com.ixderix.balance.auth.presentation.viewmodel.AuthViewModel
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.presentation.components.PillarBase
import com.ixderix.balance.pillar.presentation.components.icons.Icon
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding
import com.ixderix.balance.ui.theme.PastelColor
import kotlinx.coroutines.delay

@Composable
fun SignScreen(
    onFinished: () -> Unit,
    model: AuthViewModel = hiltViewModel()
) {
    // Held with remember, so the indices survive recomposition but restart at 0 when the screen is
    // recreated.
    var currentPillar by remember { mutableIntStateOf(0) }

    var currentFeature by remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // Rebuilt on every recomposition because stringResource must be read inside composition; both
    // showcase indices must stay below these list sizes.
    val pillars = listOf(
        PillarData(
            pastelColor = PastelColor.BLUE,
            name = stringResource(R.string.mindfulness),
            pillarIcon = PillarIcon.ALPS
        ),
        PillarData(
            pastelColor = PastelColor.GREEN,
            name = stringResource(R.string.physical_activity),
            pillarIcon = PillarIcon.FITNESS
        ),
        PillarData(
            pastelColor = PastelColor.PURPLE,
            name = stringResource(R.string.focus),
            pillarIcon = PillarIcon.FOCUS
        )
    )
    val features = listOf(
        stringResource(R.string.feature_1),
        stringResource(R.string.feature_2),
        stringResource(R.string.feature_3),
        stringResource(R.string.feature_4),
    )

    // Cycles through the showcased pillars and features, wrapping around at the end
    LaunchedEffect(true) {
        // The key true never changes, so this loop starts once and runs until the screen leaves
        // composition, when cancellation stops it at delay.
        while (true) {
            // The pillar advances before the wait and the feature after it, so each moves once per
            // 2-second cycle. Trace: from 0 and 0, the pillar becomes 1 at once, then the feature
            // becomes 1 after two seconds. With 3 pillars and 4 features, the pairs drift: after
            // the pillar index 2 comes 0, while the feature index goes on to 3.
            currentPillar = if (currentPillar == pillars.size - 1) 0 else currentPillar + 1
            delay(2000)
            currentFeature = if (currentFeature == features.size - 1) 0 else currentFeature + 1
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding),
    ) {
        // aspectRatio(1f) makes the box as tall as its width, 40% of the screen, so the circular
        // background stays round and holds the icon at 80% of that size.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .aspectRatio(1f)
                .background(LocalColorPalette.current.offWhite, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(0.8f),
                painter = painterResource(id = R.drawable.app_icon),
                contentDescription = null,
            )
        }
        Text(
            text = stringResource(R.string.welcome_to_balance),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
        )
        // Indexing is in range only because the loop wraps currentFeature at features.size - 1.
        Text(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .padding(LocalPadding.current.mediumPadding),
            text = features[currentFeature],
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding),
        ) {
            Text(
                text = pillars[currentPillar].name,
                fontWeight = FontWeight.Bold
            )
            // The score is fixed at 10 and the callbacks are empty, so this bar shows a set sample
            // value and changes only with the current pillar's icon and colour.
            PillarBase(
                width = 220,
                startComposable = { pillars[currentPillar].pillarIcon.Icon() },
                endComposable = {},
                score = 10,
                onScoreChange = {},
                pastelColor = pillars[currentPillar].pastelColor,
            )
        }
        GoogleButton {
            // findActivity runs when the button is tapped, so a context with no Activity behind it
            // throws here, not during composition.
            model.signInWithGoogle(
                context.findActivity(),
                onFinished = onFinished
            )
        }
        Text(text = stringResource(R.string.or))
        // Finishing is left to the view model, which must invoke the lambda for the screen to move
        // on.
        TextButton(onClick = {
            model.signInAsGuest { onFinished() }
        }) {
            SignScreenSingletons.guestButtonLabel(this, currentComposer, 0)
        }
    }
}

/**
 * Walks down the wrapper chain through baseContext. Activity is itself a ContextWrapper, so it is
 * tested inside the loop before unwrapping. For a theme wrapper around an Activity, the first pass
 * moves to the Activity and the second returns it. A chain that ends in a plain Context reaches
 * the throw.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
