/*
 * Static trust notice with three text buttons. The screen holds no state, and each button only
 * calls the lambda it was given, so the caller's navigation decides where disclaimer, privacy and
 * permissions lead.
 */
package com.example.creditguide.feature.trust.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.creditguide.core.ui.AppScreenHeader

/**
 * Stateless; the caller decides where back and the three links lead.
 */
@Composable
fun TrustSafetyScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDisclaimer: () -> Unit,
    onNavigateToPrivacy: () -> Unit,
    onNavigateToPermissions: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(title = "Trust & Safety", onBack = onNavigateBack)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("The app only lists offers and never asks for payments, passwords, or card details.")
            // The menu test finds this screen by the phrase "Check that a lender is licensed". It
            // also uses that phrase's absence to confirm that each link left the screen, so
            // rewording this sentence breaks AppJobsTest.
            Text("Applications happen on the lenders' own websites. Check that a lender is licensed in your country before you share any data.")
            // The link tests click these buttons by their exact label texts, so renaming a label
            // breaks them.
            TextButton(onClick = onNavigateToDisclaimer) { Text("Legal Disclaimer") }
            TextButton(onClick = onNavigateToPrivacy) { Text("Privacy") }
            TextButton(onClick = onNavigateToPermissions) { Text("Data & Permissions") }
        }
    }
}
