/*
 * Shows a splash that fades in a centered square, then routes to Dashboard or Sign by login state
 * and clears the splash from the back stack. A flag set on first composition starts a float
 * animation whose value gates an AnimatedVisibility. A separate effect keyed on the login state
 * handles the navigation.
 */
package com.ixderix.balance.splash.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.ixderix.balance.classes.Screen
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    isLoggedIn: Boolean?,
    navController: NavController
) {
    var isVisible by remember { mutableStateOf(false) }
    // Runs from 0 to 1500 over 2000 ms once isVisible flips, and is read only as a threshold, not
    // as a real alpha.
    val alpha by animateFloatAsState(
        targetValue = if (!isVisible) 0f else 1500f,
        animationSpec = tween(2000),
        label = ""
    )

    LaunchedEffect(Unit) {
        isVisible = true
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Turns visible once the animated value passes 500, then fades in over 500 ms.
        AnimatedVisibility(
            visible = alpha > 500f,
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .aspectRatio(1f),
            enter = fadeIn(animationSpec = tween(500))
        ) {
        }
    }

    // Waits for the login state to be known, then leaves the splash screen for good
    LaunchedEffect(isLoggedIn) {
        // A change to isLoggedIn cancels and restarts this effect, so each new value waits the
        // full second again.
        delay(1000)
        while (isLoggedIn == null) delay(100)
        navController.navigate(if (isLoggedIn) Screen.Dashboard else Screen.Sign) {
            popUpTo(Screen.Splash) {
                inclusive = true
            }
        }
    }
}
