/*
 * Holds one question about a pet with its answer, the asker's id and the creation time, as public
 * fields with plain accessors.
 */
package com.dravodor.mobile.bean;

/**
 * 问题
 *
 */
public class PetQuestion {
    /**
     * Stays null until set, so readers must allow for null.
     */
    public String answer;
    public int ask_uid;
    public int created_time;
    public int pet_id;
    public int qid;
    public String question;

    public String getAnswer() {
        return answer;
    }

    public int getAsk_uid() {
        return ask_uid;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getPet_id() {
        return pet_id;
    }

    public int getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Stores the given answer unchanged, including null.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAsk_uid(int ask_uid) {
        this.ask_uid = ask_uid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
