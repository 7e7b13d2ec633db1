// Stand-in for the transport library's log response (a stand-in): reads nextRequestWaitMillis from the JSON body.
package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

public final class UploadResponse {
    public final long nextRequestWaitMs;

    public UploadResponse(long nextRequestWaitMs) {
        this.nextRequestWaitMs = nextRequestWaitMs;
    }

    public static UploadResponse parse(BufferedReader reader) throws IOException {
        try {
            return new UploadResponse(new JSONObject(reader.lines().collect(Collectors.joining("\n"))).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
