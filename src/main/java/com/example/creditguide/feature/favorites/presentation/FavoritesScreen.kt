/*
 * Shows saved loan products under a header with a back action, or a short message when none are
 * saved. The screen keeps no state of its own: it renders the list it is given and reports a
 * tapped product upward by its id.
 */
package com.example.creditguide.feature.favorites.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader
import com.example.creditguide.data.LoanProduct

@Composable
fun FavoritesScreen(
    onBack: () -> Unit,
    loans: List<LoanProduct>,
    onLoanClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader("Favorites", onBack)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // An empty list shows only this message, so no list is composed.
            if (loans.isEmpty()) Text("No saved products yet.")
            else LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each row reports its own loan's id.
                items(loans) { loan -> FavoritesLoanItem(loan, onClick = { onLoanClick(loan.id) }) }
            }
        }
    }
}
