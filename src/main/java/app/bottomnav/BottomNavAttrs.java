/*
 * Holds a fixed table of seven integer attribute identifiers, built once in a static initializer
 * and shared through a public array.
 */
package app.bottomnav;

public abstract class BottomNavAttrs {
    public static final int[] attributes;
    static {
        final int[] array = new int[7];
        array[0] =  2130968578;
        array[1] =  2130968673;
        array[2] =  2130969029;
        array[3] =  2130969321;
        array[4] =  2130969325;
        array[5] =  2130970094;
        array[6] =  2130970099;
        attributes = array;
    }
}
