package sg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import Uf.f_2;

/**
 * Shrunk name of two things: a parsed WebVTT subtitle (cues), and the callbacks of a bug report
 * request, which forward to the reporter's callbacks (F: the new report's id, U: the error).
 */
public class a_2 {
    public final List<P3.WebvttCueInfo> cues;
    public final f_2<Object, Throwable> callback;

    public a_2(List<P3.WebvttCueInfo> cues) {
        this.cues = cues != null ? cues : new ArrayList<P3.WebvttCueInfo>();
        this.callback = null;
    }

    public a_2(f_2<Object, Throwable> callback) {
        this.cues = new ArrayList<>();
        this.callback = callback;
    }

    public void F(Object response) {
        if (this.callback != null) {
            this.callback.F(response);
        }
    }

    public void U(Throwable error) {
        if (this.callback != null) {
            this.callback.U(error);
        }
    }

    public void q() {
        if (this.callback != null) {
            this.callback.q();
        }
    }

    public void t(IOException error) {
        if (this.callback != null) {
            this.callback.t(error);
        }
    }
}
