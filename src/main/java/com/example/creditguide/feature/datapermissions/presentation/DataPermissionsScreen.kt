/*
 * Shows a fixed, stateless screen: a header holding the back action, then a padded column of plain
 * text statements about permissions and data handling.
 */
package com.example.creditguide.feature.datapermissions.presentation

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
 * Holds no state and reads no data, so every recomposition draws the same content; onBack is never
 * called here, only passed to AppScreenHeader.
 */
@Composable
fun DataPermissionsScreen(onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(title = "Data & Permissions", onBack = onBack)
        // Padding and spacing apply only to this inner column, so the header stays outside the 16
        // dp inset.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("This app does not request or use sensitive device permissions.")
            Text("No contacts access")
            Text("No photos or videos access")
            Text("No phone number access")
            Text("No precise location access")
            Text("No external storage access")
            Text("No in-app loan application data collection")
            // Statements appear top to bottom in source order.
            Text("If you open an external lender website, that site handles its own data collection under its own privacy policy.")
        }
    }
}
