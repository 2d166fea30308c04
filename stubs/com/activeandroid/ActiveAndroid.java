/*
 * Stand-in for ActiveAndroid (the library is not served): only what this app calls. It opens the
 * app's SQLite database; when the database is first created, the statements of
 * assets/database.sql (each ending with ';' at the end of a line) build and fill it.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class ActiveAndroid {
    private static SQLiteDatabase database;

    public static void initialize(final Context context) {
        database = new SQLiteOpenHelper(context, "vocabulary.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (InputStream in = context.getAssets().open("database.sql")) {
                    Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
                    while (statements.hasNext()) {
                        String sql = statements.next().trim();
                        if (!sql.isEmpty()) db.execSQL(sql);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("database.sql can't be read", e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
