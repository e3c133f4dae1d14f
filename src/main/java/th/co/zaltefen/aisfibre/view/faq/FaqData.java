/*
 * Holds one question and its answer; the empty constructor and package-level fields let the parcel
 * reader fill them in directly.
 */
package th.co.zaltefen.aisfibre.view.faq;

import org.parceler.Parcel;

@Parcel
public class FaqData {
    String question;
    String answer;

    public FaqData() {
    }

    public FaqData(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
