/*
 * Pieces of the loan list screen: a count line, two filter fields that write straight into
 * MutableState owned by the caller, and a row that renders one loan by index. The fields only
 * store raw strings. Turning the max-rate text into a number happens wherever that state is read.
 */
package com.example.creditguide.feature.loans.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.example.creditguide.data.LoanProduct
import com.example.creditguide.feature.favorites.presentation.FavoritesLoanItem

@Composable
fun LoanSummary(loans: List<LoanProduct>) {
    // loans.size counts whatever list the caller passes, so after filtering it shows the filtered
    // count. For example, USA with max rate 30 gives "Catalog entries shown: 1" in the app test.
    Text(
        text = "Catalog entries shown: ${loans.size}",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Bound to the caller's state, so the list filters as the user types.
 */
@Composable
fun LenderSearchField(query: MutableState<String>) {
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Lender name") },
        singleLine = true,
    )
}

@Composable
fun MaxRateField(maxRate: MutableState<String>) {
    // The Decimal keyboard type only changes the soft keyboard layout. Any text can still be
    // entered, and the app test relies on typing "any" here.
    OutlinedTextField(
        value = maxRate.value,
        onValueChange = { maxRate.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Max rate, %") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

/**
 * One loan row, drawn as the same card the favorites list uses.
 */
@Composable
fun LoanListItem(loans: List<LoanProduct>, onLoanClick: (loanId: String) -> Unit, index: Int) {
    // index must lie within loans, or loans[index] throws.
    val loan = loans[index]
    // The id is read from this row's loan, so the callback receives the loan's id and not its
    // position.
    FavoritesLoanItem(loan, onClick = { onLoanClick(loan.id) })
}
