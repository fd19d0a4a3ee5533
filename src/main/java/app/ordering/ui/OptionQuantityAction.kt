package app.ordering.ui

import com.torlarel.app.ordering.models.Option
import com.torlarel.app.ordering.models.Options
import x0.a0_2

/**
 * kind 0 decrements and kind 1 increments, and both report the change through the callback. Any
 * other kind returns whether the quantity can still be increased.
 */
class OptionQuantityAction : () -> Any {
    val kind: Int
    val option: Option
    val target: Any
    val quantity: a0_2
    val totalQuantity: a0_2

    constructor(option: Option, options: Options, quantity: a0_2, totalQuantity: a0_2) {
        // The Options constructor always uses kind 2, so this action can only query the limit.
        kind = 2
        this.option = option
        target = options
        this.quantity = quantity
        this.totalQuantity = totalQuantity
    }

    constructor(callback: LaunchCallback, option: Option, quantity: a0_2, totalQuantity: a0_2, kind: Int) {
        this.kind = kind
        target = callback
        this.option = option
        this.quantity = quantity
        this.totalQuantity = totalQuantity
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The option and total counts are changed together so that the total stays the
                // sum. Nothing here stops them going below zero.
                quantity.k(quantity.j() - 1)
                totalQuantity.k(totalQuantity.j() - 1)
                (target as LaunchCallback).launch(
                    option.copy(quantity = quantity.j())
                )
                return Unit
            }
            1 -> {
                quantity.k(quantity.j() + 1)
                totalQuantity.k(totalQuantity.j() + 1)
                (target as LaunchCallback).launch(
                    option.copy(quantity = quantity.j())
                )
                return Unit
            }
            else -> {
                // Whether the quantity may still be increased
                val current = quantity.j()
                val maxLimit = option.maxLimit
                // A null maxLimit means the option has no cap of its own. The total must still be
                // strictly below totalLimit.
                return (maxLimit == null || current != maxLimit) &&
                        totalQuantity.j() < (target as Options).totalLimit
            }
        }
    }
}
