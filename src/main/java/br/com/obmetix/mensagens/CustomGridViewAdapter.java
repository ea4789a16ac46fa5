package br.com.obmetix.mensagens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds each Item to a cell of the given layout: its icon, and its label, which the fragments read
 * back on a tap to pick the app.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
	int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Item item = getItem(position);
		((TextView) row.findViewById(R.id.grid_item_label)).setText(item.title);
		((ImageView) row.findViewById(R.id.grid_item_image)).setImageBitmap(item.image);
		return row;
	}
}
