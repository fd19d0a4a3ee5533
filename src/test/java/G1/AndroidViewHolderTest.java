/*
 * Checks that an AndroidViewHolder gives an added child view its own size: the holder is measured
 * at exactly 120 by 80 pixels and laid out over that box, then the child's width and height are
 * read.
 */
package G1;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view group that holds an embedded Android view. */
@RunWith(RobolectricTestRunner.class)
public class AndroidViewHolderTest {

    @Test
    public void theEmbeddedViewTakesTheHoldersSize() {
        AndroidViewHolder holder = new AndroidViewHolder(RuntimeEnvironment.getApplication());
        View embedded = new View(RuntimeEnvironment.getApplication());
        holder.addView(embedded);

        holder.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        // Width and height come from layout, not from measure, so the child's size is read only
        // after this call.
        holder.layout(0, 0, 120, 80);

        assertEquals(120, embedded.getWidth());
        assertEquals(80, embedded.getHeight());
    }
}
