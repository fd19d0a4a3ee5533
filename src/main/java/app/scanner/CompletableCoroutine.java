package app.scanner;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block ScannerFragment launches in its lifecycle scope once a code was read (ActionHandler
 * kind 3): submits the scanned codes (ScannerSubmitKt.submitScannedCode).
 */
public final class CompletableCoroutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final ScannerFragment fragment;
    private final List barcodes;

    public CompletableCoroutine(ScannerFragment fragment, List barcodes, Continuation<?> completion) {
        this.fragment = fragment;
        this.barcodes = barcodes;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return ScannerSubmitKt.submitScannedCode(fragment, barcodes, continuation);
    }
}
