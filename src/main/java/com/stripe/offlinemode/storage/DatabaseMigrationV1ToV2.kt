/*
 * Upgrades the offline-mode Room database from schema version 1 to 2 in a single migrate call. It
 * adds offline_location, then rebuilds offline_connection with a location_id column by renaming
 * the old table, creating the new one and copying its rows across. If any step throws, the error
 * is logged and counted, every offline table is dropped, and the reader, location, connection and
 * payment intent tables are recreated empty, so stored data is given up to reach the version 2
 * schema. The private create helpers hold the version 2 definitions and are shared by both paths.
 */
package com.stripe.offlinemode.storage

import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

/**
 * Room runs this when it opens a database stored at version 1 while expecting version 2; both
 * loggers are used only on the failure path.
 */
internal class DatabaseMigrationV1ToV2(val logger: Logger<*, *>,
                                       val discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : androidx.room.migration.Migration(1, 2) {
    companion object {
        /**
         * Holds the old connection rows between the rename and the final drop, and is in the
         * fallback drop list because a failure can leave it behind.
         */
        const val CONNECTION_TABLE_PLACEHOLDER = "offline_connectionv1"
    }

    private fun createLocationTable(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS offline_location (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "    stripe_location_id TEXT NOT NULL," +
                    "    account_id TEXT NOT NULL," +
                    "    data_blob BLOB NOT NULL," +
                    "    iv_blob BLOB NOT NULL," +
                    "    created_timestamp INTEGER NOT NULL," +
                    "    last_activated_timestamp INTEGER NOT NULL" +
                    ");  ",
        )

        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_offline_location_stripe_location_id " +
                    "ON offline_location (stripe_location_id) ",
        )
    }

    /**
     * Called only on the fallback path, after reader has been dropped, so no IF NOT EXISTS is
     * needed; the composite unique index lets one serial_number appear under different account_id
     * values.
     */
    private fun createReaderTable(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE reader (serial_number TEXT NOT NULL, " +
                    "last_activated_timestamp INTEGER NOT NULL, " +
                    "created_timestamp INTEGER NOT NULL, " +
                    "account_id TEXT NOT NULL, " +
                    "data_blob BLOB NOT NULL, " +
                    "iv_blob BLOB NOT NULL, " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        )

        database.execSQL(
            "CREATE UNIQUE INDEX index_reader_serial_number_account_id ON reader (serial_number, account_id)",
        )
        database.execSQL("CREATE INDEX index_reader_serial_number ON reader (serial_number)")
    }

    /**
     * With foreign key enforcement on, ON DELETE RESTRICT blocks deleting a reader or location row
     * that a connection row still points at.
     */
    private fun createConnectionTable(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS offline_connection (" +
                    "      id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "     reader_id INTEGER NOT NULL, " +
                    "     location_id INTEGER NOT NULL, " +
                    "     account_id TEXT NOT NULL, " +
                    "     data_blob BLOB NOT NULL, " +
                    "     iv_blob BLOB NOT NULL, " +
                    "     created_timestamp INTEGER NOT NULL, " +
                    "     FOREIGN KEY (reader_id) REFERENCES reader (id) ON DELETE RESTRICT, " +
                    "     FOREIGN KEY (location_id) REFERENCES offline_location (id) ON DELETE RESTRICT " +
                    " );  ",
        )

        database.execSQL(
            "CREATE INDEX index_offline_connection_reader_id " +
                    "ON offline_connection (reader_id)",
        )

        database.execSQL(
            "CREATE INDEX index_offline_connection_location_id " +
                    "ON offline_connection (location_id) ",
        )
    }

    /**
     * Called only on the fallback path; offline_id and payment_intent_id are the only nullable
     * columns.
     */
    private fun createPaymentIntentRequestTable(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS offline_payment_intent " +
                    "(" +
                    "offline_id TEXT, " +
                    "connection_id INTEGER NOT NULL, " +
                    "payment_intent_id TEXT, " +
                    "account_id TEXT NOT NULL, " +
                    "type TEXT NOT NULL, " +
                    "deleted INTEGER NOT NULL, " +
                    "data_blob BLOB NOT NULL, " +
                    "iv_blob BLOB NOT NULL, " +
                    "created_timestamp INTEGER NOT NULL, " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "FOREIGN KEY(connection_id) REFERENCES offline_connection(id) " +
                    "ON UPDATE NO ACTION ON DELETE RESTRICT " +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX index_offline_payment_intent_offline_id " +
                    "ON offline_payment_intent (offline_id)",
        )
        database.execSQL(
            "CREATE INDEX index_offline_payment_intent_connection_id " +
                    "ON offline_payment_intent (connection_id)",
        )
        database.execSQL(
            "CREATE INDEX index_offline_payment_intent_payment_intent_id " +
                    "ON offline_payment_intent (payment_intent_id)",
        )
        database.execSQL(
            "CREATE INDEX index_offline_payment_intent_account_id " +
                    "ON offline_payment_intent (account_id)",
        )
    }

    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // Any SQL exception from these steps becomes a failed Result instead of escaping, so the
        // fallback below can rebuild the schema.
        val result = runCatching {
            createLocationTable(database)

            // The new connection table needs a NOT NULL column with a foreign key, so it is
            // rebuilt: rename the old table, create the new one, copy the rows, drop the old one.
            // Legacy rename keeps offline_payment_intent's foreign key naming offline_connection.
            database.execSQL("PRAGMA legacy_alter_table = ON")
            // The finally turns legacy mode off even if the rename throws.
            try {
                database.execSQL("ALTER TABLE offline_connection RENAME TO $CONNECTION_TABLE_PLACEHOLDER")
            } finally {
                database.execSQL("PRAGMA legacy_alter_table = OFF")
            }
            // Renamed tables keep their indexes under the old names, and createConnectionTable
            // creates those names without IF NOT EXISTS, so they must be dropped first.
            database.execSQL("DROP INDEX IF EXISTS index_offline_connection_reader_id")
            database.execSQL("DROP INDEX IF EXISTS index_offline_connection_location_id")

            createConnectionTable(database)

            // Ids are copied unchanged so offline_payment_intent.connection_id values still point
            // at the same connections; every copied row gets the constant 0 as location_id.
            database.execSQL(
                "INSERT INTO offline_connection (" +
                        " id, reader_id, account_id, location_id, data_blob, iv_blob, created_timestamp" +
                        ") SELECT " +
                        "id, reader_id, account_id, 0, data_blob, iv_blob, created_timestamp FROM $CONNECTION_TABLE_PLACEHOLDER;  ",
            )

            // Dropped only after the copy succeeds, so a failing insert leaves the rows here until
            // the fallback drops them.
            database.execSQL("DROP TABLE $CONNECTION_TABLE_PLACEHOLDER;  ")
        }

        // Steps that ran before the failure are not undone one by one; the drops below wipe them.
        result.exceptionOrNull()?.let {
            logger.w("Failed to migrate database from version 1 to 2 with error: ${it.message}.")
            discreteLogger.incrementCounter { count -> database_error = count }

            // On failure, drop all tables and their data and recreate them
            listOf(
                "offline_location",
                "offline_connection",
                "offline_payment_intent",
                "reader",
                CONNECTION_TABLE_PLACEHOLDER,
            ).forEach {
                // IF EXISTS lets each drop succeed wherever the failure struck, e.g. before the
                // rename, when the placeholder table does not exist yet.
                database.execSQL("DROP TABLE IF EXISTS $it")
            }

            // Dependency order: reader and offline_location before offline_connection, which
            // references both, then offline_payment_intent, which references it.
            createReaderTable(database)
            createLocationTable(database)
            createConnectionTable(database)
            createPaymentIntentRequestTable(database)
        }
    }
}
