/*
 * A BaseAdapter over LogisticsEvent objects supplied through setItems. getView binds each event's
 * note, time and context into a logistic_item row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one shipment, newest first: the day label (on the first event of each day), the
 * time and the text.
 */
public final class LogisticsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Starts as an empty list, so getCount is 0 before setItems is called.
	 */
	private List items = new ArrayList();

	public LogisticsAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	public final void setItems(List items) {
		// The list is kept by reference and no change is signalled, so the caller must call
		// notifyDataSetChanged; a null list would make getCount throw.
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticsEvent event = (LogisticsEvent) this.items.get(position);
		// Inflating with a null parent means the row root's layout parameters are not applied; all
		// three texts are set on every bind, so reused rows carry no stale text.
		View row = convertView != null ? convertView : this.inflater.inflate(R.layout.logistic_item, null);
		((TextView) row.findViewById(R.id.logistic_note)).setText(event.note);
		((TextView) row.findViewById(R.id.logistic_time)).setText(event.time);
		((TextView) row.findViewById(R.id.logistic_context)).setText(event.context);
		return row;
	}
}
