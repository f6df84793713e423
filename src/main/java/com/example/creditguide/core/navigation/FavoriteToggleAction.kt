package com.example.creditguide.core.navigation

import com.example.creditguide.data.FavoritesRepository
import com.example.creditguide.data.LoanProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FavoriteToggleAction(
    private val loan: LoanProduct,
    private val favoritesRepository: FavoritesRepository,
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // Toggles run one at a time and read the saved list from the database, so a second quick
            // tap sees the first tap's write.
            toggleLock.withLock {
                if (favoritesRepository.observeFavoriteIds().first().contains(loan.id)) {
                    favoritesRepository.removeFavorite(loan.id)
                } else {
                    favoritesRepository.addFavorite(loan.id)
                }
            }
        }
    }

    private companion object {
        val toggleLock = Mutex()
    }
}
