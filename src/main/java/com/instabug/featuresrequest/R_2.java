/*
 * Gathers the resource ids of the feature-request module under one class, with one nested class
 * per resource kind as in the generated R class. Every constant copies the value of the R field
 * with the same name, so code reading R_2 gets exactly R's ids. Ids sit in id_2 rather than id.
 */
package com.instabug.featuresrequest;

/** The feature-request module's resource ids (shrunk name), forwarding to the generated R. */
public final class R_2 {
    /**
     * Private and never called here, so R_2 is only a holder of static constants and cannot be
     * instantiated from outside.
     */
    private R_2() {
    }

    /**
     * The value is an attribute id, so callers resolve it through a theme to get the actual
     * colour.
     */
    public static final class attr {
        public static final int ib_fr_add_comment_edit_text_underline_color = R.attr.ib_fr_add_comment_edit_text_underline_color;
    }

    /**
     * These are colour resource ids, not colour values; callers must resolve them through the
     * resources.
     */
    public static final class color {
        public static final int ib_fr_add_comment_error = R.color.ib_fr_add_comment_error;
        public static final int ib_fr_new_feature_toast_bg = R.color.ib_fr_new_feature_toast_bg;
    }

    public static final class drawable {
        public static final int ibg_core_ic_close = R.drawable.ibg_core_ic_close;
        public static final int ibg_fr_shape_add_feat_button = R.drawable.ibg_fr_shape_add_feat_button;
    }

    public static final class layout {
        public static final int ib_fr_new_feature_fragment = R.layout.ib_fr_new_feature_fragment;
    }

    /**
     * Callers must write R_2.id_2, not R_2.id. Each constant still equals the R.id value of the
     * same name.
     */
    public static final class id_2 {
        public static final int description_underline = R.id.description_underline;
        public static final int email_text_input_layout = R.id.email_text_input_layout;
        public static final int email_underline = R.id.email_underline;
        public static final int input_description = R.id.input_description;
        public static final int input_email = R.id.input_email;
        public static final int input_layout_description = R.id.input_layout_description;
        public static final int input_layout_title = R.id.input_layout_title;
        public static final int input_name = R.id.input_name;
        public static final int input_title = R.id.input_title;
        public static final int name_text_input_layout = R.id.name_text_input_layout;
        public static final int name_underline = R.id.name_underline;
        public static final int relativeLayout_new_feature = R.id.relativeLayout_new_feature;
        public static final int snackbar_text = R.id.snackbar_text;
        public static final int title_underline = R.id.title_underline;
        public static final int txtBottomHint = R.id.txtBottomHint;
    }

    /**
     * These hold string resource ids, not text: the shown words come from the resources at lookup
     * time, so they follow the device's locale.
     */
    public static final class string {
        public static final int close = R.string.close;
        public static final int feature_request_str_add_comment_valid_email = R.string.feature_request_str_add_comment_valid_email;
        public static final int feature_requests_new_appbar_title = R.string.feature_requests_new_appbar_title;
        public static final int feature_requests_new_err_msg_required = R.string.feature_requests_new_err_msg_required;
        public static final int feature_requests_new_positive_button = R.string.feature_requests_new_positive_button;
        public static final int feature_requests_new_title = R.string.feature_requests_new_title;
        public static final int feature_requests_new_toast_message = R.string.feature_requests_new_toast_message;
        public static final int ib_email_label = R.string.ib_email_label;
    }
}
