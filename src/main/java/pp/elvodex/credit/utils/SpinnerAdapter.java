/*
 * Supplies a dropdown with a list of strings: setItems stores the list, and getView inflates
 * layout_item_spinner for each row and puts the string into tv_content.
 */
package pp.elvodex.credit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetro.jmstore.R;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<String> items;

    public SpinnerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<String> items) {
        // Only swaps the reference; nothing here notifies observers, so a view already bound is
        // not refreshed by this call.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setItems.
        return items == null ? 0 : items.size();
    }

    public String getStringItem(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getStringItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call because convertView is not reused.
        LinearLayout layout =
                (LinearLayout) inflater.inflate(R.layout.layout_item_spinner, parent, false);
        TextView tv = layout.findViewById(R.id.tv_content);
        tv.setText(items.get(position));
        return layout;
    }
}
