/*
 * Builds by hand a view tree shaped like the price card layout, binds a Prices value through
 * FeedPricesBinding, and reads back texts, text colors, the badge background and visibility after
 * executePendingBindings. card() supplies the views the binding locates by tag and the two columns
 * by id, and type() makes a Types that carries only a name and a color. The three cases cover two
 * named types filling both text views, a nameless type hiding its view, and a single type leaving
 * the second view hidden.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeedPricesBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The price card as its layout builds it: bound views by tag, the two columns by id. */
    private ConstraintLayout card() {
        ConstraintLayout root = new ConstraintLayout(context);
        // The root's layout tag and the binding_N tags stand where the inflated layout puts them,
        // because the binding finds its views by these tags.
        root.setTag("layout/item_feed_prices_0");
        FrameLayout badge = new FrameLayout(context);
        badge.setTag("binding_1");
        root.addView(badge);
        LinearLayout left = new LinearLayout(context);
        left.setId(2131363023);
        LinearLayout right = new LinearLayout(context);
        right.setId(2131363024);
        root.addView(left);
        root.addView(right);
        // Only binding_2 goes straight under the root, which is why titleText's parent is the
        // root. binding_3 and binding_4 go into the right column, and the left column stays empty.
        for (int i = 2; i <= 4; i++) {
            TextView text = new TextView(context);
            text.setTag("binding_" + i);
            (i == 2 ? root : right).addView(text);
        }
        return root;
    }

    private static Types type(String name, String color) {
        return new Types(name, null, Collections.emptyList(), color);
    }

    @Test
    public void bindPricesWritesTitleTypesAndColors() {
        FeedPricesBinding binding = new FeedPricesBinding(card());
        // The colors are hex strings. "#FF0000" becomes the title's text color Color.RED,
        // "#00FF00" becomes the badge background Color.GREEN, and each type's color becomes its
        // own text's color, here blue for Regular and white for Premium.
        binding.bindPrices(new Prices("2", "Fuel", "#FF0000", "#00FF00",
                Arrays.asList(type("Regular", "#0000FF"), type("Premium", "#FFFFFF"))));
        // Bound values reach the views only after executePendingBindings, so every check follows
        // it, and hasPendingBindings is false from then on.
        binding.executePendingBindings();

        assertFalse(binding.hasPendingBindings());
        assertEquals("Fuel", binding.titleText.getText().toString());
        assertEquals(Color.RED, binding.titleText.getCurrentTextColor());
        assertEquals("Regular", binding.valueText.getText().toString());
        assertEquals(Color.BLUE, binding.valueText.getCurrentTextColor());
        assertEquals("Premium", binding.subtitleText.getText().toString());
        assertEquals(Color.WHITE, binding.subtitleText.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) binding.badgeContainer.getBackground()).getColor());
        assertEquals(binding.getRoot(), binding.titleText.getParent());
    }

    @Test
    public void aTypeWithoutNameHidesItsTextView() {
        FeedPricesBinding binding = new FeedPricesBinding(card());
        // The second type has a null name, so only its view, subtitleText, goes GONE, while
        // valueText for the named first type stays VISIBLE.
        binding.bindPrices(new Prices(null, "Fuel", "#000000", "#000000",
                Arrays.asList(type("Regular", "#000000"), type(null, "#000000"))));
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.valueText.getVisibility());
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
    }

    @Test
    public void aSingleTypeFillsTheFirstColumnAndHidesTheSecond() {
        FeedPricesBinding binding = new FeedPricesBinding(card());
        // With a one-element list, valueText shows "Regular" and subtitleText has no type to show,
        // so it is GONE.
        binding.bindPrices(new Prices("1", "Fuel", "#000000", "#000000",
                Collections.singletonList(type("Regular", "#0000FF"))));
        binding.executePendingBindings();

        assertEquals("Regular", binding.valueText.getText().toString());
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
    }
}
