/*
 * Renders a static About page: a header whose back action comes from the caller, followed by two
 * fixed paragraphs describing the app's scope.
 */
package com.example.creditguide.feature.about.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader

/**
 * Holds no state of its own; onBack is passed straight to the header, so the caller decides what
 * going back does.
 */
@Composable
fun AboutScreen(
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppScreenHeader(
            title = "About",
            onBack = onBack,
        )

        // The padding applies only to this text block, so the header is laid out without the 16dp
        // inset, and the paragraphs sit 16dp apart.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both paragraphs are literal strings here rather than string resources.
            Text("Payday Loans Guide is a catalog and comparison app for browsing loan-related offers across countries. It helps users review basic conditions and then continue on external lender websites.")
            Text("The app does not issue loans, does not process applications, and does not request sensitive device data.")
        }
    }
}
