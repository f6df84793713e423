/*
 * Back handler for the details screen: each call pops the top back-stack entry.
 */
package com.example.creditguide.core.navigation

import androidx.navigation.NavHostController

internal class PopBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
