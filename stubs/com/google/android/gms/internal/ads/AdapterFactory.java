// Stand-in for the ads SDK's mediation adapter factory; it makes no adapters.
package com.google.android.gms.internal.ads;

/** Adapter factory handed to the ads client. */
public final class AdapterFactory {
}
