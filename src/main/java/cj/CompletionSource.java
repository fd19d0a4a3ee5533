package cj;

/** Work that runs when subscribed and reports to the given completion (what cj.b_2 tag 0 wraps). */
public interface CompletionSource {
    void onSubscribe(Completion completion);
}
