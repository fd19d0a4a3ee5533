package announcement;

import java.io.Serializable;
import java.util.ArrayList;

import app.targeting.PrimitiveTypeCondition;
import response.SurveyResponse;

/**
 * An announcement of the SDK (model): shown by AnnouncementActivity, passed as the Serializable
 * extra "announcement". type 100 = targeted, 101 = specific (user-list) announcement; displayMode
 * 0 = shown on sync, 1 = shown on the show-repetition rule.
 */
public class Announcement implements Serializable {
    public long id;
    public String title;
    public int type;
    public int displayMode;
    public boolean isSaved;
    public Metadata metadata = new Metadata();
    public Audience audience = new Audience();
    public SurveyResponse response = new SurveyResponse();
    /** The announcement's pages (app.survey2.Question: title, description, features); null until fetched. */
    public ArrayList<app.survey2.Question> items;

    /** Locale the announcement's texts were fetched in. */
    public static class Metadata implements Serializable {
        public String locale;
        public Config config = new Config();
    }

    /** When the announcement shows. */
    public static class Config implements Serializable {
        public Timing timing = new Timing();
    }

    /** Seconds to wait before showing the announcement. */
    public static class Timing implements Serializable {
        public int delaySeconds;
    }

    /** Who the announcement targets. */
    public static class Audience implements Serializable {
        public Conditions conditions = new Conditions();
    }

    /** The audience's conditions, combined with operator ("and"/"or"). */
    public static class Conditions implements Serializable {
        public String operator = "and";
        public HeaderConditions headerConditions = new HeaderConditions();
        @com.google.gson.annotations.SerializedName("primitive_types")
        public ArrayList<PrimitiveTypeCondition> primitiveTypeConditions = new ArrayList<>();
        @com.google.gson.annotations.SerializedName("custom_attributes")
        public ArrayList<PrimitiveTypeCondition> customAttributeConditions = new ArrayList<>();
        @com.google.gson.annotations.SerializedName("user_events")
        public ArrayList<PrimitiveTypeCondition> userEventConditions = new ArrayList<>();

        public ArrayList<PrimitiveTypeCondition> getPrimitiveTypeConditions() {
            return this.primitiveTypeConditions;
        }
    }

    /** Counts of header conditions sent by the server. */
    public static class HeaderConditions implements Serializable {
        public int count;
    }

    /** Valid when it has an id and has not been answered already. */
    public boolean isValid() {
        return this.id != 0 && !this.response.answered;
    }

    /**
     * Repetition rule: kind 2 always shows again; an unanswered one shows; otherwise it shows
     * again once the rule's interval (days) since the last show has passed, unless kind is 1.
     */
    public boolean shouldShow() {
        int kind = this.response.log.rule.kind;
        if (kind == 2 || !this.response.answered) {
            return true;
        }
        if (kind == 1) {
            return false;
        }
        long days = (System.currentTimeMillis() / 1000L - this.response.lastShownAt) / 86400L;
        return days >= this.response.log.rule.getIntervalDays();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Announcement && ((Announcement) other).id == this.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "Announcement(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ')';
    }
}
