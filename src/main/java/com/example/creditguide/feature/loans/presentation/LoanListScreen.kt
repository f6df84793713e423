/*
 * Shows a filterable list of loan products for an optional country. Three remembered states hold
 * the raw max-rate text, the lender query text and whether the search field is visible. A memoized
 * block derives the filtered list from these. The header's search icon toggles that field. The
 * lazy list then shows a summary, the filter fields, and either the matching rows or an
 * empty-state message.
 */
package com.example.creditguide.feature.loans.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader
import com.example.creditguide.data.Country
import com.example.creditguide.data.LoanProduct

@Composable
fun LoanListScreen(
    country: Country?,
    loans: List<LoanProduct>,
    onBack: () -> Unit,
    onLoanClick: (loanId: String) -> Unit
) {
    val maxRateFilter = remember { mutableStateOf("") }
    val lenderQuery = remember { mutableStateOf("") }
    val searchExpanded = remember { mutableStateOf(false) }

    val filteredLoans =
        remember(loans, maxRateFilter.value, lenderQuery.value) {
            // Empty or unparseable text such as "abc" gives null, so all loans are kept. With
            // "15", a loan with rateTo 12.5 stays, while one whose rateTo is null is dropped.
            val byRate =
                maxRateFilter.value.toDoubleOrNull()?.let { targetMax ->
                    loans.filter { it.rateTo != null && it.rateTo <= targetMax }
                } ?: loans

            // The query is trimmed and lowercased, so it matches lenderName or title
            // case-insensitively as a substring.
            val query = lenderQuery.value.trim().lowercase()
            if (query.isBlank()) {
                byRate
            } else {
                byRate.filter {
                    it.lenderName.lowercase().contains(query) || it.title.lowercase().contains(query)
                }
            }
        }

    Column(modifier = Modifier.fillMaxSize()) {
        val title = if (country != null) {
            "${country.flagEmoji} ${country.name}"
        } else {
            "Payday Loans Guide"
        }

        AppScreenHeader(
            title = title,
            onBack = onBack,
            actions = {
                IconButton(onClick = { searchExpanded.value = !searchExpanded.value }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = "Search lenders")
                }
            }
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    // The summary receives the filtered list, so its content follows the active
                    // filters rather than the full input.
                    LoanSummary(loans = filteredLoans)
                }

                // Collapsing the field does not clear lenderQuery, so a typed query keeps
                // filtering while hidden.
                if (searchExpanded.value) {
                    item {
                        LenderSearchField(lenderQuery)
                    }
                }

                item {
                    MaxRateField(maxRateFilter)
                }

                if (filteredLoans.isEmpty()) {
                    item { Text("No loans match these filters.") }
                } else {
                    // Each row receives the whole filtered list plus its index rather than a
                    // single loan.
                    items(filteredLoans.size) { index ->
                        LoanListItem(
                            loans = filteredLoans,
                            onLoanClick = onLoanClick,
                            index = index
                        )
                    }
                }
            }
        }
    }
}
