package tasks;

/**
 * Outcome of a Google Pay payment-data task as the activity-result callbacks read it: the status
 * code (0 success, 1 error, 16 canceled, as in CommonStatusCodes) and, on success, the
 * PaymentData.
 */
public final class PaymentResult {
    public final Status status;
    public final Object result;

    public PaymentResult(int code, Object result) {
        this.status = new Status(code);
        this.result = result;
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
