/* Stand-in for the JSON library's object (shortened name a.a.a.a.c), as the Bluetooth LE plugin's replies:
 * a small map from keys to values. */
package a.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public c(Map<String, ?> values) {
        this.values.putAll(values);
    }

    /** The value under key as a string; fails with b when the key is missing. */
    public String f(String key) throws b {
        Object value = values.get(key);
        if (value == null) {
            throw new b("No value for " + key);
        }
        return String.valueOf(value);
    }

    /** The value under key (a list for "services"), or null when the key is missing. */
    public Object e(String key) {
        return values.get(key);
    }

    /** Whether the reply holds key. */
    public boolean g(String key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
