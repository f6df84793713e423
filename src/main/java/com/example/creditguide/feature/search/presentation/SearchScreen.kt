/*
 * Free-text loan search. The query is kept in remembered state, each new query is handed to
 * onSearch, and the returned list is shown as loan cards that report the chosen loan's id through
 * onOpenLoan.
 */
package com.example.creditguide.feature.search.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader
import com.example.creditguide.data.LoanProduct
import com.example.creditguide.feature.favorites.presentation.FavoritesLoanItem

/**
 * Only the query lives here; the results come from onSearch and a row passes its loan id up.
 */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    onSearch: (String) -> List<LoanProduct>,
    onOpenLoan: (String) -> Unit,
) {
    // remember is used, not rememberSaveable, so the query survives recomposition but not a
    // configuration change or a recreated activity.
    var query by remember { mutableStateOf("") }
    // Keyed on query, so onSearch runs once per distinct query and not on every recomposition. A
    // new onSearch lambda alone does not re-run it; the cached list stays until the query changes.
    val results = remember(query) { onSearch(query) }

    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(title = "Search", onBack = onBack)
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Lender, title or country") },
                singleLine = true,
            )
            // The message needs a non-blank query. Blank input also yields an empty list, since
            // the repository test expects search of spaces to return nothing, but the screen then
            // stays plain instead of saying nothing was found.
            if (query.isNotBlank() && results.isEmpty()) Text("No loans found.")
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // No key is given to items, so rows are tracked by position in the results list.
                items(results) { loan -> FavoritesLoanItem(loan, onClick = { onOpenLoan(loan.id) }) }
            }
        }
    }
}
