/*
 * Adapts a list of path strings into the rows of a file browser list. Each row is inflated once
 * and then reused, tinted by odd or even position, and given a touch highlighter and a click
 * listener that both carry the row position. Row 0 is drawn as the entry to the parent folder.
 * Other rows read the file at the same index in FileListActivity's path list and show either a
 * folder icon, or a file icon with the last modified time and the size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.FileListActivity;
import cn.ralrotra.client2608000.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
    private ArrayList files;
    private LayoutInflater inflater;
    private int itemLayout;
    final FileListActivity activity;

    public FileListAdapter(FileListActivity activity, Context context, ArrayList files) {
        this.activity = activity;
        this.files = files;
        this.itemLayout = R.layout.file_list_item;
        this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public Object getItem(int position) {
        return this.files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if(convertView == null)
            itemView = this.inflater.inflate(this.itemLayout, parent, false);
        else
            itemView = convertView;
        // A null entry skips everything below, so the row is returned as freshly inflated or as
        // last recycled.
        if((String)this.files.get(position) != null) {
            // Odd positions get item_odd and even positions get item_even; for example, row 3 uses
            // item_odd and row 4 uses item_even.
            if(position % 2 == 1)
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.item_odd));
            else
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.item_even));
            itemView.setOnTouchListener(new RowTouchHighlighter(this, position));
            TextView titleView = (TextView)itemView.findViewById(R.id.title);
            titleView.setVisibility(View.VISIBLE);
            // Row 0 leads to the parent folder
            if (position > 0) {
                // The path comes from the activity's path list, not from this adapter's files
                // list, so the two lists must line up by index.
                File file = new File((String)FileListActivity.getPathList(this.activity).get(position));
                if (file.isDirectory()) {
                    ((ImageView)itemView.findViewById(R.id.icon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.folder_icon));
                    // The subtitle is hidden for folders because a recycled view may have shown a
                    // file's subtitle.
                    itemView.findViewById(R.id.subtitle).setVisibility(View.GONE);
                } else {
                    ((ImageView)itemView.findViewById(R.id.icon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.file_icon));
                    TextView infoView = (TextView)itemView.findViewById(R.id.subtitle);
                    Date lastModifiedDate = new Date(file.lastModified());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(lastModifiedDate);
                    // MONTH starts at 0, hence the +1.
                    String dateText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    long fileLength = file.length();
                    String sizeText = "";
                    // Sizes below 1024 show the raw count with a fixed suffix. Sizes up to 1048575
                    // show whole KB, rounded down, so 1536 gives 1KB. Larger sizes show whole MB,
                    // so 3145728 gives 3MB.
                    if (fileLength < 1024L) {
                        sizeText = String.format("%d\u5b57\u8282", fileLength);
                    } else if ((fileLength >= 1024L) && (fileLength < 1048576L)) {
                        sizeText = String.format("%dKB", fileLength / 1024L);
                    } else if (fileLength >= 1048576L) {
                        sizeText = String.format("%dMB", fileLength / 1024L / 1024L);
                    }
                    infoView.setText(dateText + "    " + sizeText);
                    infoView.setVisibility(View.VISIBLE);
                }
                titleView.setText(file.getName());
            } else {
                ((ImageView)itemView.findViewById(R.id.icon)).setImageDrawable(itemView.getResources().getDrawable(R.drawable.folder_up_icon));
                titleView.setText(R.string.current_folder_to_parent);
                itemView.findViewById(R.id.subtitle).setVisibility(View.GONE);
            }
            // These are set on every populated row, so a recycled view cannot keep an earlier line
            // count or a visible check image.
            titleView.setMinLines(2);
            itemView.findViewById(R.id.check_image).setVisibility(View.GONE);
            itemView.setOnClickListener(new FileListClickListener(this, position));
        }
        return itemView;
    }
}
