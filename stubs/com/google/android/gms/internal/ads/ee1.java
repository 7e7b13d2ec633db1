// Stand-in for a library string helper (a stand-in): joins a text and a number.
package com.google.android.gms.internal.ads;

public final class ee1 {
    public static String i(String text, int value) {
        return text + value;
    }
}
