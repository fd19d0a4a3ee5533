package errors;

import parsing.ResponseParser;

import retrofit2.Response;

/**
 * Reads a failed API answer's status text (see parsing.ResponseParser).
 */
public final class ErrorParser {
    private ErrorParser() {
    }

    public static ResponseParser parse(Response response) {
        return ResponseParser.parse(response);
    }
}
