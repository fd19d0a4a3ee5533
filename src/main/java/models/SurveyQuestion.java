package models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a survey (the SDK's survey model). type: 0 text, 1 multiple choice, 2 star
 * rating, 3 NPS. answers are the offered choices; answer is what the user gave (null until then).
 */
public class SurveyQuestion implements Serializable {
    public long id;
    public int type;
    public String title;
    public String text;
    public ArrayList answers;
    public String answer;
    public String score;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** Picks one of the offered answers as the user's answer. */
    public void selectAnswer(String choice) {
        this.answer = choice;
    }

    public void setScore(String score) {
        this.score = score;
        this.answer = score;
    }

    /** Takes the user's answer to the question (survey.SurveyFragment). */
    public void answerQuestion(String answer) {
        setAnswer(answer);
    }
}
