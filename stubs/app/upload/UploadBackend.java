// Stand-in for the transport library's HTTP backend (a stand-in): read timeout and the batch's JSON encoder.
package app.upload;

import app.encoding.DataEncoder;
import app.json.EncoderSettings;
import app.requests.BatchRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class UploadBackend {
    public final int readTimeoutMs;
    public final DataEncoder encoder;

    public UploadBackend(int readTimeoutMs) {
        this.readTimeoutMs = readTimeoutMs;
        Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders = new HashMap<>();
        objectEncoders.put(BatchRequest.class, batch -> Collections.singletonMap("logRequest", ((BatchRequest) batch).logRequests));
        this.encoder = new DataEncoder(new EncoderSettings(objectEncoders, new HashMap<>(), null, true));
    }
}
