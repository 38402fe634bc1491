// Stand-in for Play Billing (internal, shaded array helper): checks that the first `length`
// elements of an array are not null.
package adtools;

public final class AdUtils {
    private AdUtils() {
    }

    public static Object[] checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
