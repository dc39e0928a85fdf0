package channel;

import com.tekartik.sqflite.SqlCommand;

import java.util.HashMap;
import java.util.Map;

public class SqlMaps {

    /**
     * Gets a single SQL statement from a MethodCall. Returns
     * null if the method call doesn't represent an SQL statement.
     */
    public static Map<String, Object> toSqlMap(MethodCallArgs call) {
        // A call without a command gets null back, not an empty map.
        SqlCommand sqlCommand = call.getSqlCommand();
        Map<String, Object> map = null;
        if (sqlCommand != null) {
            map = new HashMap<>();
            // Keys are "sql" for the text and "arguments" for its arguments.
            map.put("sql", sqlCommand.c());
            map.put("arguments", sqlCommand.b());
        }
        return map;
    }
}
