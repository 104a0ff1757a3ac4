package o;

/** What the home screen's parts answer to. */
public interface HomeContract {

    /** The home screen's promotions: what it shows above the matches. */
    interface PromotionsSource {
        /** Takes an event of the home screen that concerns the promotions. */
        void handle(Object event);
    }
}
