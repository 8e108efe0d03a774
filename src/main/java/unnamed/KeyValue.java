/*
 * Pairs a string key with an optional value, built as KeyValue.of(key).withValue(v); withValue
 * changes this instance and returns it.
 */
package unnamed;

public class KeyValue {

    public String key;

    public Object value;

    private KeyValue(String key){
        this.key = key;
    }

    public static KeyValue of(String key) {
        return new KeyValue(key);
    }

    public KeyValue withValue(Object value) {
        this.value = value;
        return this;
    }
}
