package app.fragments;

import androidx.fragment.app.Fragment;

/**
 * As used by its callers: a screen the bug form opens over itself in the reporting screen's
 * container (the attachment's video player, recording.AudioKey), which an attachment tap looks for
 * there first (bugreport.ui.AttachmentClickRunnable).
 */
public abstract class FragmentUtility extends Fragment {
}
