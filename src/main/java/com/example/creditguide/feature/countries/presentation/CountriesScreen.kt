/*
 * Renders a country list screen with a header that holds a search button and an overflow menu,
 * above a scrollable list of country cards. The caller supplies the countries and every navigation
 * callback, so the only state kept here is whether the overflow menu is open. Tapping a card
 * passes that country's id to onCountryClick. Each menu item first closes the menu and then fires
 * its own callback.
 */
package com.example.creditguide.feature.countries.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.creditguide.core.ui.AppScreenHeader
import com.example.creditguide.data.Country

/**
 * onCountryClick receives only Country.id, not the Country itself, so the caller must look the
 * country up again from that id.
 */
@Composable
fun CountriesScreen(
    countries: List<Country>,
    onCountryClick: (String) -> Unit,
    onSearchClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onAboutClick: () -> Unit,
    onTrustSafetyClick: () -> Unit,
    onDataPermissionsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onDisclaimerClick: () -> Unit,
) {
    // remember keeps this flag across recompositions but does not save it, so the menu comes back
    // closed after the composition is recreated, for example after a configuration change.
    var isMenuExpanded by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        AppScreenHeader(
            title = "Payday Loans Guide",
            actions = {
                IconButton(onClick = onSearchClick) {
                    // The tint comes from LocalContentColor, so the icon takes whatever content
                    // color the header provides instead of a fixed color.
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "Search",
                        tint = LocalContentColor.current,
                    )
                }
                Box {
                    // Because this button shares the Box with the DropdownMenu, the menu is
                    // positioned against the button. The click only sets the flag, and the menu
                    // shows while the flag is true.
                    IconButton(onClick = { isMenuExpanded = true }) {
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = "Options",
                            tint = LocalContentColor.current,
                        )
                    }
                    // DropdownMenu is shown purely from expanded, so resetting the flag on dismiss
                    // is what closes it after an outside tap or back press.
                    DropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                    ) {
                        // Clearing the flag before calling the callback means the menu is already
                        // closing when navigation starts. If the flag were not reset, the menu
                        // would stay open whenever the callback leaves this screen in place.
                        DropdownMenuItem(
                            text = { Text("Favorites") },
                            onClick = {
                                isMenuExpanded = false
                                onFavoritesClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("About & How to use") },
                            onClick = {
                                isMenuExpanded = false
                                onAboutClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("Trust & Safety") },
                            onClick = {
                                isMenuExpanded = false
                                onTrustSafetyClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("Data & Permissions") },
                            onClick = {
                                isMenuExpanded = false
                                onDataPermissionsClick()
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("Privacy") },
                            onClick = {
                                isMenuExpanded = false
                                onPrivacyClick()
                            },
                        )
                        // Like the five items above it, this one closes the menu first and then
                        // calls its callback.
                        DropdownMenuItem(
                            text = { Text("Legal Disclaimer") },
                            onClick = {
                                isMenuExpanded = false
                                onDisclaimerClick()
                            },
                        )
                    }
                }
            },
        )

        // The 16dp horizontal inset is applied here, below the header, so the header spans the
        // full width while the list is inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // LazyColumn composes only the rows on screen. The 12dp spacing separates the intro
            // text from the first card and each card from the next.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The intro text is a list item rather than a fixed line, so it scrolls away
                // together with the cards.
                item {
                    Text(
                        text = "Pick a country to open its source catalog entries.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // No key is given, so rows are identified by their position. If countries is
                // empty, only the intro text is shown.
                items(countries) { country ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onCountryClick(country.id) },
                    ) {
                        // Top alignment keeps the flag level with the country name when the text
                        // column is taller than the flag.
                        Row(
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The flag sits in a fixed 32dp box, so the names line up across cards
                            // whatever width the emoji renders at.
                            Text(
                                text = country.flagEmoji,
                                modifier = Modifier.size(32.dp),
                                style = MaterialTheme.typography.headlineSmall,
                            )
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                Text(
                                    text = country.name,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    text = "Catalog lenders: ${country.lenderCount}",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                // With lenderCount 0 this reads "Country listed in source
                                // catalog", and with 3 it reads "Tap to view catalog entries". The
                                // card stays clickable in both cases, so onCountryClick fires even
                                // for a country with no lenders.
                                Text(
                                    text = if (country.lenderCount == 0) {
                                        "Country listed in source catalog"
                                    } else {
                                        "Tap to view catalog entries"
                                    },
                                    style = MaterialTheme.typography.labelSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
