/*
 * Holds one book's ISBN, title, author, publisher, publication date, binding and summary, all as
 * Strings. Its accessors only read and assign fields.
 */
package com.dravodor.mobile.bean;

/**
 * A donated book.
 */
public class DonateBook {
    /**
     * Kept as a String, so no digit count or checksum is enforced here.
     */
    public String isbn;
    public String title;
    public String author;
    public String publisher;
    /**
     * Also a String; no date format is parsed or checked here.
     */
    public String pubdate;
    public String binding;
    /**
     * Free summary text, stored as given.
     */
    public String gist;

    public String getIsbn() {
        return isbn;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getBinding() {
        return binding;
    }

    public String getGist() {
        return gist;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public void setGist(String gist) {
        this.gist = gist;
    }
}
