/*
 * Declares the Room queries over the three tables: reads that return Flow emit again whenever
 * their table changes, while the suspend insert methods replace any row whose primary key already
 * exists, so inserting again acts as an update.
 */
package com.example.creditguide.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CreditGuideDao {
    @Query("SELECT * FROM countries ORDER BY name")
    fun observeCountries(): Flow<List<CountryEntity>>

    @Query("SELECT * FROM loan_products WHERE countryId = :countryId ORDER BY minAmount")
    fun observeLoansByCountry(countryId: String): Flow<List<LoanProductEntity>>

    @Query("SELECT loanId FROM favorites")
    fun observeFavoriteIds(): Flow<List<String>>

    /**
     * Returns null when no loan product has that id.
     */
    @Query("SELECT * FROM loan_products WHERE id = :loanId")
    suspend fun getLoanById(loanId: String): LoanProductEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCountries(items: List<CountryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLoans(items: List<LoanProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFavorite(item: FavoriteEntity)

    /**
     * Deleting an id that isn't saved removes nothing and throws no error.
     */
    @Query("DELETE FROM favorites WHERE loanId = :loanId")
    suspend fun deleteFavorite(loanId: String)
}
