/*
 * Declares six no-result callbacks; c and e take a long value.
 */
package n0;

public interface i0_2 {
    void a();

    void b();

    void c(long value);

    void d();

    void e(long value);

    void onCancel();
}
