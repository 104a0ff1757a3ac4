package o;

/**
 * A search bar with action buttons; a click on one runs its Action with the bar (SearchClickListener).
 */
public class SearchBar {
    private CharSequence query = "";

    public CharSequence getQuery() {
        return this.query;
    }

    public void setQuery(CharSequence query) {
        this.query = query;
    }

    /**
     * What one of the bar's buttons does.
     */
    public interface Action {
        void perform(SearchBar owner);

        static void handleClick(SearchBar owner, Action action) {
            action.perform(owner);
        }
    }
}
