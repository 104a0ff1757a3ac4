package common;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import shared.ChatHeaderAdapter;

/** The group leaderboard band's rows: each rank drawn in the row binding given as its header. */
public class LeaderboardAdapter<T> extends ChatHeaderAdapter<T> {

    public void addHeader(ItemBinding<T> rowBinding) {
        setItemBinding(rowBinding);
    }

    public void submitItems(List<? extends T> items) {
        submitList(items);
    }
}
