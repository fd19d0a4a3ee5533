package pk;

/**
 * A Retrofit call over an HTTP call: d(raw) turns the raw HTTP answer into the
 * call's answer (body converted), throwing what the conversion failed with.
 */
public interface OkHttpCall extends c_2 {
    RetrofitResponse d(Yj.RawResponse rawResponse) throws Exception;
}
