package com.instabug.library;

/** The SDK core's resource ids (shrunk name), forwarding to the generated R. */
public final class R_2 {
    private R_2() {
    }

    public static final class dimen {
        public static final int instabug_fab_actions_spacing = R.dimen.instabug_fab_actions_spacing;
        public static final int instabug_fab_size_mini = R.dimen.instabug_fab_size_mini;
        public static final int instabug_fab_size_normal = R.dimen.instabug_fab_size_normal;
    }

    public static final class id_2 {
        public static final int instabug_video_mute_button = R.id.instabug_video_mute_button;
    }

    public static final class string {
        public static final int instabug_str_video_recording_hint = R.string.instabug_str_video_recording_hint;
        public static final int instabug_str_notification_title = R.string.instabug_str_notification_title;
        public static final int ibg_chats_conversations_screen_content_description = R.string.ibg_chats_conversations_screen_content_description;
        public static final int instabug_str_recording_video_error = R.string.instabug_str_recording_video_error;
    }
}
