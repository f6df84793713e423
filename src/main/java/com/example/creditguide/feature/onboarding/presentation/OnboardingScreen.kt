/*
 * Draws a disclaimer card over a blurred, faded mock-up of a country catalog, and hands control
 * back through onFinish when Continue is pressed. OnboardingScreen stacks three layers in one Box:
 * BackgroundCatalogPreview at the bottom, a translucent background-colored Surface, and then the
 * header with the card on top. BackgroundCatalogPreview builds its PreviewCountryCard rows from
 * hard-coded values. Nothing here reads data or keeps state.
 */
package com.example.creditguide.feature.onboarding.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.creditguide.core.ui.AppScreenHeader

/**
 * onFinish goes straight to the button, so every press calls it. What follows, including what a
 * repeated press does, is left to the caller.
 */
@Composable
fun OnboardingScreen(onFinish: () -> Unit) {
    // Box children draw in declaration order, so the preview, scrim and content appear back to
    // front. Moving the preview after the Column would cover the card with the blurred layer.
    Box(modifier = Modifier.fillMaxSize()) {
        // visible but blurred UI preview behind the disclaimer
        BackgroundCatalogPreview(
            modifier = Modifier
                .fillMaxSize()
                .blur(18.dp)
                .alpha(0.55f)
        )

        // subtle scrim to keep text readable
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.35f),
        ) {}

        // This Column holds the real header, so the title stays sharp while the copy of it inside
        // the preview is blurred.
        Column(modifier = Modifier.fillMaxSize()) {
            AppScreenHeader(title = "PAYDAY LOANS GUIDE", centerTitle = true)

            // fillMaxSize here takes the height left under the header, and Center alignment keeps
            // the card vertically centered within that space.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp)
                ) {
                    // spacedBy(14.dp) puts the same gap between each text and the button, so
                    // adding a line needs no extra spacer.
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // Only the heading fills the width and is centered. The lines below stay
                        // start-aligned at their natural width.
                        Text(
                            text = "Before you continue",
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Text("This app is a catalog, not a lender.")
                        Text("- No in-app loan application")
                        Text("- No contacts, photos, phone, location, or storage access")
                        Text("- Verify repayment period, total cost, and lender conditions on the external website")

                        Button(
                            onClick = onFinish,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text("Continue")
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier comes first, then background and padding. Because of this order, the blur
 * and alpha set in OnboardingScreen also fade and soften this column's own background color.
 */
@Composable
private fun BackgroundCatalogPreview(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This second copy of the title sits beneath the real header and shows through only as
        // part of the blurred backdrop.
        AppScreenHeader(title = "PAYDAY LOANS GUIDE", centerTitle = true)

        Text(
            text = "Browse countries and open lender pages on external websites.",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 8.dp)
        )

        // A few pseudo cards to look like the real catalog
        PreviewCountryCard(flag = "\ud83c\udde8\ud83c\uddf4", name = "Colombia", lenders = "Catalog lenders: 1")
        PreviewCountryCard(flag = "\ud83c\uddea\ud83c\uddf8", name = "Spain", lenders = "Catalog lenders: 0")
        PreviewCountryCard(flag = "\ud83c\uddf5\ud83c\uddf1", name = "Poland", lenders = "Catalog lenders: 0")
    }
}

/**
 * Lays out one mock catalog row: the flag text beside a column holding the name, the lenders text
 * and a placeholder bar. The strings are shown exactly as passed, and nothing is parsed or
 * counted.
 */
@Composable
private fun PreviewCountryCard(flag: String, name: String, lenders: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // size(32.dp) gives the flag a fixed box, so the name column starts at the same offset
            // in every row whatever the glyph width.
            Text(text = flag, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.size(32.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = name, style = MaterialTheme.typography.titleSmall)
                Text(text = lenders, style = MaterialTheme.typography.bodySmall)
                // This empty Box is a skeleton bar, half the column width and 10.dp high. Its
                // 999.dp corner radius is larger than half its height, so the ends round into a
                // pill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(10.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(999.dp))
                )
            }
        }
    }
}
