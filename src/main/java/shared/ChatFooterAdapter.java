package shared;

import android.view.View;
import android.widget.TextView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One row under a chat section: the section's day, in the given layout's text view. */
public class ChatFooterAdapter extends BaseAdapter {

    private final int layout;
    private final long sectionDate;

    public ChatFooterAdapter(int layout, long sectionDate) {
        this.layout = layout;
        this.sectionDate = sectionDate;
    }

    /** The day as the row shows it, for example "16 Dec 2026". */
    public String getDateText() {
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(new Date(sectionDate));
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getItemLayoutType(int position) {
        return layout;
    }

    @Override
    public void onBindVH(ViewHolder holder, int position) {
        View view = holder.itemView;
        TextView text = view instanceof TextView ? (TextView) view : view.findViewWithTag("date");
        if (text != null) {
            text.setText(getDateText());
        }
    }
}
