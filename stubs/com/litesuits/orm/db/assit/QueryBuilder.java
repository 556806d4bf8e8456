package com.litesuits.orm.db.assit;

/**
 * Stand-in for LiteOrm's QueryBuilder: a WHERE clause with "?" arguments and a LIMIT over the table
 * of one entity class, run by {@link com.litesuits.orm.LiteOrm#query(QueryBuilder)}.
 */
public class QueryBuilder<T> {
    private final Class<T> clazz;
    private String where;
    private String[] whereArgs;
    private String limit;

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        whereArgs = new String[args == null ? 0 : args.length];
        for (int i = 0; i < whereArgs.length; i++) {
            whereArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /** Rows from offset start, at most length of them. */
    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    /** The SQL after "FROM table": the WHERE and LIMIT parts, or "". */
    public String getClause() {
        return (where == null ? "" : " WHERE " + where) + (limit == null ? "" : " LIMIT " + limit);
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
