/*
 * Re-exposes resource ids from the module's generated R class in three nested holders, layout,
 * id_2 and string; each field takes the value of the R field with the same name in R.layout, R.id
 * or R.string, so code reading R_2 gets the same integers as code reading R.
 */
package com.instabug.bug;

/** The bug-reporting module's resource ids (shrunk name), forwarding to the generated R. */
public final class R_2 {
    /**
     * The private constructor keeps this holder from being instantiated; only its static nested
     * fields are meant to be read.
     */
    private R_2() {
    }

    /**
     * Message list row layouts come in pairs, a plain one and a _me variant, for text, image,
     * voice and video messages.
     */
    public static final class layout {
        public static final int instabug_message_list_item = R.layout.instabug_message_list_item;
        public static final int instabug_message_list_item_me = R.layout.instabug_message_list_item_me;
        public static final int instabug_message_list_item_img = R.layout.instabug_message_list_item_img;
        public static final int instabug_message_list_item_img_me = R.layout.instabug_message_list_item_img_me;
        public static final int instabug_message_list_item_voice = R.layout.instabug_message_list_item_voice;
        public static final int instabug_message_list_item_voice_me = R.layout.instabug_message_list_item_voice_me;
        public static final int instabug_message_list_item_video = R.layout.instabug_message_list_item_video;
        public static final int instabug_message_list_item_video_me = R.layout.instabug_message_list_item_video_me;
    }

    /**
     * Despite the name id_2, every field here reads R.id: the sender image, time and body of a
     * message row, its image, audio and video attachment views with their play buttons and
     * progress bars, plus the actions container and the received-bubble container.
     */
    public static final class id_2 {
        public static final int instabug_img_message_sender = R.id.instabug_img_message_sender;
        public static final int instabug_txt_message_time = R.id.instabug_txt_message_time;
        public static final int instabug_txt_message_body = R.id.instabug_txt_message_body;
        public static final int instabug_img_attachment = R.id.instabug_img_attachment;
        public static final int instabug_btn_play_audio = R.id.instabug_btn_play_audio;
        public static final int instabug_audio_attachment = R.id.instabug_audio_attachment;
        public static final int instabug_audio_attachment_progress_bar = R.id.instabug_audio_attachment_progress_bar;
        public static final int instabug_img_video_attachment = R.id.instabug_img_video_attachment;
        public static final int instabug_btn_play_video = R.id.instabug_btn_play_video;
        public static final int instabug_video_attachment = R.id.instabug_video_attachment;
        public static final int instabug_video_attachment_progress_bar = R.id.instabug_video_attachment_progress_bar;
        public static final int instabug_message_actions_container = R.id.instabug_message_actions_container;
        public static final int bubble_received_container = R.id.bubble_received_container;
    }

    /**
     * Content descriptions, header and hint strings, each read from R.string under the same name.
     */
    public static final class string {
        public static final int ibg_core_ic_close_suggest_improvement_content_description = R.string.ibg_core_ic_close_suggest_improvement_content_description;
        public static final int ibg_suggestion_send_content_description = R.string.ibg_suggestion_send_content_description;
        public static final int instabug_str_feedback_header = R.string.instabug_str_feedback_header;
        public static final int IBGSuggestImprovementHint = R.string.IBGSuggestImprovementHint;
    }
}
