// Stand-in for Play Billing (internal, shaded list helper): a fixed list of the first `length`
// elements of an array.
package collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FixedList {
    private FixedList() {
    }

    public static List<Object> fromArray(int length, Object[] array) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(array, length)));
    }
}
