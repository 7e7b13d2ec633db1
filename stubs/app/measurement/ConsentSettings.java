// Stand-in for the measurement SDK's consent settings parcel (a stand-in, not the library's code).
package app.measurement;

/** The consent settings asked for by one client. */
public final class ConsentSettings {
    public final ClientType client;

    public ConsentSettings(ClientType client) {
        this.client = client;
    }

    public static ConsentSettings forClient(ClientType client) {
        return new ConsentSettings(client);
    }
}
