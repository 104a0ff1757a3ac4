/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and records the answer
 * in sqlDateAvailable. When it can, the static fields hold Gson date-type factories that turn
 * parsed java.util.Date values into java.sql.Date or Timestamp, plus Gson's adapter factories for
 * the three SQL types. Otherwise every field is null, so any use of them must be guarded by the
 * flag.
 */
package o;

import java.sql.Date;
import java.sql.Timestamp;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

public final class SqlDateSupport {
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateFactory;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampFactory;
    public static final boolean sqlDateAvailable;
    public static TypeAdapterFactory timeListener;
    public static TypeAdapterFactory mbmsListener;
    public static TypeAdapterFactory timestampListener;

    static {
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        sqlDateAvailable = available;
        if (available) {
            // Conversion keeps only the epoch milliseconds: a value at 1500 ms becomes a
            // java.sql.Date whose getTime is 1500.
            sqlDateFactory = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected java.util.Date deserialize(java.util.Date date) {
                    return toSqlDate(date);
                }

                protected Date toSqlDate(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            // Built from milliseconds, so the Timestamp carries no precision finer than a
            // millisecond.
            sqlTimestampFactory = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected java.util.Date deserialize(java.util.Date date) {
                    return toTimestamp(date);
                }

                protected Timestamp toTimestamp(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // timeListener holds the java.sql.Date factory and mbmsListener holds the
            // java.sql.Time one.
            timeListener = SqlDateTypeAdapter.FACTORY;
            mbmsListener = SqlTimeTypeAdapter.FACTORY;
            timestampListener = SqlTimestampTypeAdapter.FACTORY;
        } else {
        sqlDateFactory = null;
        sqlTimestampFactory = null;
        timeListener = null;
        mbmsListener = null;
        timestampListener = null;
        }
    }
}
