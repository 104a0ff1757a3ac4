package o;

/** An event that starts a campaign: the event's name and the campaign it starts. */
public class EventTrigger {
    public String eventName;
    public Campaign campaign;
}
