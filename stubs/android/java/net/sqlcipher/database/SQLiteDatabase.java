/*
 * Stand-in for SQLCipher's SQLiteDatabase: only the passphrase conversion that the app calls.
 */
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    public static byte[] getBytes(char[] passphrase) {
        return new String(passphrase).getBytes(StandardCharsets.UTF_8);
    }
}
