/*
 * Holds an emoji's code, type and number behind getters and setters; code and type start as empty
 * strings and no starts at zero.
 */
package app.gradient.model;

import b6.h_2;

public final class Emoji {
    public static final String TABLE_NAME = "Emoji";
    private String code = "";
    private int no;
    private String type = "";

    public final String getCode() {
        return this.code;
    }

    public final int getNo() {
        return this.no;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCode(String code) {
        // Both string setters pass the new value to h_2.n before storing it, while setNo stores
        // its int directly.
        h_2.n(code, "<set-?>");
        this.code = code;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final void setType(String type) {
        h_2.n(type, "<set-?>");
        this.type = type;
    }
}
