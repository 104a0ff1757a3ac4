package o;

/** Answers the analytics switch: events are sent only while its info is true. */
public interface AppInfoProvider {
    Boolean getInfo();
}
