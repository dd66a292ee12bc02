/*
 * Stand-in for SQLCipher's SupportFactory (net.zetetic sqlcipher), whose native library does not
 * load on the JVM. It hands on to androidx.sqlite's framework factory, so the database is a plain,
 * unencrypted SQLite file and the passphrase is not used.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    /**
     * SQLCipher's factory zeroes the passphrase array after opening by default; this one leaves it
     * as given.
     */
    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
