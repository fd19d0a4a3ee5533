package models;

import java.io.Serializable;
import java.util.ArrayList;

import response.SurveyResponse;

/**
 * A survey of the SDK (model). type: 0 custom, 1 NPS, 2 store (app) rating. Passed between
 * screens as a Serializable extra ("survey", "key_survey").
 */
public class Survey implements Serializable {
    public long id;
    public String title;
    public int type;
    /** 0/1: single-page modes; other modes require every question answered. */
    public int mode;
    /** Sync status of the cached response (0 = not sent). */
    public int status;
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();
    public SurveyResponse response = new SurveyResponse();
    public Details details = new Details();
    public boolean dismissible = true;
    public boolean firstFollowUp;
    public boolean reviewEnabled;
    public boolean expanded;
    public boolean animatedNavigation;
    public boolean cancelled;
    public boolean dismissedByUser;
    public boolean active = true;
    public boolean eligible = true;
    /** Seconds since epoch after which the survey is outdated; 0 = never. */
    public long expiresAt;
    public String thanksTitle;
    public String thanksSubtitle;
    public String sessionKey;
    /** Whom the survey is for (JSON "target"): its audience's conditions, checked as an announcement's are. */
    public announcement.Announcement.Conditions target = new announcement.Announcement.Conditions();

    /** Timing details of a survey: when it was stored. */
    public static class Details implements Serializable {
        public long timestamp;
    }

    public boolean isAppRating() {
        return this.type == 2;
    }

    public boolean isAnimatedNavigation() {
        return this.animatedNavigation;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isDismissedByUser() {
        return this.dismissedByUser;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isEligible() {
        return this.eligible;
    }

    public boolean hasQuestions() {
        return this.questions != null && !this.questions.isEmpty();
    }

    public ArrayList<SurveyQuestion> getQuestions() {
        return this.questions;
    }

    /** True when every question has a non-empty answer. */
    public boolean isComplete() {
        if (this.questions == null) {
            return false;
        }
        for (SurveyQuestion question : this.questions) {
            if (question.answer == null || question.answer.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** A survey is valid when it has questions and its first question offers answers. */
    public boolean isValid() {
        return hasQuestions() && this.questions.get(0).answers != null && !this.questions.get(0).answers.isEmpty();
    }

    public boolean isOutdated() {
        return this.expiresAt > 0 && System.currentTimeMillis() / 1000L > this.expiresAt;
    }

    public String getThanksTitle() {
        return this.thanksTitle;
    }

    public String getThanksSubtitle() {
        return this.thanksSubtitle;
    }
}
