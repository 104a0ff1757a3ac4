package o;

/** A row of the user database's attributes table: one attribute of the user and its value. */
public class UserAttribute {
    public String key;
    public String value;
}
