package app.runtime;

import androidx.compose.runtime.MutableState;

/** Compose's MutableState under the name app.clips.ui.ErrorToastHandler holds its loading job in. */
public interface FlowSink extends MutableState<Object> {
}
