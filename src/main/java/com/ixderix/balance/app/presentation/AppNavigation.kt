/*
 * Builds the app's navigation graph, mapping each Screen destination to its screen composable and
 * starting at the splash screen. Each destination first reports a flag through changeBottomBar,
 * where Dashboard is the only one passing false, then renders its screen with callbacks that move
 * the shared NavHostController. AppState supplies the login, premium and anonymous flags read when
 * a destination composes.
 */
package com.ixderix.balance.app.presentation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ixderix.balance.app.presentation.viewmodel.AppState
import com.ixderix.balance.auth.presentation.SignScreen
import com.ixderix.balance.classes.Screen
import com.ixderix.balance.dashboard.presentation.DashboardScreen
import com.ixderix.balance.settings.presentation.SettingsScreen
import com.ixderix.balance.splash.presentation.SplashScreen
import com.ixderix.balance.statistics.presentation.StatisticsScreen
import com.ixderix.balance.ui.theme.LocalColorPalette

@Composable
fun AppNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    changeBottomBar: (Boolean) -> Unit,
    onPremiumButtonClicked: () -> Unit,
    appState: AppState
) {
    // The background colour from the theme palette is applied to the whole host, so it shows
    // behind every destination.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash,
        modifier = modifier.background(LocalColorPalette.current.backgroundGray)
    ) {
        composable<Screen.Splash> {
            // changeBottomBar is called in the composition body, so it runs again on every
            // recomposition of this destination, not just once on entry.
            changeBottomBar(true)
            // SplashScreen receives the controller itself, so where it goes next is decided inside
            // it from isLoggedIn.
            SplashScreen(
                isLoggedIn = appState.isLoggedIn,
                navController = navController,
            )
        }
        composable<Screen.Sign> {
            changeBottomBar(true)
            SignScreen(
                onFinished = {
                    navController.navigate(Screen.Dashboard) {
                        // Sign is removed from the back stack as Dashboard opens, so Back from
                        // Dashboard does not return to sign-in.
                        popUpTo(Screen.Sign) {
                            inclusive = true
                        }
                    }
                }
            )
        }
        composable<Screen.Dashboard> {
            changeBottomBar(false)
            DashboardScreen(
                isPremium = appState.isPremium,
                onStats = { navController.navigate(Screen.Statistics) },
                onSettings = { navController.navigate(Screen.Preferences) },
                onPremiumButtonClicked = onPremiumButtonClicked
            )
        }
        composable<Screen.Statistics> {
            changeBottomBar(true)
            StatisticsScreen(
                onExit = { navController.navigateUp() }
            )
        }
        composable<Screen.Preferences> {
            changeBottomBar(true)
            SettingsScreen(
                googleSignIn = appState.isAnonymous,
                onExit = {
                    navController.navigate(Screen.Dashboard) {
                        // Preferences and the Dashboard below it are dropped before Dashboard is
                        // pushed, so Back from there neither reopens settings nor shows a second
                        // dashboard.
                        popUpTo(Screen.Dashboard) {
                            inclusive = true
                        }
                    }
                },
                onLogout = {
                    navController.navigate(Screen.Sign) {
                        // Dashboard and Preferences are popped, so Back on Sign does not return a
                        // signed-out user to the dashboard.
                        popUpTo(Screen.Dashboard) {
                            inclusive = true
                        }
                    }
                }
            )
        }
    }
}
