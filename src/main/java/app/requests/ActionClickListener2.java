package app.requests;

import app.camera.CompositeHandler;
import app.camera3.TagClickListener;

/** Builds the error request for a tagged report and tells its flag and result code. */
public interface ActionClickListener2 {
    CompositeHandler createRequest(RequestInfo requestInfo, TagClickListener tag);

    int resolveFlag(TagClickListener tag);

    ResultCode getResult(RequestInfo requestInfo, TagClickListener tag);
}
