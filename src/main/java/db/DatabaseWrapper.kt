package db

import android.database.sqlite.SQLiteDatabase

/** The wrapper AdUtils.getOrCreateDatabaseWrapper keeps for one open [database]. */
class DatabaseWrapper(val database: SQLiteDatabase)
