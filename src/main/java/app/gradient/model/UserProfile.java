/*
 * Serializable public-field record of a user: uid, name, email, photo URL and an admin flag.
 */
package app.gradient.model;

import java.io.Serializable;

public final class UserProfile implements Serializable {
    public String email;
    public boolean isAdmin = false;
    public String name;
    public String photoUrl;
    public String uid;
}
