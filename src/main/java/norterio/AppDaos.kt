package norterio

import androidx.room.Dao

/** The data access objects AppDatabase hands out; nothing in the app queries them yet. */
@Dao
interface AppDao

@Dao
interface AppDataDao
