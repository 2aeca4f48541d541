/*
 * Shows a bottom sheet offering the premium upgrade, with its price taken from the billing state
 * passed in. Anonymous users see a Google sign-in button instead of the purchase button, so buying
 * needs a signed-in account. When the billing state reports a purchase, the sheet calls
 * onPurchased and then onDismiss, so the caller both records the purchase and closes the sheet.
 */
package com.ixderix.balance.premium.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixderix.balance.R
import com.ixderix.balance.app.presentation.AppButton
import com.ixderix.balance.auth.presentation.components.GoogleButton
import com.ixderix.balance.premium.data.model.BillingState
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun PremiumSheet(
    isAnonymous: Boolean,
    googleLogIn: () -> Unit,
    onDismiss: () -> Unit,
    onPurchased: () -> Unit,
    billingState: BillingState,
    makePurchase: () -> Unit
) {
    // Keyed on hasPurchased, this effect reruns only when that flag changes; it fires the
    // callbacks when the flag turns true, and also on first composition if a purchase is already
    // recorded. onPurchased always runs before onDismiss.
    LaunchedEffect(billingState.hasPurchased) {
        if(billingState.hasPurchased) {
            onPurchased()
            onDismiss()
        }
    }
    // Swiping the sheet away or tapping outside it calls onDismiss directly, without onPurchased.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        contentColor = Color.Unspecified
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalPadding.current.largePadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            Image(
                painter = painterResource(id = R.drawable.premium),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            Text(
                text = stringResource(R.string.balance_premium),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            // A missing local price becomes an empty string, so both price texts still format,
            // just without an amount.
            val price = billingState.localPrice ?: ""
            Text(
                text = stringResource(R.string.premium_exp_1, price),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.premium_exp_2),
                style = MaterialTheme.typography.bodyMedium,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center
            )
           // makePurchase is passed straight to the button; this sheet sees the outcome only
           // through a later billingState, not from the call itself.
           if (isAnonymous) {
               GoogleButton(googleLogIn)
           } else {
               AppButton(
                   onClick = makePurchase,
                   modifier = Modifier.fillMaxWidth(),
                   text = stringResource(R.string.purchase_for, price)
               )
           }
        }
    }
}
