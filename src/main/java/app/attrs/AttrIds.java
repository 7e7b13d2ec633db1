/*
 * Holds two constant int arrays as public static fields for other code to read.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{2130969344, 2130969865};

    public static final int[] styleableIds = new int[]{16842931,
            2130969356, 2130969357, 2130969358, 2130969407,
            2130969417, 2130969418};
}
