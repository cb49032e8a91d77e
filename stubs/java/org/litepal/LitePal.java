/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: opens the app's SQLite
 * database, named by <dbname value="..."/> in assets/litepal.xml, and deletes databases by name.
 * The tables are made by DataSupport, one per saved class.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class LitePal {

    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;

    /** Must run before any other use, with any Context of the app. */
    public static synchronized void initialize(Context appContext) {
        Context app = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        if (app != context && database != null) {
            // A database opened for an earlier context belongs to that one.
            database.close();
            database = null;
        }
        context = app;
    }

    /**
     * Deletes the database of that name (without ".db"), closing it first if it is open; the next
     * use of DataSupport starts an empty one.
     */
    public static synchronized boolean deleteDatabase(String name) {
        String file = fileName(name);
        if (database != null && database.getPath().endsWith("/" + file)) {
            database.close();
            database = null;
        }
        return requireContext().deleteDatabase(file);
    }

    /** The app's database, opened (and created) on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = requireContext().openOrCreateDatabase(fileName(configuredName()), Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private static Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return context;
    }

    private static String fileName(String name) {
        return name.endsWith(".db") ? name : name + ".db";
    }

    private static String configuredName() {
        if (dbName == null) {
            try (InputStream in = requireContext().getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            if (dbName == null || dbName.trim().isEmpty()) {
                throw new IllegalStateException("assets/litepal.xml names no <dbname value=\"...\"/>");
            }
            dbName = dbName.trim();
        }
        return dbName;
    }
}
