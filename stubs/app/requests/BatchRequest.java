// Stand-in for the transport library's batched log request (a stand-in): the log requests to upload.
package app.requests;

import java.util.List;

public final class BatchRequest {
    public final List<?> logRequests;

    public BatchRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
