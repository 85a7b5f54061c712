/*
 * Routes an ActionItem to the work it names. Items with a positive dynaId, and most action types,
 * start a background task. Some types instead build an Intent, which is launched for a result from
 * the given context, so that context must be an Activity. runAction and runActionFromContext end
 * in dispatchAction, and so does runActionWithProgress for every type but 4. For type 4 it shows a
 * loading dialog and hands the item to a separate thread. showActionChooser lists several actions
 * in a dialog, and postDeferredMessage posts a status message through the shared static Handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.ImageViewerActivity;
import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.PaylistActivity;
import unnamed.R;
import cn.ralrotra.client2608000.WeShopArgueActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher {

	/**
	 * Created when the class loads, so it is bound to the Looper of the thread that loads the
	 * class, and posted messages run on that thread.
	 */
	static Handler handler = new Handler();

	/**
	 * Each case either starts a task and returns, or sets intent and breaks to the shared launch
	 * step at the end. An actionType with no case, like type 16, leaves intent null, so nothing
	 * happens.
	 */
	private static void dispatchAction(Context context, ActionItem item,
			String extra, int mode, ModuleSlot moduleSlot) {
		// A positive dynaId takes precedence over actionType, so such items are always opened as
		// modules.
		if (item.dynaId > 0) {
			new ModuleOpenTask(context, item, extra, 1, moduleSlot, null, null).execute();
		} else {
			// whether the item and its ids are passed on to the started activity
			boolean innerLaunch = false;
			Intent intent = null;
			switch (item.actionType) {

			case 1:
				new ScreenLoadTask(context, item, extra, 1, moduleSlot, null, null).execute();
				return;

			case 2:
				new ContentLoadTask(context, item, extra, 1, moduleSlot, null, null).execute();
				return;

			case 3:
				new LinkLoadTask(context, item, extra, 0, 1, moduleSlot, null, null).execute();
				return;

			case 10:
				intent = new Intent(context, BaseActivity.class);
				innerLaunch = true;
				break;

			case 11:
			{
				intent = new Intent(context, ImageViewerActivity.class);
				innerLaunch = true;
				break;
			}

			case 14:
			{
				// launch the installed app of the given package, else fall back to BaseActivity
				boolean useFallback = false;
				// For example, an actionParam of "&PackageID=a.b.c" yields the package name
				// "a.b.c".
				String packageName = item.actionParam.replace("&PackageID=", "");
				Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
				launcherIntent.addCategory("android.intent.category.LAUNCHER");
				ApiClient.logDebug("CheckNewService", packageName);
				// Lists every installed launcher activity and keeps the name of the first one
				// whose package matches, logging each package it checks.
				List activities = context.getPackageManager().queryIntentActivities(
						launcherIntent, 0);
				String activityName = "";
				for (int index = 0; index < activities.size(); index++) {
					ApiClient.logDebug("CheckNewService",
							((ResolveInfo) activities.get(index)).activityInfo.packageName);
					if (((ResolveInfo) activities.get(index)).activityInfo.packageName
							.equals(packageName)) {
						activityName = ((ResolveInfo) activities.get(index)).activityInfo.name;
						break;
					}
				}
	
				// No launcher activity matched the package, so BaseActivity is opened instead, as
				// an inner launch that receives the item extras.
				if (activityName.equals("")) {
					intent = new Intent(context, BaseActivity.class);
					useFallback = true;
				} else {
					intent = new Intent();
					intent.setClassName(packageName, activityName);
				}
				// A found external app is not an inner launch, so it gets no item extras and
				// receives the fixed flags set in the launch step.
				innerLaunch = useFallback;
				break;
			}

			case 15:
			{
				Intent payIntent = new Intent(context, PaylistActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", item);
				payIntent.putExtras(bundle);
				intent = payIntent;
				innerLaunch = true;
				break;
			}

			case 16:
				intent = null;
				break;

			case 100:
			{
				// sourceId holds the number, so 12345 becomes "tel:12345". ACTION_DIAL only opens
				// the dialer with that number and does not place the call.
				Uri uri = Uri.parse((new StringBuilder("tel:")).append(
						item.sourceId).toString());
				intent = new Intent("android.intent.action.DIAL", uri);
				break;
			}

			case 101:
			case 102:
				// Types 101 and 102 treat sourceId as a URI and let the system choose an app to
				// view it.
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(item.sourceId));
				break;
	
			case 103:
			{
				Intent scanIntent = new Intent(context, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", item);
				scanIntent.putExtras(bundle);
				intent = scanIntent;
				innerLaunch = true;
				break;
			}

			case 104:
			case 105:
			{
				// When wxApi is set but reports the app as not installed, the NoWX message is
				// posted instead. A null wxApi goes straight to the share task.
				if (MyApplication.wxApi != null
						&& !MyApplication.wxApi.isWXAppInstalled()) {
					postDeferredMessage((Activity) context,
							context.getString(R.string.NoWX), null);
					return;
				} else {
					// The last argument is true for type 105 and false for type 104.
					new WechatShareTask(item.img, item.sourceId,
							item.description, item.actionName,
							item.actionType == 105).execute();
					return;
				}
			}

			case 202:
				new TagLoadTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 210:
				new ReceiverListLoadTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 220:
				new CommentLoadTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 230:
				new ExchangeTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 231:
				new DownloadTask(context, item).execute();
				return;

			case 232:
				new ActionTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 233:
				new BrowseTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 234:
			{
				// Launches BaseActivity for a result under a separate request code and returns
				// early, so the shared launch step and its extras are skipped.
				Intent resultIntent = new Intent(context, BaseActivity.class);
				resultIntent.putExtra("ActionItem", item);
				((Activity) context).startActivityForResult(resultIntent, 60235);
				return;
			}

			case 235:
				new ShareTask(context, item, extra).execute();
				return;

			case 237:
				new CouponTask(context, item).execute();
				return;

			case 238:
				// Search is the only task here started without the module slot.
				new SearchTask(context, item, 1, null, null, null).execute();
				return;

			case 240:
				new UserRequestTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 241:
				new VoteTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 244:
			case 245:
			{
				// Types 244 and 245 are not inner launches, so besides ActionItem they get only
				// InnerItem and the fixed flags from the launch step.
				Intent argueIntent = new Intent(context, WeShopArgueActivity.class);
				argueIntent.putExtra("ActionItem", item);
				intent = argueIntent;
				break;
			}

			case 250:
				new CollectRequestTask(context, item, 1, moduleSlot, null, null).execute();
				return;

			case 260:
				new ProductTask(context, item, extra, 1, moduleSlot, null, null).execute();
				return;

			case 261:
				new WeiboTask(context, item, extra, 1, moduleSlot, null, null).execute();
				return;

			case 200008:
			{
				new ListLoadTask(context, item, 1, moduleSlot, null, null).execute();
				return;
			}
			}

			// Shared launch step for every case that broke out with an intent. Each such intent
			// carries the module slot as InnerItem.
			if (intent != null) {
				intent.putExtra("InnerItem", moduleSlot);
				if (innerLaunch) {
					// itemCopy's actionParam gets extra appended, so "id=5" plus "&p=2" gives
					// "id=5&p=2". The ActionParam extra is still read from item.
					ActionItem itemCopy = item.copy();
					itemCopy.actionParam = (new StringBuilder(
							String.valueOf(item.actionParam)))
							.append(extra).toString();
					intent.putExtra("ActionItem", itemCopy);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					// Without uiBack, the started page is not kept in the back stack once the user
					// leaves it.
					if (!item.uiBack) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
				} else {
					// Launches that are not inner get a fixed flag set instead of the item extras.
					intent.setFlags(10239);
				}
				((Activity) context).startActivityForResult(intent, 60234);
				return;
			}
		}
	}

	/**
	 * Same as runActionWithProgress with an empty extra and no parameter items; it always returns
	 * 0.
	 */
	public static int runAction(Activity context, ActionItem item,
			ModuleSlot moduleSlot) {
		return runActionWithProgress(context, item, "", null, moduleSlot);
	}

	/**
	 * Skips the type 4 handling, so a type 4 item with no positive dynaId matches no case and does
	 * nothing. It accepts any Context, but the intent paths cast it to Activity.
	 */
	public static int runActionFromContext(Context context, ActionItem item,
			ModuleSlot moduleSlot) {
		dispatchAction(context, item, "", 1, moduleSlot);
		return 0;
	}

	public static int runActionWithProgress(Activity context, ActionItem item,
			String extra, ActionParamItem[] paramItems, ModuleSlot moduleSlot) {
		// Type 4 is run on a separate ActionLoadThread, which receives the parameter items and the
		// loading dialog. Every other type is dispatched right away.
		if (item.actionType != 4) {
			dispatchAction(context, item, extra, 1, moduleSlot);
		} else if (item.actionType == 4) {
			LoadingDialog dialog = LoadingDialog.show(context);
			dialog.show();
			(new ActionLoadThread(paramItems, context, item, extra, moduleSlot, dialog)).start();
		}
		return 0;
	}

	public static void showActionChooser(Activity context, ArrayList items,
			ModuleSlot moduleSlot) {
		// one entry per action plus a trailing cancel entry
		CharSequence[] labels = new CharSequence[1 + items.size()];
		// For example, two actions give the labels [first name, second name, cancel], so label
		// index i matches items.get(i) for every entry but the last.
		for (int i = 0; i < items.size(); i++) {
			labels[i] = ((ActionItem) items.get(i)).actionName;
		}

		labels[labels.length - 1] = context.getString(R.string.DialogCancel);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.choose_action));
		builder.setItems(labels, new MenuClickListener(labels, context, items, moduleSlot));
		// Any exception from showing the dialog is swallowed, in which case no chooser appears.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	public static void executeWithId(Activity context, long id) {
		(new ShareItemLoadTask(context)).execute(id);
	}

	/**
	 * The task receives url first and type second.
	 */
	public static void executeWithStrings(Activity context, String type, String url) {
		(new StringLoadTask(context)).execute(url, type);
	}

	/**
	 * Runs the message later on the handler's thread rather than at once. status may be null, as
	 * in the not-installed case in dispatchAction.
	 */
	static void postDeferredMessage(Activity context, String message,
			ResponseStatus status) {
		handler.post(new StatusRunnable(status, context, message));
	}

}
