// Stand-in for the media library's SEI consumer callback (a stand-in).
package app.sei;

import app.util.ByteReader;

public interface SeiPayloadConsumer {
    void consume(long presentationTimeUs, ByteReader reader);
}
