/*
 * Builds the file explorer screen: it inflates the layout, hands its list view to the activity,
 * and lists the filesystem root "/" first.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.FileListActivity;
import unnamed.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {
	
	public FileListLayout(FileListActivity owner, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.file_explorer, this);
		owner.listView = (ListView) findViewById(R.id.listView);
		owner.setTitleBar(null, null);
		FileListActivity.showFiles(owner, "/", (new File("/")).listFiles());
	}
}
