/*
 * Holds the app configuration sent by the server as a tree of plain classes, whose fields Gson
 * fills from the JSON keys named in each @SerializedName. The root groups these sections: app-wide
 * settings (AppConfig), age-gate copy, colors, version and update flags (AppVersionData), keys,
 * integrations and push routing. Nested classes mirror nested JSON objects. Nothing here parses or
 * validates, and getters return the stored field, so a section missing from the JSON comes back
 * null; getColors is the exception. Primitive fields read 0 or false when their key is absent, and
 * several fields carry initial values that stay in place when their key is missing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * defaults and loyaltyConfig are public and have no getters, so callers read those two fields
 * directly; every other section is package-private and reached through its getter.
 */
public class AppVersion {

	/**
	 * Gson builds the root through this no-argument constructor, then sets only the sections
	 * present in the JSON and leaves the rest null.
	 */
	public AppVersion() {
	}

	@SerializedName("app_config")
	AppConfig appConfig;
	@SerializedName("defaults")
	public Defaults defaults;
	@SerializedName("age_gate")
	AgeGate ageGate;
	@SerializedName("loyalty_config")
	public
	LoyaltyConfig loyaltyConfig;
	@SerializedName("colors")
	Colors colors;

	/**
	 * The version section; isAppOutdated reads its force_update flag through isForceUpdate.
	 */
	@SerializedName("app")
	AppVersionData app;

	@SerializedName("features")
	FeaturesData featuresData;

	@SerializedName("push_notifications")
	PushNotifications pushNotifications;

	@SerializedName("keys")
	Keys keys;

	@SerializedName("integrations")
	Integrations integrations;

	public AgeGate getAgeGate() {
		return ageGate;
	}

	/**
	 * True when the server asks this build to update before it can go on (force_update).
	 */
	public boolean isAppOutdated() {
		// Checks for null first, so a config without an app section reads as not outdated. Only a
		// force_update of exactly 1 returns true, and update_available plays no part in the
		// result.
		return app != null && app.isForceUpdate();
	}

	/**
	 * Returns the raw section, which can be null; unlike isAppOutdated, this getter does no null
	 * check, so callers must check before use.
	 */
	public AppVersionData getApp() {
		return app;
	}

	public AppConfig getAppConfig() {
		return appConfig;
	}

	public Colors getColors() {
		// When colors is missing, each call builds a new Colors that is never stored in the field.
		// Two calls therefore return different instances, and changes made to the returned default
		// are not kept.
		return (null != colors) ? colors : new Colors();
	}

	public FeaturesData getFeaturesData() {
		return featuresData;
	}

	public Integrations getIntegrations() {
		return integrations;
	}

	public Keys getKeys() {
		return keys;
	}


	public PushNotifications getPushNotifications() {
		return pushNotifications;
	}

	/**
	 * default_routing is a RouteInfo, the same type AppConfig uses for header_config and
	 * no_default_store_no_gps; getDefaultRouting returns null when the key is absent.
	 */
	public static class PushNotifications {

		@SerializedName("default_routing")
		private RouteInfo defaultRouting;

		public RouteInfo getDefaultRouting() {
			return defaultRouting;
		}
	}

	/**
	 * Both values are plain strings copied from the config; a missing key leaves its getter
	 * returning null.
	 */
	public static class Keys {

		@SerializedName("google_maps_api")
		private String gMapsAPI;

		@SerializedName("app_center_key")
		String app_center_key;

		public String getAppCenterKey() {
			return app_center_key;
		}

		public String getMapsAPI() {
			return gMapsAPI;
		}
	}

	/**
	 * The explicit no-argument constructor lets Gson run the field initializers. As a result,
	 * showPoweredBy stays true, enable_directions stays false and poweredByUrl keeps its built-in
	 * value whenever those keys are absent from the JSON.
	 */
	public static class AppConfig {

		public AppConfig() {
		}

		@SerializedName("full_width_image_url")
		public String fullWidthImageUrl;

		@SerializedName("menu_icon")
		public String menuIcon;

		@SerializedName("settings_icon")
		public String settingsIcon;

		@SerializedName("no_default_store_no_gps")
		public RouteInfo noDefaultStoreNoGps;

