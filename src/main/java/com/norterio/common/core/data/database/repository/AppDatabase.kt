package com.norterio.common.core.data.database.repository

import androidx.room.RoomDatabase
import norterio.AppDao
import norterio.AppDataDao

/**
 * <pre>
 * [AppDatabase] to setup Dao lists.
 * </pre>
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementation behind each abstract DAO getter.
     */
    abstract fun appDao(): AppDao
    abstract fun appDataDao(): AppDataDao
}
