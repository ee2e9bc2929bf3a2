/*
 * Holds one note in public fields with pass-through accessors. It has an embedded UserInfo author,
 * the ids nid, pid and uid, text content and a tag, and a date stored both as a String and as an
 * int stamp. It also has a note type, a pet age string, double expense and weight values, and a
 * list of NodeFile attachments. The nested object and the list are shared by reference with
 * whoever set them.
 */
package com.dravodor.mobile.bean;

import java.util.List;

public class NoteDetail {

    /**
     * Holds the UserInfo reference passed in, not a copy, so changing that UserInfo elsewhere
     * changes what this note reports. It is separate from uid, and nothing keeps the two in
     * agreement.
     */
    public UserInfo author_info;
    public String content;
    public int created_time;
    /**
     * expense and weight are doubles, so decimals are kept with binary rounding; for example 1.1 +
     * 2.2 gives 3.3000000000000003.
     */
    public double expense;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * note.
     */
    public List<NodeFile> file_list;
    public int nid;
    /**
     * note_date and note_date_stamp are set independently, and updating one never recomputes the
     * other, so a caller changing the date must set both to keep them consistent.
     */
    public String note_date;
    public int note_date_stamp;
    public String note_tag;
    public int note_type;
    public String pet_age;
    public int pid;
    public int uid;
    public double weight;

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public double getExpense() {
        return expense;
    }

    public List<NodeFile> getFile_list() {
        return file_list;
    }

    public int getNid() {
        return nid;
    }

    public String getNote_date() {
        return note_date;
    }

    public int getNote_date_stamp() {
        return note_date_stamp;
    }

    public String getNote_tag() {
        return note_tag;
    }

    public int getNote_type() {
        return note_type;
    }

    public String getPet_age() {
        return pet_age;
    }

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public double getWeight() {
        return weight;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    public void setFile_list(List<NodeFile> file_list) {
        this.file_list = file_list;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setNote_date(String note_date) {
        this.note_date = note_date;
    }

    public void setNote_date_stamp(int note_date_stamp) {
        this.note_date_stamp = note_date_stamp;
    }

    public void setNote_tag(String note_tag) {
        this.note_tag = note_tag;
    }

    public void setNote_type(int note_type) {
        this.note_type = note_type;
    }

    public void setPet_age(String pet_age) {
        this.pet_age = pet_age;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
