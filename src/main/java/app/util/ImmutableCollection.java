/*
 * An abstract read-only collection base whose mutators all throw UnsupportedOperationException,
 * leaving subclasses to supply size, iteration and copyIntoArray. Both toArray methods size the
 * result from size() and then fill it through copyIntoArray. A subclass that also returns a
 * backing array from getInternalArray, with a matching range from getStartIndex and getEndIndex,
 * lets an undersized toArray call copy that range directly. The stream and spliterator methods
 * delegate to the desugared j$ helpers, offering java.util and j$ variants of each.
 */
package app.util;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection<E> extends AbstractCollection<E>
        implements Serializable, Collection<E> {

    /**
     * Subclasses copy their elements into a starting at offset; toArray always passes offset 0 and
     * an array that already has at least size() slots.
     */
    public abstract int copyIntoArray(int offset, Object[] a);

    /**
     * Passed by toArray() so the result takes the Object[] component type; an empty collection
     * gets this shared array back, because length 0 is neither below nor above size 0.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Only called after getInternalArray returns non-null, so a subclass exposing an array must
     * override this and getEndIndex to give the half-open range copied.
     */
    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null selects the copyIntoArray path in toArray(T[]).
     */
    public Object[] getInternalArray() {
        return null;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = size();
        // The caller's array is too small, so a new one of the same runtime component type is
        // needed.
        if (other.length < size){
            // Make a new array of other's runtime type, but my contents:
            // optimization if the internal array is available
            var internalArray = getInternalArray();
            if(internalArray != null){
                // Passing other.getClass() keeps the component type; for example, a String[0]
                // argument with start 2 and end 5 yields a String[3] holding internal slots 2 to
                // 4.
                var resultArray = Arrays.copyOfRange(
                        internalArray,
                        getStartIndex(),
                        getEndIndex(),
                        other.getClass());
                return (T[]) resultArray;
            }

            // fallback
            if (other.length != 0) {
                // Truncating to zero first means the sized copy below carries none of the caller's
                // elements, only size null slots of the same type.
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // Marks the end of the elements as Collection.toArray requires; with size 3 in an
            // array of length 5, index 3 becomes null and index 4 is left as it was.
            other[size] = null;
        }
        // Fills indices 0 to size-1, which both branches above guarantee exist.
        copyIntoArray(0, other);
        return other;
    }

    /**
     * @throws UnsupportedOperationException always; {@code add} is not supported by this
     *     implementation
     */
    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always; {@code remove} is not supported by this
     *     implementation
     */
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always; {@code addAll} is not supported by this
     *     implementation
     */
    @Override
    public final boolean addAll(java.util.Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always; {@code removeAll} is not supported by this
     *     implementation
     */
    @Override
    public final boolean removeAll(java.util.Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always; {@code retainAll} is not supported by this
     *     implementation
     */
    @Override
    public final boolean retainAll(java.util.Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always; {@code clear} is not supported by this
     *     implementation
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEach(Consumer<? super E> consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final boolean removeIf(Predicate<? super E> predicate) {
        // The default helper only removes when the predicate matches an element, so it returns
        // false without modifying anything when nothing matches.
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final Stream<E> stream() {
        // Builds the j$ stream and converts it to the java.util.stream type this interface
        // returns.
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final Stream<E> parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public final Spliterator<E> spliterator() {
        // Spliterators.spliterator over a collection also reports SIZED and SUBSIZED, taking its
        // size from size(); the flags given promise unchanging, non-null elements in a fixed
        // order.
        return Spliterator$Wrapper.convert(Spliterators.spliterator(this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED));
    }

    @Override
    public final j$.util.stream.Stream<E> streamCompat() {
        // These compat variants return the j$ types directly, skipping the wrapper conversion used
        // by stream and parallelStream.
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final j$.util.stream.Stream<E> parallelStreamCompat() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator<E> spliteratorCompat() {
        return j$.util.Spliterators.spliterator(this, j$.util.Spliterator.IMMUTABLE | j$.util.Spliterator.NONNULL | j$.util.Spliterator.ORDERED);
    }
}