		public String getFullWidthImageUrl() {
			return fullWidthImageUrl;
		}

		public String getSigninTitle() {
			return mSigninTitle;
		}

		public String getSigninCopy() {
			return mSigninCopy;
		}

		public String getSigninButton() {
			return mSigninButton;
		}

		public String getSigninInput() {
			return mSigninInput;
		}

		public String getSettingHeader() {
			return mSettingHeader;
		}

		public String getSettingTitle() {
			return mSettingTitle;
		}

		public String getSettingCopy() {
			return mSettingCopy;
		}

		public String getFeedbackTitle() {
			return mFeedbackTitle;
		}

		public String getFeedbackCopy() {
			return mFeedbackCopy;
		}

		public String getFeedbackButton() {
			return mFeedbackButton;
		}

		public String getNotificationAlertTitle() {
			return mNotificationAlertTitle;
		}

		public String getNotificationAlertCopy() {
			return mNotificationAlertCopy;
		}

		public String getNotificationAlertConfirm() {
			return mNotificationAlertConfirm;
		}

		public String getParticipatingStoresCopy() {
			return mParticipatingStoresCopy;
		}

		public String getPoweredByUrl() {
			return poweredByUrl;
		}

		/**
		 * show_business_logos has no initial value, unlike show_powered_by, so this returns null
		 * when the key is missing, and unboxing it straight into a boolean would throw.
		 */
		public Boolean getShowBusinessLogo() {
			return showBusinessLogo;
		}

		public Boolean getShowPoweredBy() {
			return showPoweredBy;
		}

		public Game getGame() {
			return game;
		}

		public Intro getIntro() {
			return intro;
		}

		/**
		 * intro_enabled has no initial value either, so this Boolean is null when the key is
		 * absent.
		 */
		public Boolean getIntroEnabled() {
			return introEnabled;
		}

		public Boolean getDirectionsEnabled() {
			return enable_directions;
		}

		public String getTopBarTheme() {
			return topBarTheme;
		}

		/**
		 * An explicit false in the JSON overrides this true; only a missing key keeps it.
		 */
		@SerializedName("show_powered_by")
		private Boolean showPoweredBy = true;

		@SerializedName("powered_by_url")
		private String poweredByUrl = "http://platform.example/";

		@SerializedName("enable_directions")
		private Boolean enable_directions = false;

		@SerializedName("show_business_logos")
		private Boolean showBusinessLogo;

		@SerializedName("signin_title")
		private String mSigninTitle;

		@SerializedName("signin_copy")
		private String mSigninCopy;

		@SerializedName("signin_button")
		private String mSigninButton;

		@SerializedName("signin_input")
		private String mSigninInput;

		@SerializedName("setting_header")
		private String mSettingHeader;

		@SerializedName("setting_title")
		private String mSettingTitle;

		@SerializedName("setting_copy")
		private String mSettingCopy;

		@SerializedName("feedback_title")
		private String mFeedbackTitle;

		@SerializedName("feedback_copy")
		private String mFeedbackCopy;

		@SerializedName("feedback_button")
		private String mFeedbackButton;

		@SerializedName("notification_alert_title")
		private String mNotificationAlertTitle;

		@SerializedName("notification_alert_copy")
		private String mNotificationAlertCopy;

		@SerializedName("notification_alert_confirm")
		private String mNotificationAlertConfirm;

		@SerializedName("participating_stores_copy")
		private String mParticipatingStoresCopy;

		@SerializedName("url_scheme")
		public String urlScheme;

		@SerializedName("directory_gas_icon")
		public String directoryGasIcon;

		@SerializedName("intro")
		private Intro intro;

		@SerializedName("header_config")
		public RouteInfo headerConfig;

		@SerializedName("game")
		private Game game;

		@SerializedName("top_bar_theme")
		public String topBarTheme;

		/**
		 * Primitive int, so a missing key leaves 0, and callers cannot tell an absent value from
		 * an explicit 0.
		 */
		@SerializedName("store_navigator_version")
		public int storeNavigatorVersion;

		@SerializedName("intro_enabled")
		private Boolean introEnabled;

		@SerializedName("car_wash")
		public CarWash carWash;

		@SerializedName("app_login")
		public AppLoginData appLoginData;

