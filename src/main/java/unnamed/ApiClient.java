/*
 * Wraps the server's API as static calls: each fetch builds a query, gets the JSON from
 * HttpClient.request and wraps it in a response type. Most calls go through get, which uses the
 * default base URL and fixed cache flags. The detail and form calls use the item's own apiUrl and
 * cacheTime instead. The class also builds image and map URLs, runs app-scheme links from web
 * pages, and wraps logging, analytics sessions and dialogs. Every fetch returns only after
 * HttpClient.request has returned the JSON.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import com.nd.analytics.NdAnalytics;

import java.net.URLEncoder;
import org.json.JSONObject;

/**
 * The app's requests to its server, the image URLs it asks for, the app-scheme URLs of its web
 * pages, and small log, dialog and analytics helpers.
 */
public final class ApiClient {

	public static void log(String tag, String message) {
		// String.valueOf turns a null message into the text "null", since Log does not accept
		// null.
		Log.i(tag, String.valueOf(message));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void initAnalytics(Activity activity) {
		NdAnalytics.onStartSession(activity);
	}

	public static void resumeAnalytics(Activity activity) {
		// Makes the same session-start call as initAnalytics.
		NdAnalytics.onStartSession(activity);
	}

	public static void pauseAnalytics(Activity activity) {
		NdAnalytics.onStopSession(activity);
	}

	/** The request URL of path on the server, with the query and the common parameters. */
	private static String url(Context context, String path, String query) {
		// Path "/content/Zone" with query "ZID=5" gives the base URL, "/content/Zone.", the
		// format, "?ZID=5" and then the common parameters.
		return ApiUrlBuilder.resolveBaseUrl(context, "") + path + "." + ApiUrlBuilder.format + "?" + query
				+ ApiUrlBuilder.buildParams(context);
	}

	private static JSONObject get(Context context, String path, String query) throws Exception {
		// Always passes cache time 0, refresh true and store false; those are the meanings
		// fetchDetail and fetchZoneItem give to the third, fourth and fifth arguments.
		return HttpClient.request(context, url(context, path, query), 0, true, false);
	}

	public static ModulePage fetchModulePage(Context context, int dynaId, String actionParam) throws Exception {
		// actionParam is appended as it is, so it must start with its own "&": DynaID 7 with
		// "&X=1" gives "DynaID=7&X=1".
		return new ModulePage(get(context, "/content/ModulePage", "DynaID=" + dynaId + actionParam));
	}

	/** One page of a screen list; query names the list (ZID, ActionID, SourceID and its parameters). */
	public static ScreenPage fetchPage(Context context, String query, String keyword, int page, int pageSize,
			int category) throws Exception {
		// Only the keyword is URL-encoded; query is inserted as given.
		return new ScreenPage(get(context, "/content/Screen", query + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8")
				+ "&Page=" + page + "&PageSize=" + pageSize + "&Category=" + category));
	}

	/** The first page of the screen list of the activity's ActionItem. */
	public static ScreenPage fetchScreen(Context context) throws Exception {
		// context must be a BaseActivity, or the cast throws ClassCastException.
		return fetchScreen(context, ((BaseActivity) context).actionItem);
	}

	/** The first page of the screen list of that ActionItem. */
	public static ScreenPage fetchScreen(Context context, ActionItem item) throws Exception {
		// Asks for page 1 with 50 rows and no keyword, using the item's category.
		return fetchPage(context, itemQuery(item), "", 1, 50, item.category);
	}

	/** A detail page (article, product or person); width is the width its images are shown at. */
	public static DetailPage fetchPage(Context context, int zid, int actionId, String sourceId, String actionParam,
			int page, int noOptimize, String keyword, String lastId, int width, ActionItem item, boolean fixedWidth)
			throws Exception {
		return fetchDetail(context, "/content/Detail", zid, actionId, sourceId, actionParam, page, noOptimize, keyword,
				lastId, width, item, fixedWidth);
	}

	/** As fetchPage, for the social pages (tweets and persons). */
	public static DetailPage fetchSocialPage(Context context, int zid, int actionId, String sourceId,
			String actionParam, int page, int noOptimize, String keyword, String lastId, int width, ActionItem item,
			boolean fixedWidth) throws Exception {
		return fetchDetail(context, "/sns/Detail", zid, actionId, sourceId, actionParam, page, noOptimize, keyword,
				lastId, width, item, fixedWidth);
	}

	private static DetailPage fetchDetail(Context context, String path, int zid, int actionId, String sourceId,
			String actionParam, int page, int noOptimize, String keyword, String lastId, int width, ActionItem item,
			boolean fixedWidth) throws Exception {
		// The item's apiUrl picks the base URL; sourceId and keyword are encoded, while lastId and
		// actionParam are not.
		String url = ApiUrlBuilder.resolveBaseUrl(context, item.apiUrl) + path + "." + ApiUrlBuilder.format + "?ZID="
				+ zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8") + "&Page=" + page
				+ "&NoOptimize=" + noOptimize + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&LastID=" + lastId
				+ "&Width=" + width + "&FixedWidth=" + fixedWidth + actionParam + ApiUrlBuilder.buildParams(context);
		// Unlike get, this uses the item's cacheTime and passes refresh false and store true.
		return new DetailPage(HttpClient.request(context, url, item.cacheTime, false, true));
	}

	public static ZoneItem fetchZoneItem(Context context, int zid, boolean refresh, boolean store) throws Exception {
		// The caller sets the refresh and store flags here.
		return new ZoneItem(HttpClient.request(context, url(context, "/content/Zone", "ZID=" + zid), 0, refresh, store));
	}

	public static ActionItemResponse fetchActionItem(Context context, boolean refresh, int actionId) throws Exception {
		return new ActionItemResponse(HttpClient.request(context, url(context, "/action/Item", "ActionID=" + actionId),
				0, refresh, false));
	}

	public static CommentListResponse fetchComments(Context context, String actionParam, int page, int pageSize)
			throws Exception {
		return new CommentListResponse(get(context, "/content/CommentList", "Page=" + page + "&PageSize=" + pageSize
				+ actionParam));
	}

	public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
		JSONObject json = get(context, "/content/CommentDel", "CommentID=" + commentId);
		// A reply without StatusInfo yields a ResponseStatus built from null.
		return new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
	}

