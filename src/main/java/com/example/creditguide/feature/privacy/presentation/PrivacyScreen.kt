/*
 * Renders a fixed privacy notice: a header whose back action calls the supplied onBack, then two
 * hardcoded paragraphs, with no state or data loading.
 */
package com.example.creditguide.feature.privacy.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.creditguide.core.ui.AppScreenHeader

@Composable
fun PrivacyScreen(onBack: () -> Unit) {
    // The outer column fills the screen and stacks the header above the text block.
    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(title = "Privacy", onBack = onBack)
        // Padding applies only to the text block, not the header, and spacedBy puts 16dp between
        // the paragraphs.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("The app may collect anonymous technical data such as app version, crash information, and usage analytics. Loan applications are not collected inside the app.")
            Text("The app does not request access to contacts, photos, videos, phone numbers, fine location, or external storage.")
        }
    }
}