		@SerializedName("app_login_type")
		public AppLoginType appLoginType;

		@SerializedName("store_filter_keyboard_type")
		public String storeFilterKeyboardType;

		@SerializedName("refer_user_modal")
		public String referUserModal;

		/**
		 * Boxed Long, so an absent timer reads as null rather than 0.
		 */
		@SerializedName("redemption_timer_seconds")
		public Long redemptionTimerSeconds;

		@SerializedName("platform_title")
		public String platformTitle;

		/**
		 * Primitive booleans, so this flag and hideCouponNotAcceptedButton read false when their
		 * keys are missing.
		 */
		@SerializedName("hide_coupon_code_value")
		public boolean hideCouponCodeValue;

		@SerializedName("hide_coupon_not_accepted_button")
		public boolean hideCouponNotAcceptedButton;

		/**
		 * Boxed Integer; getHomePageId returns null when home_page_id is absent.
		 */
		@SerializedName("home_page_id")
		private Integer homePageId;

		public Integer getHomePageId() {
			return homePageId;
		}

		/**
		 * Gson uses the implicit no-argument constructor, so loyaltyAuthentication starts true and
		 * stays true unless the JSON sets it. version and smsVerification stay null when absent.
		 */
		public static class AppLoginType {
			@SerializedName("version")
			private Long mVersion;

			@SerializedName("sms_verification")
			private Boolean mSmsVerification;

			@SerializedName("loyalty_authentication")
			private Boolean mLoyaltyAuthentication = true;

			public Boolean getLoyaltyAuthentication() {
				return mLoyaltyAuthentication;
			}

			public Boolean getSmsVerification() {
				return mSmsVerification;
			}

			public Long getVersion() {
				return mVersion;
			}
		}

		/**
		 * secureAccountEnabled is the only field here with an initial value (false). Every other
		 * getter in this class returns null for a missing key.
		 */
		public static class AppLoginData {
			@SerializedName("app_login_button")
			private String appLoginButton;

			@SerializedName("app_login_img")
			private String appLoginImg;

			@SerializedName("background_type")
			private String backgroundType;

			@SerializedName("background_url")
			private String backgroundUrl;

			@SerializedName("enter_phone_number_body")
			private String enterPhoneNumberBody;

			@SerializedName("enter_phone_number_header")
			private String enterPhoneNumberHeader;

			@SerializedName("platform_icon")
			private String platformIcon;

			@SerializedName("require_login_alert_body")
			private String requireLoginAlertBody;

			@SerializedName("require_login_alert_subject")
			private String requireLoginAlertSubject;

			@SerializedName("use_gradient")
			private Boolean useGradient;

			@SerializedName("secure_account_enabled")
			private Boolean secureAccountEnabled = false;

			@SerializedName("secure_account_header")
			private String mSecureAccountHeader;

			@SerializedName("secure_account_img")
			private String mSecureAccountImg;

			@SerializedName("secure_account_body")
			private String mSecureAccountBody;

			@SerializedName("secure_account_continue")
			private String mSecureAccountContinue;

			@SerializedName("secure_account_dismiss")
			private String mSecureAccountDismiss;

			@SerializedName("recover_account_sent_button")
			private String mRecoverAccountSentButton;

			@SerializedName("recover_account_sent_description")
			private String mRecoverAccountSentDescription;

			@SerializedName("recover_account_sent_subject")
			private String mRecoverAccountSentSubject;

			@SerializedName("reset_recovery_email_sent_button")
			private String mResetRecoveryEmailSentButton;

			@SerializedName("reset_recovery_email_sent_description")
			private String mResetRecoveryEmailSentDescription;

			@SerializedName("reset_recovery_email_sent_subject")
			private String mResetRecoveryEmailSentSubject;

			@SerializedName("account_recovered_button")
			private String mAccountRecoveredButton;

			@SerializedName("account_recovered_description")
			private String mAccountRecoveredDescription;

			@SerializedName("account_recovered_subject")
			private String mAccountRecoveredSubject;

			@SerializedName("recovery_email_verified_button")
			private String mRecoveryEmailVerifiedButton;

			@SerializedName("recovery_email_verified_description")
			private String mRecoveryEmailVerifiedDescription;

