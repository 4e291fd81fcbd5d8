/*
 * Public-field record of a country: id, name, flag and date strings.
 */
package app.gradient.model;

public final class Country {
    public static final String TABLE_NAME = "Country";
    public String date;
    public String flag;
    public int id;
    public String name;
}
