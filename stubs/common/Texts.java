// Stand-in for the Kotlin string-template helper.
package common;

public final class Texts {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
