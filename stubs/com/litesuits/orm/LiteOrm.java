package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for LiteOrm: a small ORM over Android's SQLite. Each entity class maps to one table
 * (named by {@link Table}, else the class name), created on first use; every instance field that is
 * not static, final or transient is a column (named by {@link Column}, else the field name), and
 * the {@link PrimaryKey} field is an INTEGER key that SQLite assigns while it is 0. Column values
 * are numbers, booleans (1/0) and strings.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private final Context context;
    private final String dbName;
    private final Set<Class<?>> tables = new HashSet<>();
    private SQLiteDatabase db;
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
    }

    /** Opens (or creates) the database file dbName in the app's database folder. */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** When on, every SQL statement is logged. */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Inserts the entity, or replaces the row with its key; sets and returns the key. */
    public long save(Object entity) {
        String table = tableName(entity.getClass());
        ContentValues cv = values(entity);
        log("REPLACE INTO " + table + " " + cv);
        long id = table(entity.getClass()).insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1) {
            set(keyField(entity.getClass()), entity, id);
        }
        return id;
    }

    /** Saves each entity in one transaction; returns how many were saved. */
    public <T> int save(Collection<T> list) {
        int n = 0;
        if (list.isEmpty()) {
            return 0;
        }
        SQLiteDatabase d = table(list.iterator().next().getClass());
        d.beginTransaction();
        try {
            for (T t : list) {
                if (save(t) != -1) {
                    n++;
                }
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
        return n;
    }

    /** Writes the entity over the row with its key; returns the rows changed. */
    public int update(Object entity) {
        log("UPDATE " + tableName(entity.getClass()) + " " + keyOf(entity));
        return table(entity.getClass()).update(tableName(entity.getClass()), values(entity),
                column(keyField(entity.getClass())) + "=?", new String[]{String.valueOf(keyOf(entity))});
    }

    public <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<>(clazz));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Class<T> clazz = qb.getQueryClass();
        String sql = "SELECT * FROM " + tableName(clazz) + qb.getClause();
        log(sql);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = table(clazz).rawQuery(sql, qb.getWhereArgs())) {
            while (c.moveToNext()) {
                T t = newInstance(clazz);
                for (Field f : fields(clazz)) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0 && !c.isNull(i)) {
                        set(f, t, c.getString(i));
                    }
                }
                list.add(t);
            }
        }
        return list;
    }

    public <T> T queryById(long id, Class<T> clazz) {
        ArrayList<T> list = query(new QueryBuilder<>(clazz).where(column(keyField(clazz)) + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the entity's row by its key. */
    public int delete(Object entity) {
        log("DELETE " + tableName(entity.getClass()) + " " + keyOf(entity));
        return table(entity.getClass()).delete(tableName(entity.getClass()),
                column(keyField(entity.getClass())) + "=?", new String[]{String.valueOf(keyOf(entity))});
    }

    /** Deletes every row of the class's table. */
    public <T> int delete(Class<T> clazz) {
        log("DELETE " + tableName(clazz));
        return table(clazz).delete(tableName(clazz), null, null);
    }

    public <T> int delete(Collection<T> list) {
        int n = 0;
        for (T t : list) {
            n += delete((Object) t);
        }
        return n;
    }

    /** Closes and deletes the database file; the next call creates it anew. */
    public boolean deleteDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
        tables.clear();
        return context.deleteDatabase(dbName);
    }

    /** The entity's columns; the key is left out while it is 0, so SQLite assigns one. */
    private static ContentValues values(Object entity) {
        ContentValues cv = new ContentValues();
        for (Field f : fields(entity.getClass())) {
            Object v = get(f, entity);
            if (f.isAnnotationPresent(PrimaryKey.class) && ((Number) v).longValue() == 0) {
                continue;
            }
            if (v == null) {
                cv.putNull(column(f));
            } else if (v instanceof Boolean) {
                cv.put(column(f), (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                cv.put(column(f), ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                cv.put(column(f), ((Number) v).longValue());
            } else {
                cv.put(column(f), v.toString());
            }
        }
        return cv;
    }

    /** The database, with the class's table created if it is new. */
    private SQLiteDatabase table(Class<?> clazz) {
        if (db == null) {
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        if (tables.add(clazz)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
            for (Field f : fields(clazz)) {
                Class<?> t = f.getType();
                sql.append(column(f)).append(t == String.class || t == char.class || t == Character.class ? " TEXT"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? " REAL" : " INTEGER");
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
                if (f.isAnnotationPresent(Default.class)) {
                    sql.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(f.getAnnotation(Default.class).value()));
                }
                sql.append(',');
            }
            sql.setCharAt(sql.length() - 1, ')');
            log(sql.toString());
            db.execSQL(sql.toString());
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        Table t = clazz.getAnnotation(Table.class);
        return t != null ? t.value() : clazz.getName().replace('.', '_').replace('$', '_');
    }

    private static String column(Field f) {
        Column c = f.getAnnotation(Column.class);
        return c != null ? c.value() : f.getName();
    }

    private static ArrayList<Field> fields(Class<?> clazz) {
        ArrayList<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field keyField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(clazz + " has no @PrimaryKey");
    }

    private static long keyOf(Object entity) {
        return ((Number) get(keyField(entity.getClass()), entity)).longValue();
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets the field from a stored value (a number or the column's text). */
    private static void set(Field f, Object o, Object v) {
        Class<?> t = f.getType();
        String s = String.valueOf(v);
        try {
            if (t == int.class || t == Integer.class) f.set(o, (int) Long.parseLong(s));
            else if (t == long.class || t == Long.class) f.set(o, Long.parseLong(s));
            else if (t == short.class || t == Short.class) f.set(o, (short) Long.parseLong(s));
            else if (t == byte.class || t == Byte.class) f.set(o, (byte) Long.parseLong(s));
            else if (t == boolean.class || t == Boolean.class) f.set(o, s.equals("1") || s.equalsIgnoreCase("true"));
            else if (t == float.class || t == Float.class) f.set(o, Float.parseFloat(s));
            else if (t == double.class || t == Double.class) f.set(o, Double.parseDouble(s));
            else if (t == char.class || t == Character.class) f.set(o, s.charAt(0));
            else f.set(o, s);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Builds an entity through its first constructor, given zeros and nulls; the row fills it. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructors()[0];
            Class<?>[] types = c.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
            }
            c.setAccessible(true);
            return (T) c.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void log(String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
    }
}
