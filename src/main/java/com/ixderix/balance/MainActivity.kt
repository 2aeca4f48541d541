/*
 * Single Hilt-injected activity that builds the whole Compose UI: a theme, a scaffold with a
 * snackbar host, the navigation graph and an optional premium sheet. App state comes from the
 * activity-scoped AppViewModel, and billing state from a billing repository created here. Both are
 * collected as Compose state, so the UI recomposes whenever either changes. Two remembered flags
 * link navigation to the outer UI: one switches the theme to greyscale, and the other opens the
 * premium sheet. That sheet sends sign-in, purchase and purchase confirmation back to the view
 * model and the repository.
 */
package com.ixderix.balance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController
import com.ixderix.balance.app.presentation.AppNavigation
import com.ixderix.balance.app.presentation.SnackbarObservation
import com.ixderix.balance.app.presentation.viewmodel.AppViewModel
import com.ixderix.balance.premium.data.repository.BillingRepositoryImpl
import com.ixderix.balance.premium.presentation.PremiumSheet
import com.ixderix.balance.ui.theme.BalanceTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val appViewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The splash screen and edge-to-edge drawing are set up before any content is composed.
        installSplashScreen()
        enableEdgeToEdge()

        // Built once per onCreate, outside setContent, so recompositions reuse the same instance;
        // a recreated activity builds a new one.
        val billingRepository = BillingRepositoryImpl(this)

        setContent {
            val appState by appViewModel.state.collectAsState()
            // Set by AppNavigation through changeBottomBar and read by BalanceTheme below to
            // choose greyscale.
            val enableGreyscale = remember { mutableStateOf(false) }
            val showPremiumSheet = remember { mutableStateOf(false) }
            val billingState by billingRepository.billingState.collectAsState()
            // Tied to this composition, so a purchase launched on it is cancelled when the
            // composition leaves.
            val scope = rememberCoroutineScope()

            // The sheet is composed outside BalanceTheme, so the greyscale flag does not reach it.
            if (showPremiumSheet.value) {
                PremiumSheet(
                    isAnonymous = appState.isAnonymous,
                    googleLogIn = { appViewModel.signInWithGoogle(this) {} },
                    onDismiss = { showPremiumSheet.value = false },
                    onPurchased = appViewModel::updatePremiumPurchased,
                    billingState = billingState,
                    makePurchase = {
                        scope.launch { billingRepository.makePurchase() }
                    }
                )
            }

            BalanceTheme(enableGreyscale = enableGreyscale.value) {
                val navController = rememberNavController()
                val snackbarHostState = remember { SnackbarHostState() }

                // Receives the same host state that the Scaffold's SnackbarHost displays.
                SnackbarObservation(snackbarHostState)

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    snackbarHost = {
                        SnackbarHost(snackbarHostState)
                    }
                ) { innerPadding ->
                    AppNavigation(
                        modifier = Modifier.padding(innerPadding),
                        navController = navController,
                        changeBottomBar = { enableGreyscale.value = it },
                        onPremiumButtonClicked = { showPremiumSheet.value = true },
                        appState = appState
                    )
                }
            }
        }
    }
}