	public static LogisticsResponse fetchLogistics(Context context, String actionParam) throws Exception {
		// actionParam is the whole query here.
		return new LogisticsResponse(get(context, "/weshop/order/WsOrderLogistics", actionParam));
	}

	public static ConversationList fetchMessages(Context context, int pageSize, int page) throws Exception {
		return new ConversationList(get(context, "/weshop/msg/WsMsgLastList", "PageSize=" + pageSize + "&Page=" + page));
	}

	/** One page of a conversation (page 1 is the newest); actionParam names the other user. */
	public static MessageList fetchMessageHistory(Context context, String actionParam, int pageSize, int page)
			throws Exception {
		return new MessageList(get(context, "/weshop/msg/WsMsgList", "PageSize=" + pageSize + "&Page=" + page
				+ actionParam));
	}

	public static MsgInfoResponse sendMessage(Context context, String actionParam, String text) throws Exception {
		// The text is URL-encoded as UTF-8, so spaces and non-ASCII characters survive in the
		// query.
		return new MsgInfoResponse(get(context, "/weshop/msg/WsMsgSend", "Msg=" + URLEncoder.encode(text, "UTF-8")
				+ actionParam));
	}

	/** A comment, or a reply to comment commentId under mainCommentId (0 for a new one). */
	public static CommentInfoResponse sendComment(Context context, String actionParam, String text,
			long mainCommentId, long commentId) throws Exception {
		return new CommentInfoResponse(get(context, "/content/CommentAdd", "Comment=" + URLEncoder.encode(text, "UTF-8")
				+ "&MainCommentId=" + mainCommentId + "&CommentId=" + commentId + actionParam));
	}

	/** One page of my orders; filter is the list's query, such as "FilterType=1". */
	public static TidOrderPage fetchOrders(Context context, String filter, int pageSize, int page) throws Exception {
		// "FilterType=1" with 20 and 1 gives "FilterType=1&PageSize=20&Page=1".
		return new TidOrderPage(get(context, "/weshop/order/WsOrderList", filter + "&PageSize=" + pageSize + "&Page="
				+ page));
	}

	public static OrderDetail loadOrderDetail(Context context, String actionParam) throws Exception {
		return new OrderDetail(get(context, "/weshop/order/WsOrderDetail", actionParam));
	}

	public static ReceiverAddressList loadReceiverList(Context context) throws Exception {
		// The empty query leaves only "?" followed by the common parameters.
		return new ReceiverAddressList(get(context, "/weshop/order/WsReceiverList", ""));
	}

	public static FavoriteInfo removeFavorite(Context context, long itemId, long gid) throws Exception {
		return new FavoriteInfo(get(context, "/weshop/item/WsUserFavDel", "ItemId=" + itemId + "&gid=" + gid));
	}

	/** A product page; query names the item. */
	public static ItemDetailResponse fetchItemDetail(Context context, String query) throws Exception {
		return new ItemDetailResponse(get(context, "/weshop/item/WsItemDetail", query));
	}

	public static ReceiverStatus addReceiver(Context context, ReceiverAddressDetail receiver) throws Exception {
		// The three text fields are encoded, and isDefault goes in as its plain text form.
		return new ReceiverStatus(get(context, "/weshop/order/WsReceiverAdd", "ReceiverName="
				+ URLEncoder.encode(receiver.receiverName, "UTF-8") + "&Mobile=" + URLEncoder.encode(receiver.mobile, "UTF-8")
				+ "&Addr=" + URLEncoder.encode(receiver.addr, "UTF-8") + "&IsDefault=" + receiver.isDefault));
	}

