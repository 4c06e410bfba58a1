/*
 * Request body holding only the feedback text, set through its one setter.
 */
package com.fenlelix.app.modules.user.entity.qo;

/**
 * Body of api/user/feedback.
 */
public class FeedbackQo {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
