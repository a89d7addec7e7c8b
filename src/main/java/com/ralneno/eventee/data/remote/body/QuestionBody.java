package com.ralneno.eventee.data.remote.body;

/**
 * A live question and the nickname it is asked under, sent as the "create" event of the questions
 * socket.
 */
public class QuestionBody {
    private final String question;
    private final String nickname;

    public QuestionBody(String question, String nickname) {
        this.question = question;
        this.nickname = nickname;
    }
}
