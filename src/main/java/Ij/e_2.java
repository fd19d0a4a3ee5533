package Ij;

import kotlin.reflect.KProperty;

/** Kotlin's KProperty (shrunk name): the handle of a delegated property. */
public interface e_2 extends KProperty {
}
