/*
 * Converts a Cursor row into a List of Java values chosen by each column's type, and parses
 * language tags into Locales. readRow calls readColumn for every index below columnCount. When
 * DebugFlags.enabled is set, it also logs each column's index, cursor type, value and value class.
 */
package norterio;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public abstract class CursorUtils {

    /**
     * Delegates directly to toLocale.
     */
    public static Locale parseLocale(String input) {
        return toLocale(input);
    }

    public static List readRow(Cursor cursor, int columnCount) {
        // Presized to columnCount. A null column adds a null entry, so the list always has
        // columnCount elements.
        List<Object> row = new ArrayList<>(columnCount);
        for (int column = 0; column < columnCount; column++) {
            Object columnValue = readColumn(cursor, column);
            if (DebugFlags.enabled) {
                String suffix = NativeStringDecoder.decrypt("H2knL");
                String columnValueType = null;
                if (columnValue != null) {
                    // Array values are described by their component type name, for example byte
                    // for a getBlob result, rather than by the array class name.
                    columnValueType = columnValue.getClass().isArray()
                            ? NativeStringDecoder.decrypt("H2knE") + columnValue.getClass().getComponentType().getName() + suffix
                            : columnValue.getClass().getName();
                }
                Log.d(NativeStringDecoder.decrypt("H2kn7"),
                        NativeStringDecoder.decrypt("H2kn6") + column + NativeStringDecoder.decrypt("H2kn1") + cursor.getType(column)
                                + NativeStringDecoder.decrypt("H2kny") + columnValue
                                + (columnValueType == null ? NativeStringDecoder.decrypt("H2knn")
                                        : NativeStringDecoder.decrypt("H2knG") + columnValueType + suffix));
            }
            row.add(columnValue);
        }
        return row;
    }

    public static Object readColumn(Cursor cursor, int column) {
        // Type codes match the Cursor constants: 1 INTEGER gives Long, 2 FLOAT gives Double, 3
        // STRING gives String and 4 BLOB gives byte[]. 0 (NULL) and any other code give null.
        int type = cursor.getType(column);
        switch (type) {
            case 1:
                return cursor.getLong(column);
            case 2:
                return cursor.getDouble(column);
            case 3:
                return cursor.getString(column);
            case 4:
                return cursor.getBlob(column);
            default:
                return null;
        }
    }

    /**
     * Parses a BCP 47 tag with Locale.forLanguageTag, so "en-US" gives language en and country US.
     * A null tag throws NullPointerException.
     */
    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag);
    }
}
