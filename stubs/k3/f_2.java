// Stand-in for merged media3 value classes (a stand-in): 11 = load-error policy, 12 = a server entry.
package k3;

public final class f_2 {
    public f_2(int kind) {
    }
}
