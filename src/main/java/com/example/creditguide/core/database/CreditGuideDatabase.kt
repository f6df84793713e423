/*
 * Room database over the countries, loan_products and favorites tables at schema version 1,
 * reached through one DAO.
 */
package com.example.creditguide.core.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [CountryEntity::class, LoanProductEntity::class, FavoriteEntity::class],
    version = 1,
    exportSchema = false
)
abstract class CreditGuideDatabase : RoomDatabase() {
    abstract fun creditGuideDao(): CreditGuideDao
}
