// Stand-in for the encoder library's JSON encoding context (a stand-in): writes values as JSON, object
// types through their encoders; an unknown type throws EncodeFailure.
package app.json;

import app.errors.EncodeFailure;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public final class JsonEncodingContext {
    public final Writer writer;
    private final Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Map<String, Object>> fallbackEncoder;
    private final boolean skipNulls;
    private final StringBuilder json = new StringBuilder();

    public JsonEncodingContext(Writer writer, Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Map<String, Object>> fallbackEncoder, boolean skipNulls) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    /**
     * Byte arrays and enums get no case of their own here, so they go to the encoder maps or the
     * exception; the library writes them as Base64 and as the constant name.
     */
    public JsonEncodingContext add(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number) {
            json.append(value);
        } else if (value instanceof CharSequence) {
            json.append(JSONObject.quote(value.toString()));
        } else if (value instanceof Map) {
            String separator = "{";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || !skipNulls) {
                    json.append(separator).append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':');
                    add(entry.getValue());
                    separator = ",";
                }
            }
            json.append(separator.equals("{") ? "{}" : "}");
        } else if (value instanceof Iterable) {
            String separator = "[";
            for (Object item : (Iterable<?>) value) {
                json.append(separator);
                add(item);
                separator = ",";
            }
            json.append(separator.equals("[") ? "[]" : "]");
        } else if (valueEncoders.containsKey(value.getClass())) {
            add(valueEncoders.get(value.getClass()).apply(value));
        } else if (objectEncoders.containsKey(value.getClass())) {
            add(objectEncoders.get(value.getClass()).apply(value));
        } else if (fallbackEncoder != null) {
            add(fallbackEncoder.apply(value));
        } else {
            throw new EncodeFailure("Couldn't find encoder for type " + value.getClass().getName());
        }
        return this;
    }

    /** Writes the JSON built so far to the writer. */
    public void finish() throws IOException {
        // Output stays in memory until this call, whereas the library writes each value to the
        // writer as it goes.
        writer.write(json.toString());
        json.setLength(0);
    }
}
