// Stand-in for a Guava list constant (a stand-in): A = the empty list.
package bb;

import collect.ArrayFrozenList;
import collect.FrozenList;

public final class h0_2 {
    public static final FrozenList A = ArrayFrozenList.EMPTY;
}
