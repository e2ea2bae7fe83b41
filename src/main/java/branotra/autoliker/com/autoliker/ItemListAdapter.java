/*
 * Binds a list of TagItem objects to rows inflated from item_list, one row per entry, each showing
 * the item's name and, when it has one, its bitmap.
 */
package branotra.autoliker.com.autoliker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    private Context context;
    private List<TagItem> items;

    public ItemListAdapter(Context context, List<TagItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id names a slot in the list, not a database row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.item_list, null);
        ImageView iV = v.findViewById(R.id.imageView2);
        TextView name = v.findViewById(R.id.tVname);

        name.setText(items.get(position).getName());

        // An item with a null bitmap keeps whatever image the item_list layout gives the
        // ImageView.
        if (items.get(position).getImage() != null) {
            iV.setImageBitmap(items.get(position).getImage());
        }

        // The database id is kept as the view's tag, so a click handler can recover the row
        // without looking at the list.
        v.setTag(items.get(position).getId());
        return v;
    }

}