			@SerializedName("recovery_email_verified_subject")
			private String mRecoveryEmailVerifiedSubject;

			@SerializedName("leave_sign_up_subject")
			private String mLeaveSignUpSubject;

			@SerializedName("leave_sign_up_description")
			private String mLeaveSignUpDescription;

			@SerializedName("leave_sign_up_continue")
			private String mLeaveSignUpContinue;

			@SerializedName("leave_sign_up_leave")
			private String mLeaveSignUpLeave;

			@SerializedName("sms_login_button")
			private String sms_login_button;

			public String getSmsLoginButton() {
				return sms_login_button;
			}


			public String getRecoverAccountSentButton() {
				return mRecoverAccountSentButton;
			}

			public String getRecoverAccountSentDescription() {
				return mRecoverAccountSentDescription;
			}

			public String getRecoverAccountSentSubject() {
				return mRecoverAccountSentSubject;
			}

			public String getResetRecoveryEmailSentButton() {
				return mResetRecoveryEmailSentButton;
			}

			public String getResetRecoveryEmailSentDescription() {
				return mResetRecoveryEmailSentDescription;
			}

			public String getResetRecoveryEmailSentSubject() {
				return mResetRecoveryEmailSentSubject;
			}

			public String getAccountRecoveredButton() {
				return mAccountRecoveredButton;
			}

			public String getAccountRecoveredDescription() {
				return mAccountRecoveredDescription;
			}

			public String getAccountRecoveredSubject() {
				return mAccountRecoveredSubject;
			}

			public String getRecoveryEmailVerifiedButton() {
				return mRecoveryEmailVerifiedButton;
			}

			public String getRecoveryEmailVerifiedDescription() {
				return mRecoveryEmailVerifiedDescription;
			}

			public String getRecoveryEmailVerifiedSubject() {
				return mRecoveryEmailVerifiedSubject;
			}

			public String getLeaveSignUpSubject() {
				return mLeaveSignUpSubject;
			}

			public String getLeaveSignUpDescription() {
				return mLeaveSignUpDescription;
			}

			public String getLeaveSignUpContinue() {
				return mLeaveSignUpContinue;
			}

			public String getLeaveSignUpLeave() {
				return mLeaveSignUpLeave;
			}

			public String getSecureAccountHeader() {
				return mSecureAccountHeader;
			}

			public String getSecureAccountImg() {
				return mSecureAccountImg;
			}

			public String getSecureAccountBody() {
				return mSecureAccountBody;
			}

			public String getSecureAccountContinue() {
				return mSecureAccountContinue;
			}

			public String getSecureAccountDismiss() {
				return mSecureAccountDismiss;
			}

			public Boolean getSecureAccountEnabled() {
				return secureAccountEnabled;
			}

			public Boolean getUseGradient() {
				return useGradient;
			}

			public String getRequireLoginAlertBody() {
				return requireLoginAlertBody;
			}

			public String getRequireLoginAlertSubject() {
				return requireLoginAlertSubject;
			}

			public String getPlatformIcon() {
				return platformIcon;
			}

			public String getEnterPhoneNumberHeader() {
				return enterPhoneNumberHeader;
			}

			public String getEnterPhoneNumberBody() {
				return enterPhoneNumberBody;
			}

			public String getBackgroundType() {
				return backgroundType;
			}

			public String getBackgroundUrl() {
				return backgroundUrl;
			}

			public String getAppLoginButton() {
				return appLoginButton;
			}

			public String getAppLoginImg() {
				return appLoginImg;
			}

		}

		/**
		 * Every field starts as an empty string, and Gson uses the implicit constructor, so each
		 * getter returns "" rather than null when its key is missing.
		 */
		public static class CarWash {

			@SerializedName("change_package_subject")
			private String change_package_subject = "";

			@SerializedName("change_package_copy")
			private String change_package_copy = "";

			@SerializedName("change_package_confirm_button")
			private String change_package_confirm_button = "";

			@SerializedName("change_package_cancel_button")
			private String change_package_cancel_button = "";

			@SerializedName("email_receipt_body")
			private String email_receipt_body = "";

			@SerializedName("email_receipt_button")
			private String email_receipt_button = "";

