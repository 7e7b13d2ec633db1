// Stand-in for the measurement SDK's consent settings parcel (a stand-in, not the library's code).
package app.measurement;

/** Carries no fields: nothing here reads them. */
public final class ConsentSettings {
    public static ConsentSettings forClient(ClientType client) {
        return new ConsentSettings();
    }
}
