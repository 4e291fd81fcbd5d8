/*
 * Mutable notification record with a title, body, type, params, date and id. The strings start
 * empty, date starts at 0 and id starts null.
 */
package app.gradient.model;

import b6.h_2;

public class NotificationItem {
    private String body = "";
    private Long date = 0L;
    /**
     * This is a boxed Integer with no initial value, so getId returns null until setId is called.
     */
    private Integer id;
    private String notificationType = "";
    private String params = "";
    private String title = "";

    public final String getBody() {
        return this.body;
    }

    public final Long getDate() {
        return this.date;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getNotificationType() {
        return this.notificationType;
    }

    public final String getParams() {
        return this.params;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBody(String body) {
        h_2.n(body, "<set-?>");
        this.body = body;
    }

    /**
     * The date and id setters are boxed and skip h_2.n, so they accept null; the four string
     * setters pass their values through h_2.n first.
     */
    public final void setDate(Long date) {
        this.date = date;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setNotificationType(String notificationType) {
        h_2.n(notificationType, "<set-?>");
        this.notificationType = notificationType;
    }

    public final void setParams(String params) {
        h_2.n(params, "<set-?>");
        this.params = params;
    }

    public final void setTitle(String title) {
        h_2.n(title, "<set-?>");
        this.title = title;
    }
}
