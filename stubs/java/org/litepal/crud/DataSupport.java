/*
 * Stand-in for DataSupport of LitePal (org.litepal.crud), which no registry here serves: a model
 * class extends it to be stored in the LitePal database, in a table named after the class with a
 * column per field (String, int, long, short, double, float, boolean and their boxes; static and
 * transient fields are not stored). Tables and missing columns are made on first use. Values go
 * into SQL as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {

    /** The row id once saved, 0 before. */
    private transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or found before. */
    public synchronized boolean save() {
        // When opening the database or building the table throws, such as for a class with no
        // field to store, this stub passes the exception on, unlike LitePal, whose save() catches
        // it and returns false; here false comes only from a failed insert.
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableOf(getClass(), db);
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass()).values()) {
            put(values, field.getName(), read(field, this));
        }
        if (baseObjId > 0 && db.update(quote(table), values, "rowid = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(quote(table), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /** Saves every object of the collection in one transaction. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    throw new IllegalStateException("saving " + model.getClass().getSimpleName() + " failed");
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Every stored object of the class, in the order they were saved. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableOf(modelClass, db);
        Map<String, Field> columns = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT rowid, * FROM " + quote(table) + " ORDER BY rowid", null);
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : columns.values()) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        write(field, model, cursor, index);
                    }
                }
                if (model instanceof DataSupport) {
                    // Kept so that a later save() updates this row.
                    ((DataSupport) model).baseObjId = cursor.getLong(0);
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // ---- mapping ----

    private static final Set<String> madeTables = new HashSet<>();
    private static SQLiteDatabase madeTablesOf;

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** The class's table, made or widened as needed. */
    private static String tableOf(Class<?> modelClass, SQLiteDatabase db) {
        // Any class gets its table from its fields here, unlike LitePal, which builds tables only
        // for the classes mapped in litepal.xml.
        String table = modelClass.getSimpleName();
        if (madeTablesOf != db) {
            madeTables.clear();
            madeTablesOf = db;
        }
        if (madeTables.contains(table)) {
            return table;
        }
        Map<String, Field> columns = columns(modelClass);
        if (columns.isEmpty()) {
            throw new IllegalArgumentException(modelClass.getName() + " has no field to store");
        }
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table)).append(" (");
        String sep = "";
        for (Field field : columns.values()) {
            create.append(sep).append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            sep = ", ";
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor info = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (info.moveToNext()) {
                existing.add(info.getString(info.getColumnIndex("name")));
            }
        } finally {
            info.close();
        }
        for (Field field : columns.values()) {
            if (!existing.contains(field.getName())) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + " "
                        + sqlType(field.getType()));
            }
        }
        madeTables.add(table);
        return table;
    }

    /** The stored fields of the class and its superclasses below DataSupport, by name. */
    private static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> columns = new LinkedHashMap<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(field.getName(), field);
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static Object read(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void write(Field field, Object model, Cursor cursor, int index) {
        Class<?> type = field.getType();
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }
}
