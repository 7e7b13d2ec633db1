// Stand-in for the measurement SDK's client types (a stand-in, not the library's code).
package app.measurement;

/** Who asks for consent settings. */
public enum ClientType {
    SGTM_CLIENT
}
