package o;

/** An item of a campaign's list that is told apart by its name. */
public class NamedItem {
    public String name;
}
