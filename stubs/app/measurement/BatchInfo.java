// Stand-in for the measurement SDK's BatchInfo parcel (a stand-in, not the library's code).
package app.measurement;

/** Carries no fields: nothing here reads them. */
public final class BatchInfo {
}
