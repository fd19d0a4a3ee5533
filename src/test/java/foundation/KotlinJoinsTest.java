/*
 * Calls project classes from Java through Kotlin's Function0 and Function1 interfaces, and checks
 * the text that ContactData's toString produces. Each test builds its objects directly and
 * compares results, so the tests share no state and need no Android runtime.
 */
package foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.contacts.ContactData;
import app.ordering.ui.QuantityChangeAction;
import app.ordering.ui.QuantityRangeCheck;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** Project code that compiles through the joins onto Kotlin's own function types. */
public class KotlinJoinsTest {

    @Test
    public void quantityButtonsKeepTheQuantityBetweenOneAndNinetyNine() {
        // The asserts below fix the meaning of the arguments: the first is the current quantity
        // and the second picks minus (0) or plus (1). The check answers whether that press may go
        // ahead, so minus at 1 and plus at 99 are refused.
        Function0 minusAtOne = new QuantityRangeCheck(1, 0);
        Function0 minusAtTwo = new QuantityRangeCheck(2, 0);
        Function0 plusAtNinetyNine = new QuantityRangeCheck(99, 1);
        Function0 plusAtNinetyEight = new QuantityRangeCheck(98, 1);

        // Through the raw Function0, invoke returns Object, so the result is compared with a boxed
        // Boolean.
        assertEquals(Boolean.FALSE, minusAtOne.invoke());
        assertEquals(Boolean.TRUE, minusAtTwo.invoke());
        assertEquals(Boolean.FALSE, plusAtNinetyNine.invoke());
        assertEquals(Boolean.TRUE, plusAtNinetyEight.invoke());
    }

    @Test
    public void quantityChangeHandsOneLessOrOneMoreToTheCallback() {
        List<Object> seen = new ArrayList<>();
        // Records each value handed over, in call order. A Function1 written in Java must return
        // Unit.INSTANCE itself.
        Function1<Object, Unit> onChange = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };

        // The action returns Unit. From quantity 5, argument 0 hands on 4 and 1 hands on 6. The
        // expected list shows that 7 also hands on 6, so any value other than 0 acts as plus.
        assertSame(Unit.INSTANCE, new QuantityChangeAction(onChange, 5, 0).invoke());
        new QuantityChangeAction(onChange, 5, 1).invoke();
        new QuantityChangeAction(onChange, 5, 7).invoke();

        assertEquals(List.of(4, 6, 6), seen);
    }

    @Test
    public void contactTextEndsWithTheFavouriteFlag() {
        // Although the third argument is null, the expected text prints phoneNumber=[], an empty
        // list.
        String text = new ContactData(7L, "Ann", null, true).toString();

        assertEquals("ContactData(contactId=7, name=Ann, phoneNumber=[], avatar=null, fav=true)", text);
    }
}
