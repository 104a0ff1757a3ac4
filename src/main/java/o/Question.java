package o;

/** A survey question as the engagement SDK's view helper lays it out: its text and its media. */
public class Question {
    public String questionText = "";
    public String description = "";
    public boolean required;
    public Media media;
}