	/** The form of an action (its input fields and buttons). */
	public static FormPage fetchForm(Context context, ActionItem item) throws Exception {
		// Built like fetchDetail: the item's apiUrl and cacheTime, refresh false and store true.
		String url = ApiUrlBuilder.resolveBaseUrl(context, item.apiUrl) + "/action/Form." + ApiUrlBuilder.format
				+ "?" + itemQuery(item) + ApiUrlBuilder.buildParams(context);
		return new FormPage(HttpClient.request(context, url, item.cacheTime, false, true));
	}

	/** The order confirmation of a purchase; an empty query confirms the user's whole cart. */
	public static CartConfirm fetchOrderConfirm(Context context, String query) throws Exception {
		// replaceFirst drops one leading "?", so "?ItemId=3" becomes "ItemId=3" and the URL does
		// not end up with two question marks.
		return new CartConfirm(get(context, "/weshop/order/WsOrderCartConfirm", query.replaceFirst("^\\?", "")));
	}

	/** Where the file of an action is downloaded from. */
	public static UrlResponse fetchDownloadUrl(Context context, ActionItem item) throws Exception {
		return new UrlResponse(get(context, "/action/Download", itemQuery(item)));
	}

	/** The query that names an ActionItem's page: its ZID, ActionID, SourceID and parameters. */
	public static String itemQuery(ActionItem item) {
		// Nothing is encoded here: ZID 3, ActionID 12, SourceID "9" and actionParam "&X=1" give
		// "ZID=3&ActionID=12&SourceID=9&X=1".
		return "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId + item.actionParam;
	}

	/** The URL of an image shown at width x height (0 keeps that side as it is). */
	public static String buildImageUrl(Context context, String imageUrl, int width, int height) {
		// A null or empty address gives an empty string, not a URL.
		if (imageUrl == null || imageUrl.equals(""))
			return "";
		// The separator depends on an existing query: "a.jpg" at 0 by 0 gives "a.jpg?W=0&H=0",
		// while "a.jpg?v=2" gives "a.jpg?v=2&W=0&H=0".
		return imageUrl + (imageUrl.indexOf('?') < 0 ? "?" : "&") + "W=" + width + "&H=" + height;
	}

	/** The image of a map around latLon, with its centre and zoom. */
	public static String buildMapUrl(Context context, String latLon, String center, int zoom) {
		// None of the three values are encoded.
		return ApiUrlBuilder.resolveBaseUrl(context, "") + "/utility/StaticMap.ashx?LatLon=" + latLon + "&Center="
				+ center + "&Zoom=" + zoom;
	}

	/**
	 * Reads an app-scheme URL of a web page and runs it: "actiongroup:N" only names group N,
	 * "actionitems:N" runs the items of zone N, "actionitem:N" the action N, "actionid:N" the shared
	 * action item N and "action:TYPE:URL" the given type with that URL. Any other URL has status
	 * true, so the WebView loads it.
	 */
	public static ActionInfo handleUrl(Activity activity, String url) {
		ActionInfo info = new ActionInfo();
		// Without a colon the scheme is empty and value is the whole URL, so the URL reaches the
		// final branch.
		int colon = url.indexOf(':');
		// Lowercasing the scheme lets "ActionItem:5" match the same way as "actionitem:5".
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		String value = url.substring(colon + 1);
		if (scheme.equals("actiongroup")) {
			info.type = UrlActionType.ACTIONGROUP;
			// The group number is only stored in info.picture; nothing is run.
			info.picture = value;
		} else if (scheme.equals("actionitems")) {
			info.type = UrlActionType.ACTIONITEMS;
			// The zone's items load in a task that gets the number and "false".
			new ActionItemListLoadTask(activity).execute(value, "false");
		} else if (scheme.equals("actionitem")) {
			info.type = UrlActionType.ACTIONITEM;
			// value must be a whole number, or parseInt throws.
			new ActionItemLoadTask(activity, Integer.parseInt(value)).execute();
		} else if (scheme.equals("actionid")) {
			info.type = UrlActionType.ACTIONID;
			ActionDispatcher.executeWithId(activity, Long.parseLong(value));
		} else if (scheme.equals("action")) {
			info.type = UrlActionType.ACTION;
			int split = value.indexOf(':');
			// value is split at its first colon, so "action:3:a:b" runs type "3" with "a:b".
			ActionDispatcher.executeWithStrings(activity, value.substring(0, split), value.substring(split + 1));
		} else {
			// Only this branch sets status true; an http URL matches none of the schemes above and
			// ends here.
			info.status = true;
		}
		return info;
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		// The OK button has no listener, so a tap only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Activity activity, String title, String message,
			boolean cancelable) {
		// The dialog is indeterminate, and cancelable decides whether the back key dismisses it.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}
}
