/*
 * Renders a screen's top app bar, choosing a centered or a start-aligned Material 3 bar according
 * to centerTitle. The title, navigation slot and colours are built once and passed to whichever
 * bar is chosen, so the two layouts differ only in title placement.
 */
package com.example.creditguide.core.ui

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.example.creditguide.R

@Composable
fun AppScreenHeader(
    title: String,
    onBack: (() -> Unit)? = null,
    centerTitle: Boolean = false,
    titleFontWeight: FontWeight? = null,
    actions: @Composable () -> Unit = {}
) {
    // The bar's container takes the theme's background colour rather than the default bar colour.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.background
    )

    // A null titleFontWeight leaves the weight to the text style's default.
    val titleContent: @Composable () -> Unit = {
        Text(
            text = title,
            fontWeight = titleFontWeight
        )
    }

    // The back button is only shown when a back handler is supplied
    val navigationContent: @Composable () -> Unit = {
        onBack?.let {
            // The non-null handler is passed straight through as the click action.
            IconButton(onClick = it) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.cd_back)
                )
            }
        }
    }

    if (centerTitle) {
        CenterAlignedTopAppBar(
            title = titleContent,
            navigationIcon = navigationContent,
            actions = { actions() },
            colors = colors
        )
    } else {
        // The actions lambda is forwarded unchanged to both bars.
        TopAppBar(
            title = titleContent,
            navigationIcon = navigationContent,
            actions = { actions() },
            colors = colors
        )
    }
}
