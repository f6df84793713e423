/*
 * Renders a scrollable detail page for one loan product. It shows a fixed header with back and
 * favorite actions, the lender name, a series of titled cards, and two identical buttons that open
 * the product's external page in a browser. The caller owns the favorite state and navigation: the
 * screen only reads isFavorite and reports taps through the two callbacks. The terms card shows
 * the product's repayment options if there are any, and otherwise lines built from the amount and
 * term bounds by the two private formatters.
 */
package com.example.creditguide.feature.loandetails.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader
import com.example.creditguide.data.LoanProduct

@Composable
fun LoanDetailsScreen(
    loan: LoanProduct,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Both offer buttons share this one lambda, so the top and bottom buttons always open the same
    // externalUrl.
    val openOfferPage = {
        // Open the offer page in a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(loan.externalUrl))
        context.startActivity(intent)
    }

    // If repaymentOptions is empty, up to two lines are built, and a bound pair is included when
    // at least one side is non-null. For example, minAmount 1000, maxAmount null and currency USD
    // give "Amount: 1,000 - N/A USD". If all four bounds are null the list is empty and
    // DetailSection hides the terms card.
    val displayTerms = if (loan.repaymentOptions.isNotEmpty()) {
        loan.repaymentOptions
    } else {
        buildList {
            if (loan.minAmount != null || loan.maxAmount != null) {
                add("Amount: ${formatAmountRange(loan.minAmount, loan.maxAmount, loan.currencyCode)}")
            }
            if (loan.minTermDays != null || loan.maxTermDays != null) {
                add("Term: ${formatTermRange(loan.minTermDays, loan.maxTermDays)}")
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the scrolling column below, so the title and actions stay
        // visible while the sections scroll.
        AppScreenHeader(
            title = loan.title,
            onBack = onBack,
            titleFontWeight = FontWeight.Bold,
            actions = {
                IconButton(onClick = onToggleFavorite) {
                    // The icon and its content description both depend on isFavorite, so the
                    // accessibility text always matches the filled or outlined heart.
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (isFavorite) "Remove from favorites" else "Add to favorites",
                    )
                }
            }
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("🏦 ${loan.lenderName}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            DetailSection(title = "📌 Loan terms", items = displayTerms)
            // The offer button appears here, right after the terms, and again at the end of the
            // list, so it can be reached without scrolling through every section.
            OfferPageButton(onClick = openOfferPage)
            DetailSection(title = "✅ Borrower requirements", items = loan.borrowerRequirements)
            DetailSection(title = "📄 Required documents", items = loan.requiredDocuments)
            DetailSection(title = "💸 Payout", items = loan.payoutMethods)
            DetailSection(title = "💳 Repayment", items = loan.repaymentMethods)
            DetailSection(title = "⚠ Important", items = loan.processingNotes)
            OfferPageButton(onClick = openOfferPage)
        }
    }
}

@Composable
private fun OfferPageButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF2E7D32),
            contentColor = Color.White
        )
    ) {
        Text("I'm Interested")
    }
}

@Composable
private fun DetailSection(title: String, items: List<String>) {
    // An empty list draws nothing, not even the title, so optional product fields drop out of the
    // page without leaving blank cards.
    if (items.isEmpty()) return

    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            items.forEach { item ->
                Text("- $item", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

private fun formatAmountRange(minAmount: Int?, maxAmount: Int?, currencyCode: String): String {
    // "%,d" inserts grouping separators using the default locale, so 50000 becomes "50,000" in an
    // English locale. A missing bound becomes "N/A" rather than being omitted.
    val min = minAmount?.let { "%,d".format(it) } ?: "N/A"
    val max = maxAmount?.let { "%,d".format(it) } ?: "N/A"
    return "$min - $max $currencyCode"
}

private fun formatTermRange(minTermDays: Int?, maxTermDays: Int?): String {
    // Each side is formatted on its own, so min 7 and max null give "7 days - N/A".
    val minTerm = minTermDays?.let { "$it days" } ?: "N/A"
    val maxTerm = maxTermDays?.let { "$it days" } ?: "N/A"
    return "$minTerm - $maxTerm"
}
