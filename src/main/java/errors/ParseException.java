package errors;

import java.io.IOException;

/** As used by its caller (app.wrapper.ConfigTask.parseGradient): JSON input that can't be read as the value asked for. */
public class ParseException extends IOException {
    public ParseException(String message) {
        super(message);
    }
}
