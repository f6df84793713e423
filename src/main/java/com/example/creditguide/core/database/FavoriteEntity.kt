/*
 * One row per saved loan id, so saving twice replaces it.
 */
package com.example.creditguide.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val loanId: String,
    val savedAt: String
)
