/*
 * Wraps one option's quantity change or limit check as a callable with no arguments. Kind 0
 * decrements and kind 1 increments both the option's quantity and the running total, then passes a
 * copy of the option with the new quantity to the OptionSelectAction target. Kind 2 instead
 * returns whether one more unit may be added.
 */
package app.ordering.ui

import com.torlarel.app.ordering.models.Option
import com.torlarel.app.ordering.models.Options
import androidx.compose.runtime.MutableIntState

class OptionQuantityAction : () -> Any {
    val kind: Int
    val option: Option
    val target: Any
    val quantity: MutableIntState
    val totalQuantity: MutableIntState

    constructor(option: Option, options: Options, quantity: MutableIntState, totalQuantity: MutableIntState) {
        // This constructor always builds the limit check, so target holds an Options object
        // exactly when kind is 2.
        kind = 2
        this.option = option
        target = options
        this.quantity = quantity
        this.totalQuantity = totalQuantity
    }

    constructor(callback: OptionSelectAction, option: Option, quantity: MutableIntState, totalQuantity: MutableIntState, kind: Int) {
        this.kind = kind
        target = callback
        this.option = option
        this.quantity = quantity
        this.totalQuantity = totalQuantity
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                quantity.intValue = quantity.intValue - 1
                totalQuantity.intValue = totalQuantity.intValue - 1
                (target as OptionSelectAction).invoke(
                    option.copy(currentSelection = quantity.intValue)
                )
                return Unit
            }
            1 -> {
                quantity.intValue = quantity.intValue + 1
                totalQuantity.intValue = totalQuantity.intValue + 1
                (target as OptionSelectAction).invoke(
                    option.copy(currentSelection = quantity.intValue)
                )
                return Unit
            }
            else -> {
                // Whether the quantity may still be increased
                val current = quantity.intValue
                val maxLimit = option.maxLimit
                // Example: with maxLimit 3 and current 3 the result is false; with maxLimit null,
                // current 5 and total 4 against totalLimit 6 the result is true.
                return (maxLimit == null || current != maxLimit) &&
                        totalQuantity.intValue < (target as Options).totalLimit
            }
        }
    }
}
