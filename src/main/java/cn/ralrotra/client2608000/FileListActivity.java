package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListLayout;
import unnamed.FileListAdapter;

public class FileListActivity extends BaseActivity {


	public ListView listView;
	private ArrayList pathList = null;
	
	public static ArrayList getPathList(FileListActivity activity) {
		return activity.pathList;
	}
	
	/**
	 * Index 0 of pathList is the directory itself, followed by each entry, so the adapter gets
	 * files.length + 1 rows. A null array throws and is shown as a toast.
	 */
	public static void showFiles(FileListActivity activity,String path,File[] files)
	{
		try
		{
			//显示当前路径  
			activity.titleText.setText(path);
			//显示文件夹中文件和文件夹  
			activity.pathList = new ArrayList();
			//将所有文件存入list中  
			activity.pathList.add(path);
			for(File f : files)
			{
				activity.pathList.add(f.getPath());
			}

			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.pathList));

		}
		catch(Exception ex)
		{
			Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new FileListLayout(this, this));
	}
}
