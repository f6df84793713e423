/*
 * Draws one loan as a tappable card with three lines: title, lender and country, in falling text
 * prominence. LoanListItem and SearchScreen both render their rows through it, so a change here
 * changes every loan row they show.
 */
package com.example.creditguide.feature.favorites.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.data.LoanProduct

@Composable
fun FavoritesLoanItem(loan: LoanProduct, onClick: () -> Unit) {
    // The click handler is on the Card, so the whole card, padding included, is the touch target.
    // Tests that tap a loan's title text reach it through this ancestor.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = loan.title, style = MaterialTheme.typography.titleSmall)
            Text(text = loan.lenderName, style = MaterialTheme.typography.bodySmall)
            // The country line uses the muted onSurfaceVariant color and the smallest style, which
            // makes it the least prominent of the three.
            Text(
                text = loan.countryName,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
