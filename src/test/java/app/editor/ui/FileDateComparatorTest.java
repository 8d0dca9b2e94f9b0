/*
 * Checks that FileDateComparator sorts by last-modified time, newest first, and returns 0 for
 * equal times. Files with times 1000000, 2000000 and 3000000 ms start in the order mid, old, now
 * and must come out now, mid, old.
 */
package app.editor.ui;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDateComparatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sortsNewestFirstAndEqualTimesCompareZero() throws Exception {
        File old = tmp.newFile("a"), mid = tmp.newFile("b"), now = tmp.newFile("c");
        old.setLastModified(1000000);
        mid.setLastModified(2000000);
        now.setLastModified(3000000);
        File[] files = {mid, old, now};
        FileDateComparator comparator = new FileDateComparator(null);
        Arrays.sort(files, comparator);
        assertArrayEquals(new File[]{now, mid, old}, files);
        // Moving mid back to old's time makes the two equal, so compare must return 0.
        mid.setLastModified(1000000);
        assertEquals(0, comparator.compare(old, mid));
    }
}
