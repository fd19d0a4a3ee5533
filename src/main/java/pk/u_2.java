package pk;

/**
 * A Retrofit call over an HTTP call (shrunk name): d(raw) turns the raw HTTP answer into the
 * call's answer (body converted), throwing what the conversion failed with.
 */
public interface u_2 extends c_2 {
    N_2 d(Yj.RawResponse rawResponse) throws Exception;
}
