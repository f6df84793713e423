package com.example.creditguide.core.navigation

import androidx.compose.runtime.State
import com.example.creditguide.data.FavoritesRepository
import com.example.creditguide.data.LoanProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavoriteToggleAction(
    private val loan: LoanProduct,
    private val favoritesRepository: FavoritesRepository,
    private val favoriteIds: State<List<String>>,
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // The favorite list is read when the coroutine runs, not when this action is built, so
            // the toggle acts on the latest list.
            if (favoriteIds.value.contains(loan.id)) {
                favoritesRepository.removeFavorite(loan.id)
            } else {
                favoritesRepository.addFavorite(loan.id)
            }
        }
    }
}
