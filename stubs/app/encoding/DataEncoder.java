// Stand-in for the encoder library's data encoder (a stand-in): carries its EncoderSettings.
package app.encoding;

public final class DataEncoder {
    public final Object config;

    public DataEncoder(Object config) {
        this.config = config;
    }
}
