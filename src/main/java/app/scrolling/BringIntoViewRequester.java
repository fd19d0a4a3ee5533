/*
 * Contract for bringing a supplied rectangle, given in the caller's layout coordinates, into view
 * as a suspend call.
 */
package app.scrolling;

import app.functions.NullaryFunction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface BringIntoViewRequester {
    Object bringIntoView(LayoutCoordinates layoutCoordinates, NullaryFunction rectSupplier, ContinuationImpl continuation);
}
