/*
 * Runs the content area's features from end to end. Most tests build an ActionItem from
 * driver.server's action JSON and pass it to ActionDispatcher.runAction on the foreground
 * activity, the same path a tap on a server item takes. Others open an activity directly with the
 * extras it expects. Checks go through views found by name, shadow WebViews, dialogs, toasts,
 * started intents and getters on the activities and views. The run, item and host helpers share
 * that path, and until keeps settling for work that ends after the screen looks idle.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2608000.component.LayoutImageView;
import cn.ralrotra.client2608000.view.ContentShowView;
import cn.ralrotra.client2608000.view.InnerWebView;
import cn.ralrotra.client2608000.view.PersonDetailPageView;
import cn.ralrotra.client2608000.view.WeiboDetailPageView;
import standin.Json;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrlBuilder;
import unnamed.BitmapUtil;
import unnamed.Comment;

/** The content area's jobs, each run from a page the way the app runs the server's action items. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	/**
	 * A picture the server serves that holds no code, which the scan test relies on.
	 */
	private static final String PICTURE = StandInServer.BASE + "/img/offer-pears.png";
	private final AppDriver driver = new AppDriver();

	/** Runs the server's action item id from the shown page (a new one if none), as a tap on it does. */
	private AppDriver run(long id) throws Exception {
		// settle runs the work the action posted and returns the driver, so callers can chain
		// further steps.
		ActionDispatcher.runAction(host(), item(id), null);
		return driver.settle();
	}

	private Activity host() {
		// When nothing is in front, as at the start of a test, a bare BaseActivity is opened to
		// host the action.
		if (driver.foreground() == null)
			driver.open(new Intent(driver.app, BaseActivity.class));
		return driver.foreground();
	}

	private ActionItem item(long id) throws Exception {
		// The server's action is written out as JSON text and parsed back, so the ActionItem is
		// built the same way as from a network reply.
		return new ActionItem(new JSONObject(Json.write(driver.server.action(id))));
	}

	/** Settles until done holds: background work may outlast a screen that looks settled. */
	private void until(BooleanSupplier done) {
		// At most 30 settles; a condition that never holds fails the assertion instead of hanging
		// the test.
		for (int i = 0; i < 30 && !done.getAsBoolean(); i++)
			driver.settle();
		assertTrue(done.getAsBoolean());
	}

	private View page() {
		// The shown page is the first child of BaseActivity's contentLayout; with another activity
		// in front the cast throws ClassCastException.
		return ((BaseActivity) driver.foreground()).contentLayout.getChildAt(0);
	}

	private String text(String name) {
		return ((TextView) driver.find(name)).getText().toString();
	}

	private String html(WebView web) {
		// Returns the HTML last passed to loadDataWithBaseURL, because article pages are rendered
		// from data rather than loaded from a URL.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void detailPageShowsTheArticleWithItsSettingsToolbarAndSocialPages() throws Exception {
		// Action 1002 opens the article in a ContentShowView.
		run(1002);
		ContentShowView view = (ContentShowView) page();
		WebView web = (WebView) view.findViewById(R.id.web_view);
		assertTrue(html(web).contains("two bags of apples") && html(web).contains("offer-apples.png"));
		assertEquals("Today's offer: two for one", text("titlebar_title"));
		// the menu: images off and night mode are kept in the settings and shown on reload
		RoboMenu menu = new RoboMenu(driver.app);
		// The options menu is built on a RoboMenu by hand: item 0 toggles images and item 1
		// toggles night mode.
		driver.foreground().onCreateOptionsMenu(menu);
		assertEquals(driver.app.getString(R.string.hideimage), menu.getItem(0).getTitle());
		((RoboMenuItem) menu.getItem(0)).click();
		((RoboMenuItem) menu.getItem(1)).click();
		// Night mode re-renders the page, so the test waits until the new HTML carries the dark
		// colour #222.
		until(() -> html(web).contains("#222"));
		// Both choices are kept in the htmlshow preferences, with ShowImg dropping from its
		// default of 1 to 0.
		assertEquals(0, driver.app.getSharedPreferences("htmlshow", 0).getInt("ShowImg", 1));
		assertTrue(driver.app.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		assertFalse(web.getSettings().getLoadsImagesAutomatically());
		// Rebuilding the menu shows that its first label follows the stored setting and now offers
		// to load images.
		driver.foreground().onCreateOptionsMenu(menu);
		assertEquals(driver.app.getString(R.string.loadimage), menu.getItem(0).getTitle());
		// a followed link, back to the article, forward to the link again
		web.getWebViewClient().shouldOverrideUrlLoading(web, StandInServer.BASE + "/web/article1003.html");
		assertEquals(StandInServer.BASE + "/web/article1003.html", shadowOf(web).getLastLoadedUrl());
		driver.tap("web_goback");
		// Going back renders the article from data again and leaves one entry in historyback.
		assertTrue(html(web).contains("two bags of apples") && view.historyback.size() == 1);
		// web_forward is only reachable through web_menu; going forward pushes the article on
		// again, giving two entries.
		driver.tap("web_menu").tap("web_forward");
		assertEquals(2, view.historyback.size());
		driver.tap("web_share");
		assertTrue(driver.foreground() instanceof ShareActivity);
		// The share screen takes the article's title as its own.
		assertEquals("Today's offer: two for one", driver.foreground().getTitle());
		driver.back();
		// a post and a person open in their own views
		run(302);
		assertTrue(page() instanceof WeiboDetailPageView);
		run(301);
		assertTrue(page() instanceof PersonDetailPageView);
		// a reload the server refuses closes the spinner, and its Retry loads again
		PersonDetailPageView person = (PersonDetailPageView) page();
		// PersonID 999 is an id the server does not know, so the reload is refused.
		PersonDetailPageView.getItem(person).actionParam = "&PersonID=999";
		PersonDetailPageView.startLoading(person, driver.foreground());
		driver.settle();
		// A refused load must close the spinner rather than leave it up.
		assertFalse(PersonDetailPageView.getProgressDialog(person).isShowing());
		driver.dialog("Retry");
		// Retry loads again with the same parameter, and the server's error text is shown.
		assertTrue(driver.describe().contains("Person not found"));
	}

	@Test
	public void commentsAddReplyPreviewAndDelete() throws Exception {
		// Comment requests take their login from ApiUrlBuilder.loginStr, so the driver's login is
		// copied there before the list loads.
		ApiUrlBuilder.loginStr = driver.loggedIn().loginStr;
		run(602);
		until(() -> driver.find("comment_list") != null);
		ListView list = (ListView) driver.find("comment_list");
		// The server starts the article with two comments.
		assertEquals(2, list.getAdapter().getCount());
		driver.type("comment_input", "Great offer").tap("comment_send");
		assertEquals(3, list.getAdapter().getCount());
		// A new comment is placed at row 0, ahead of the older ones.
		assertEquals("Great offer", ((Comment) list.getAdapter().getItem(0)).comment);
		// reply to Anna's comment (the last row)
		list.getChildAt(2).findViewById(R.id.html_menu).performClick();
		assertEquals("@Anna Baker:", text("comment_input"));
		// her first picture opens the preview
		((LayoutImageView) list.getChildAt(2).findViewById(R.id.comment_photos)).getImageView0().performClick();
		driver.settle();
		assertEquals(StandInServer.BASE + "/img/comment-pears.png", driver.foreground().getIntent().getStringExtra("SourceID"));
		driver.back();
		// only the own comment can be deleted; it fades out and goes
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.comment_delete).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.comment_delete).getVisibility());
		driver.tap("comment_delete");
		// Deleting fades the row out before removing it, so the count reaches 2 only after several
		// settles.
		until(() -> list.getAdapter().getCount() == 2);
		// a comment the server no longer has stays, with the server's word
		driver.type("comment_input", "Second thought").tap("comment_send");
		// Deleting the comment on the server first makes the app's own delete fail.
		ApiClient.deleteComment(driver.app, ((Comment) list.getAdapter().getItem(0)).commentId);
		driver.tap("comment_delete");
		until(() -> driver.dialog() != null);
		assertTrue(driver.describe().contains("Comment not found"));
		// The failed delete keeps the row, so the list still has three comments.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void imageViewerShowsItsControlsSavesAndCloses() throws Exception {
		// Action 603 opens the viewer on the article's picture.
		run(603);
		ImageViewerActivity viewer = (ImageViewerActivity) driver.foreground();
		assertEquals(StandInServer.BASE + "/img/offer-apples.png",
				shadowOf((WebView) driver.find("image_viewer_web")).getLastLoadedUrl());
		// Tapping the controls hides them; handleClick brings them back so that the save button
		// can be tapped.
		driver.tap("image_viewer_controls");
		assertNull(driver.find("image_viewer_controls"));
		viewer.controls.handleClick();
		// Mounted external storage is needed for the save to write anything.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The file goes under /sdcard/Downlaods with a name BitmapUtil derives from the image URL;
		// an older copy is removed so that a nonzero length proves a new write.
		File saved = new File("/sdcard/Downlaods/" + BitmapUtil.toFileName(ImageViewerActivity.getImageUrl(viewer)));
		saved.delete();
		driver.tap(driver.app.getString(R.string.save));
		// Saving finishes in the background, and the toast starting with fileSaved marks the end.
		until(() -> ShadowToast.getTextOfLatestToast().startsWith(driver.app.getString(R.string.fileSaved)));
		assertTrue(saved.length() > 0 && saved.delete());
		driver.tap("image_viewer_close");
		// Closing the viewer returns to BaseActivity.
		assertTrue(driver.foreground() instanceof BaseActivity);
	}

	@Test
	public void previewDialogOpensTheViewerAndTheAlbumCounts() throws Exception {
		driver.open(new Intent(driver.app, ImageViewDialogActivity.class).putExtra("SourceID", PICTURE));
		// Tapping this button opens ImageViewerActivity on the same picture.
		driver.tap("ZhuiImage_Layout_ImageDialog_CloseButton");
		assertEquals(PICTURE, ImageViewerActivity.getImageUrl((ImageViewerActivity) driver.foreground()));
		driver.open(new Intent(driver.app, AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist",
				new String[] { PICTURE, "", PICTURE + "?3" }));
		assertEquals("1/3", text("title"));
		// A right D-pad key on the gallery moves it to the next picture, so the title becomes 2/3.
		AlbumActivity.getGallery((AlbumActivity) driver.foreground()).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		driver.settle();
		assertEquals("2/3", text("title"));
	}

	@Test
	public void filePickerGoesUpAndReturnsThePickedFile() throws Exception {
		File folder = Files.createTempDirectory("picker").toFile();
		File file = new File(folder, "notes.txt");
		Files.write(file.toPath(), "notes".getBytes());
		driver.open(new Intent(driver.app, FileListActivity.class));
		FileListActivity picker = (FileListActivity) driver.foreground();
		// The picker starts at the root, "/".
		assertEquals("/", text("titlebar_title"));
		// at the root the up row stays
		driver.tap(driver.app.getString(R.string.current_folder_to_parent));
		assertEquals("/", text("titlebar_title"));
		// showFiles puts the picker straight into the temp folder, so going up shows that folder's
		// parent.
		FileListActivity.showFiles(picker, folder.getPath(), folder.listFiles());
		driver.settle().tap(driver.app.getString(R.string.current_folder_to_parent));
		assertEquals(folder.getParent(), text("titlebar_title"));
		FileListActivity.showFiles(picker, folder.getPath(), folder.listFiles());
		// Picking a file and confirming returns RESULT_OK, with the file's path carried as the
		// result intent's action.
		driver.settle().tap("notes.txt").dialog(driver.app.getString(R.string.dialog_ok));
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(file.getPath(), shadowOf(picker).getResultIntent().getAction());
		file.delete();
		folder.delete();
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndCloses() throws Exception {
		driver.open(new Intent(driver.app, MediaPlayerActivity.class).putExtra("SourceID",
				StandInServer.BASE + "/media/tone.wav?S=5"));
		MediaPlayerActivity player = (MediaPlayerActivity) driver.foreground();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// The total shows 00:05, matching the S=5 in the URL; the test waits until between one and
		// five seconds have played.
		until(() -> text("media_time").matches("00:0[1-5] / 00:05"));
		driver.tap("media_play");
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		SeekBar seek = (SeekBar) driver.find("media_seek");
		// Half of the bar's maximum on the five-second track seeks to 2500 ms, as asserted next.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
		driver.settle();
		assertEquals(2500, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition());
		// Tapping the title closes the player, leaving nothing in front.
		driver.tap("media_title");
		assertNull(driver.foreground());
	}

	@Test
	public void shareSaysWhenWeChatIsMissingElseSendsToFriendsOrMoments() throws Exception {
		// Action 604 opens the share screen.
		run(604);
		assertEquals("Share", driver.foreground().getTitle());
		driver.tap(driver.app.getString(R.string.share_wx_friend));
		// wxApi starts out not installed, so the NoWX message is shown in a dialog.
		assertTrue(driver.describe().contains(driver.app.getString(R.string.NoWX)));
		driver.dialog(driver.app.getString(R.string.dialog_close));
		// Once installed is true, the same tap sends a request, recorded as lastReq.
		MyApplication.wxApi.installed = true;
		driver.tap(driver.app.getString(R.string.share_wx_friend));
		until(() -> MyApplication.wxApi.lastReq != null);
		// Scene 0 is sending to friends; action 606 below sends with scene 1, to moments.
		assertEquals(0, MyApplication.wxApi.lastReq.scene);
		assertEquals(StandInServer.BASE + "/web/article1002.html",
				MyApplication.wxApi.lastReq.message.mediaObject.webpageUrl);
		// Clearing lastReq lets the second wait see only the new request.
		MyApplication.wxApi.lastReq = null;
		run(606);
		until(() -> MyApplication.wxApi.lastReq != null);
		assertEquals(1, MyApplication.wxApi.lastReq.scene);
	}

	@Test
	public void scanDecodesTheCodeAndRunsIt() throws Exception {
		// Action 607 scans a code that resolves to the article, which then opens in BaseActivity.
		run(607);
		until(() -> driver.foreground() instanceof BaseActivity && driver.foreground().getIntent().hasExtra("HtmlPageInfo"));
		assertEquals("Today's offer: two for one", text("titlebar_title"));
		// a picture without a code
		driver.open(new Intent(driver.app, com.google.zxing.client.android.CaptureActivity.class).putExtra("ScanImage",
				PICTURE));
		// A picture without a code ends in the scan_failed toast.
		until(() -> driver.app.getString(R.string.scan_failed).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void linkPageBrowsesUploadsAndDownloads() throws Exception {
		run(601);
		InnerWebView view = (InnerWebView) page();
		// InnerWebView loads its page by URL, not from data.
		assertEquals(StandInServer.BASE + "/web/links.html", shadowOf(view.webView).getLastLoadedUrl());
		assertEquals("Useful links", text("titlebar_title"));
		// links: the page loads a web address itself, an app address runs its action
		assertFalse(view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, StandInServer.BASE + "/web/article1003.html"));
		// Two history entries give back and forward somewhere to go.
		shadowOf(view.webView).pushEntryToHistory(StandInServer.BASE + "/web/links.html");
		shadowOf(view.webView).pushEntryToHistory(StandInServer.BASE + "/web/article1003.html");
		driver.tap("web_menu").tap("web_back");
		// Exactly one goBack call is counted for the single back tap.
		assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
		driver.tap("web_forward").tap("web_refresh");
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
		// a file field asks for a file (request 1) and gets the one picked
		final Uri[] picked = new Uri[1];
		((MyWebChromeClient) shadowOf(view.webView).getWebChromeClient()).openFileChooser(new ValueCallback() {
			public void onReceiveValue(Object uri) {
				picked[0] = (Uri) uri;
			}
		}, "image/*", "");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(driver.foreground()).getNextStartedActivityForResult().intent.getAction());
		shadowOf(driver.foreground()).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/photo.png")));
		assertEquals("file:///sdcard/photo.png", String.valueOf(picked[0]));
		// a download asks first, then hands the address on
		shadowOf(view.webView).getDownloadListener().onDownloadStart(StandInServer.BASE + "/media/tone.wav", "", "", "audio/wav", 0);
		((AlertDialog) driver.settle().dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the button posted, so the started activity is recorded before it is peeked
		// at.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(StandInServer.BASE + "/media/tone.wav", shadowOf(driver.foreground()).peekNextStartedActivity().getDataString());
		// An actionitem: address is taken over (true) and runs the numbered action, here 1002,
		// which opens the article.
		assertTrue(view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, "actionitem:1002"));
		until(() -> driver.foreground().getIntent().hasExtra("HtmlPageInfo") && page() instanceof ContentShowView);
	}

	@Test
	public void actionResultOffersAChooserShowsTheOneItemOrSaysTheMessage() throws Exception {
		// Action 401 returns several items, so a chooser lists them followed by Cancel.
		run(401);
		until(() -> driver.describe().contains(driver.app.getString(R.string.choose_action)));
		assertTrue(driver.describe().contains("| Call the city store | Visit our website | Store opening hours | Cancel\n"));
		driver.dialog("Cancel");
		assertNull(driver.dialog());
		// After Cancel nothing has run: the host's intent still has no extras.
		assertTrue(driver.foreground().getIntent().getExtras() == null);
		// Action 402 returns a single item, which runs straight away without a chooser.
		run(402);
		until(() -> driver.foreground().getIntent().hasExtra("HtmlPageInfo"));
		assertEquals("Today's offer: two for one", text("titlebar_title"));
		// Action 407 returns only a message, which is shown as it is.
		run(407);
		until(() -> driver.describe().contains("You now follow Ben Carter."));
	}

	@Test
	public void phoneGapShowsItsSplashRegistersThePlugInAndLoadsTheUrl() throws Exception {
		driver.open(new Intent(driver.app, PhoneGap.class).putExtra("url", StandInServer.BASE + "/web/phonegap.html"));
		PhoneGap page = (PhoneGap) driver.foreground();
		// The plug-in map holds the plug-in's class name under its short name.
		assertEquals("cn.ralrotra.client2608000.PhoneGapZhuiPlugin", page.pluginManager.services.get("PhoneGapZhuiPlugin"));
		WebView web = (WebView) driver.find("phonegap_web");
		assertEquals(StandInServer.BASE + "/web/phonegap.html", shadowOf(web).getLastLoadedUrl());
		// The splash stays visible until the page finishes loading, then goes.
		assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(page).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, StandInServer.BASE + "/web/phonegap.html");
		driver.settle();
		assertEquals(View.GONE, PhoneGap.getSplashLayout(page).getVisibility());
	}

	@Test
	public void directIntentsDialViewAndOpenAnotherAppOrTheFallback() throws Exception {
		// Without a settle, the started intent is peeked straight from the shadow activity.
		ActionDispatcher.runAction(host(), item(501), null);
		Intent dial = shadowOf(driver.foreground()).peekNextStartedActivity();
		// Action 501 opens the dialer with the number rather than placing a call.
		assertEquals(Intent.ACTION_DIAL + " tel:5550100", dial.getAction() + " " + dial.getDataString());
		ActionDispatcher.runAction(host(), item(502), null);
		// Action 502 views the web address in another activity.
		assertEquals(StandInServer.BASE + "/web/home.html", shadowOf(driver.foreground()).getNextStartedActivity().getDataString());
		// Action 608 finds no matching app, so it shows a fallback page with this title.
		run(608);
		assertEquals("Open the map app", text("titlebar_title"));
		ResolveInfo maps = new ResolveInfo();
		maps.activityInfo = new ActivityInfo();
		maps.activityInfo.packageName = "com.example.maps";
		maps.activityInfo.name = "com.example.maps.Main";
		// With a launcher activity now registered, running 608 again opens that activity instead
		// of the fallback.
		shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), maps);
		ActionDispatcher.runAction(driver.foreground(), item(608), null);
		assertEquals("com.example.maps.Main", shadowOf(driver.foreground()).peekNextStartedActivity().getComponent().getClassName());
	}
}
