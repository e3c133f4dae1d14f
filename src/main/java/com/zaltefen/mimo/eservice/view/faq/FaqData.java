package com.zaltefen.mimo.eservice.view.faq;

/**
 * One question of the FAQ page with its answer.
 */
public class FaqData {
    private final String question;
    private final String answer;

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
