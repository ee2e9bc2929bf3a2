/*
 * Carries four strings: title, content, url and image. None of them is checked or given a default,
 * so each stays null until a setter or a direct assignment fills it, and callers get back the
 * exact reference they stored.
 */
package com.dravodor.mobile.bean;

/**
 * What a detail page shares (the "share" part of its data): a title, a text, the page's url and
 * an image.
 */
public class ShareBean {
    public String title;
    public String content;
    public String url;
    public String image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
