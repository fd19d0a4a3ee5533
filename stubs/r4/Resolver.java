// Stand-in for Coil 3's Image (coil3.Image, io.coil-kt.coil3:coil-core, Android only; not on this
// class path): what a request's error or fallback factory makes.
package r4;

public interface Resolver {
}