			@SerializedName("email_receipt_subject")
			private String email_receipt_subject = "";

			@SerializedName("cancel_package_subject")
			private String cancel_package_subject = "";

			@SerializedName("cancel_package_copy")
			private String cancel_package_copy = "";

			@SerializedName("cancel_package_confirm_button")
			private String cancel_package_confirm_button = "";

			@SerializedName("cancel_package_cancel_button")
			private String cancel_package_cancel_button = "";

			public String getCancelPackageCancelButton() {
				return cancel_package_cancel_button;
			}

			public String getCancelPackageConfirmButton() {
				return cancel_package_confirm_button;
			}

			public String getCancelPackageCopy() {
				return cancel_package_copy;
			}

			public String getCancelPackageSubject() {
				return cancel_package_subject;
			}

			public String getChangePackageCancelButton() {
				return change_package_cancel_button;
			}

			public String getChangePackageConfirmButton() {
				return change_package_confirm_button;
			}

			public String getChangePackageCopy() {
				return change_package_copy;
			}

			public String getChangePackageSubject() {
				return change_package_subject;
			}

			public String getEmailReceiptBody() {
				return email_receipt_body;
			}

			public String getEmailReceiptButton() {
				return email_receipt_button;
			}

			public String getEmailReceiptSubject() {
				return email_receipt_subject;
			}

		}

		/**
		 * Text for the intro screen plus a nested Head object; all fields are boxed or strings, so
		 * each getter returns null for a missing key.
		 */
		public static class Intro {
			public Intro() {

			}

			@SerializedName("title")
			private String mTitle;

			@SerializedName("subject")
			private String mSubject;

			@SerializedName("body")
			private String mBody;

			@SerializedName("button")
			private String mButton;

			@SerializedName("head")
			private Head mHead;

			@SerializedName("loyalty_signup_enabled")
			private Boolean mLoyaltySignupEnabled;

			public String getBody() {
				return mBody;
			}

			public String getButton() {
				return mButton;
			}

			public Head getHead() {
				return mHead;
			}

			public Boolean getLoyaltySignupEnabled() {
				return mLoyaltySignupEnabled;
			}

			public String getSubject() {
				return mSubject;
			}

			public String getTitle() {
				return mTitle;
			}

			/**
			 * height_ratio is a boxed Float, so getHeightRatio returns null when the key is absent
			 * and must be checked before it is used as a number.
			 */
			public static class Head {

				@SerializedName("height_ratio")
				private Float height_ratio;

				@SerializedName("img_src")
				private String img_src;

				public Float getHeightRatio() {
					return height_ratio;
				}

				public String getImgSrc() {
					return img_src;
				}
			}
		}
	}

	public static class Integrations {
		public boolean skip;
	}

	/**
	 * Text for three screens (prompt, success and failure), each with a header, body and submit
	 * label; every getter returns null when its key is missing.
	 */
	public static class AgeGate {

		public AgeGate() {
		}

		@SerializedName("prompt_header")
		private String mPromptHeader;

		@SerializedName("prompt_body")
		private String mPromptBody;

		@SerializedName("prompt_submit")
		private String mPrompSubmit;

		@SerializedName("success_header")
		private String mSuccessHeader;

		@SerializedName("success_body")
		private String mSuccessBody;

		@SerializedName("success_submit")
		private String mSuccessSubmit;

		@SerializedName("failure_header")
		private String mFailureHeader;

		@SerializedName("failure_body")
		private String mFailureBody;

		@SerializedName("failure_submit")
		private String mFailureSubmit;

		public String getFailureBody() {
			return mFailureBody;
		}

		public String getFailureHeader() {
			return mFailureHeader;
		}

		public String getFailureSubmit() {
			return mFailureSubmit;
		}

		public String getPrompSubmit() {
			return mPrompSubmit;
		}

		public String getPromptBody() {
			return mPromptBody;
		}

		public String getPromptHeader() {
			return mPromptHeader;
		}

		public String getSuccessBody() {
			return mSuccessBody;
		}

		public String getSuccessHeader() {
			return mSuccessHeader;
		}

		public String getSuccessSubmit() {
			return mSuccessSubmit;
		}


	}
}
