/*
 * Shows a fixed legal notice under the shared screen header: three static paragraphs, with no
 * state and no data source.
 */
package com.example.creditguide.feature.disclaimer.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.creditguide.core.ui.AppScreenHeader

/**
 * Stateless; back navigation is left to the caller's onBack.
 */
@Composable
fun DisclaimerScreen(onBack: () -> Unit) {
    // The header sits outside the padded column, so it spans the full width and only the body text
    // gets the 16 dp inset.
    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(title = "Legal Disclaimer", onBack = onBack)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The menu test in AppJobsTest finds this screen by a phrase from this sentence,
            // matched as a substring, so rewording it breaks that test.
            Text("This app is an informational catalog. It is not a lender, broker, or financial advisor, and it does not make credit decisions.")
            Text("Offer details are taken from public sources and may be out of date. Rates, fees, terms, and eligibility are set by each lender and can change at any time.")
            Text("Always confirm the total cost of a loan and the lender's conditions on the lender's own website before you apply.")
        }
    }
}
