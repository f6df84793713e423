/*
 * Stores favourite loan ids in a Room database and exposes them as an observable stream.
 */
package com.example.creditguide.data

import android.content.Context
import androidx.room.Room
import com.example.creditguide.core.database.CreditGuideDatabase
import com.example.creditguide.core.database.FavoriteEntity
import kotlinx.coroutines.flow.Flow

class FavoritesRepository(context: Context) {
    /**
     * Each repository instance builds its own database from the application context, so the
     * Context passed in is not held.
     */
    private val database = Room.databaseBuilder(
        context.applicationContext,
        CreditGuideDatabase::class.java,
        "credit-guide.db",
    ).build()

    fun observeFavoriteIds(): Flow<List<String>> = database.creditGuideDao().observeFavoriteIds()

    suspend fun addFavorite(loanId: String) {
        database.creditGuideDao().saveFavorite(
            FavoriteEntity(
                loanId,
                System.currentTimeMillis().toString(),
            ),
        )
    }

    suspend fun removeFavorite(loanId: String) {
        database.creditGuideDao().deleteFavorite(loanId)
    }
}
