/*
 * Downloads or reads one image on a background thread, then caches it and hands it to an ImageView
 * on the UI thread. doInBackground passes the six arguments to loadBitmap, which sets the imageUrl
 * and mode fields. onPostExecute reads both fields afterwards, so the background step must run
 * first. The owning ImageLoader holds the shared state: its cache map, its pendingTasks list
 * (drained after a success) and its context. A task confirms that it still owns its view through
 * the TaskBitmapDrawable that ImageLoader installs, via getTaskForView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads one image off the UI thread and shows it only if the view still belongs to this task.
 * Mode, read from the arguments, picks the source and the scaling.
 */
final class ImageLoadTask extends AsyncTask {
	/**
	 * Set by loadBitmap from args[5] and possibly forced to 2 there; onPostExecute reads it again
	 * to decide whether the bitmap enters the cache.
	 */
	private int mode;
	/**
	 * Owner that supplies the cache, the pending queue and the context used to load the failure
	 * placeholder.
	 */
	private ImageLoader loader;
	private final WeakReference viewRef;
	/**
	 * Written by loadBitmap on the worker thread and read by onPostExecute on the UI thread, both
	 * as the cache key and for error logs.
	 */
	String imageUrl;

	@Override
	protected final Object doInBackground(Object[] args) {
		// The result is a Bitmap or null; AsyncTask then delivers it to onPostExecute on the UI
		// thread.
		return this.loadBitmap(args);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A cancelled result is treated like a failed load. It is never cached and falls to the
		// placeholder.
		if (this.isCancelled()) {
			bitmap = null;
		}
		if (bitmap != null) {
			// Mode 4 results stay out of the shared cache. The cache is locked around the put.
			if (this.mode != 4) {
				synchronized (this.loader.cache) {
					this.loader.cache.put(this.imageUrl, bitmap);
				}
			}
			// i only moves past entries that are skipped, because remove(i) shifts the next entry
			// into slot i; with a queue [A, B], starting A leaves B at index 0 for the next check.
			int i = 0;
			// After a success, queued tasks that are neither running nor finished are started and
			// removed from the queue. Any failure to start one ends the pass and leaves the rest
			// queued.
			while (i < this.loader.pendingTasks.size()) {
				PendingImageTask pending = (PendingImageTask) this.loader.pendingTasks.get(i);
				try {
					// An AsyncTask can be executed only once, so tasks already running or finished
					// are left in place instead of being started again.
					if (pending.task.getStatus() != Status.RUNNING && pending.task.getStatus() != Status.FINISHED) {
						pending.task.execute(new Object[] { pending.context, pending.url, pending.suffix, pending.width,
								pending.height, pending.mode });
						this.loader.pendingTasks.remove(i);
					} else
						i++;
				} catch (RejectedExecutionException e) {
					e.printStackTrace();
					break;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
		} else {
			// Both the failure and the URL that produced it are logged before the placeholder is
			// loaded.
			ApiClient.logError("ImageDownload ERROR", "bitmap = null");
			ApiClient.logError("ImageDownload ERROR", "bitmapURL =" + this.imageUrl);
			try {
				// On failure the view gets a bundled placeholder. If decoding the placeholder runs
				// out of memory, the view gets null.
				bitmap = ((BitmapDrawable) this.loader.context.getResources().getDrawable(R.drawable.image_failed)).getBitmap();
			} catch (OutOfMemoryError e) {
			}
		}
		// The view is held weakly so it can be collected during the load. It is updated only if it
		// still maps to this task, so a reused view never gets another task's image.
		if (this.viewRef != null) {
			ImageView view = (ImageView) this.viewRef.get();
			if (this == ImageLoader.getTaskForView(view)) {
				view.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * The view goes straight into a weak reference, so the task never holds it strongly.
	 */
	public ImageLoadTask(ImageLoader loader, ImageView view) {
		super();
		this.loader = loader;
		this.viewRef = new WeakReference(view);
	}

	/**
	 * Arguments in order are context, url, suffix, width, height and mode. A width or height of 0
	 * means the decoded image's own size.
	 */
	private Bitmap loadBitmap(Object... args) {
		// RGB_565 stores two bytes per pixel instead of ARGB_8888's four, halving decode memory;
		// dithering is turned off for that format.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// The argument order must match the arrays built in ImageLoader.loadImage and in the
		// pending-task restart in onPostExecute.
		Context context = (Context) args[0];
		this.imageUrl = (String) args[1];
		String suffix = (String) args[2];
		int width;
		if (args.length > 2) {
			width = ((Integer) args[3]).intValue();
		} else {
			width = 0;
		}
		int height = 0;
		if (args.length > 3) {
			height = ((Integer) args[4]).intValue();
		}
		// The mode is read only after the URL, because the host check below needs both values.
		this.mode = ((Integer) args[5]).intValue();
		// A URL without the image host and with mode below 4 is forced to mode 2, a plain download
		// and decode.
		if (this.imageUrl.indexOf("img.cdn.example") < 0 && this.mode < 4) {
			this.mode = 2;
		}
		Bitmap bitmap;
		// An empty URL yields null, which shows the placeholder.
		if (this.imageUrl.equals("")) {
			bitmap = null;
		} else {
			// Mode 1 fetches through the server's imagedown handler. The rewritten URL is also the
			// cache key.
			if (this.mode == 1) {
				this.imageUrl = ApiUrlBuilder.resolveBaseUrl(context, "") + "/utility/imagedown.ashx?p=" + this.imageUrl + "&e="
						+ suffix;
			}
			bitmap = null;
			// These locals serve only the mode 1 scaling path.
			int scaledWidth;
			int scaledHeight;
			Matrix matrix;
			try {
				FileOutputStream cacheOut;
				boolean downloaded;
				int retries;
				String cacheFileName;
				switch (this.mode) {
				case 2:
				default:
					// The file name comes from the MD5 of the final URL, so one URL always maps to
					// one file.
					cacheFileName = "APP_ICONCACHE_" + BitmapUtil.getMd5(this.imageUrl);
					if (context == null) {
						ApiClient.logError("ImageDownload ERROR", "UrlMD5FileName = " + cacheFileName);
						ApiClient.logError("ImageDownload ERROR", "context = null");
					}
					// MODE_PRIVATE overwrites any earlier file of that name.
					cacheOut = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
					retries = 0;
					try {
						// The download goes into the private file first, and every mode in this
						// branch decodes from that file afterwards.
						HttpClient.downloadToStream(context, this.imageUrl, cacheOut);
					} catch (Exception firstFailure) {
						// retry up to three times; drop the cache file if all attempts fail
						downloaded = false;
						// Up to three retries follow the first failure, four attempts in all; each
						// retry first empties the file, so no partial data stays before it.
						while (retries < 3) {
							try {
								ApiClient.logError("ImageDownload ERROR", "retry");
								ApiClient.logError("ImageDownload ERROR", "retry imageUrl = " + this.imageUrl);
								cacheOut.getChannel().truncate(0);
								HttpClient.downloadToStream(context, this.imageUrl, cacheOut);
								downloaded = true;
								break;
							} catch (Exception retryFailure) {
								retries++;
							}
						}
						if (!downloaded) {
							context.deleteFile(cacheFileName);
						}
					}
					// The stream is closed after the retry loop, whether or not any attempt
					// succeeded.
					cacheOut.close();
					// Modes 1 and 2 and every other value outside 4 to 6 arrive here; 1 scales in
					// dp, 2 decodes as is, and the rest scale in pixels while keeping the aspect
					// ratio.
					switch (this.mode) {
					case 1:
						bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(),
								options);
						if (bitmap != null) {
							// Mode 1 treats the sizes as dp and converts them to pixels. A size of
							// 0 keeps that side of the decoded image.
							scaledWidth = (width == 0) ? bitmap.getWidth() : width;
							scaledHeight = (height == 0) ? bitmap.getHeight() : height;
							int newWidth = BitmapUtil.dipToPx(context, scaledWidth);
							int newHeight = BitmapUtil.dipToPx(context, scaledHeight);
							matrix = new Matrix();
							// Each factor is the target pixel size over the decoded size; for
							// example, if dipToPx returns 300 for an image 150 pixels wide, the
							// horizontal factor is 2.0.
							matrix.postScale(((float) newWidth) / bitmap.getWidth(),
									((float) newHeight) / bitmap.getHeight());
							try {
								bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
										matrix, true);
							} catch (OutOfMemoryError e) {
								bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
										matrix, true);
							}
						}
						break;
					case 2:
						bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(),
								options);
						break;
					default:
						bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(),
								options);
						// If decoding failed, or both sizes are given, the decoded file is
						// returned unscaled.
						if (bitmap == null || (width != 0 && height != 0)) {
							return bitmap;
						}
						if (width == 0) {
							if (height > 0) {
								// The aspect ratio is kept, e.g. height 100 on a 400x200 image
								// gives width 400*100/200 = 200.
								width = bitmap.getWidth() * height / bitmap.getHeight();
							} else {
								width = bitmap.getWidth();
							}
						}
						int targetHeight = height;
						if (targetHeight == 0) {
							if (width > 0) {
								// For example, width 300 on a 600x400 image gives a height of 400*300/600
								// = 200.
								targetHeight = bitmap.getHeight() * width / bitmap.getWidth();
							} else {
								targetHeight = bitmap.getHeight();
							}
						}
						try {
							// The filter flag asks for smoother sampling when resizing.
							bitmap = Bitmap.createScaledBitmap(bitmap, width, targetHeight, true);
						} catch (OutOfMemoryError e) {
							bitmap = Bitmap.createScaledBitmap(bitmap, width, targetHeight, true);
						}
						break;
					}
					break;
				case 4:
				case 5:
					// Modes 4 and 5 read the URL as a MediaStore image id and take its MINI_KIND
					// thumbnail. A non-numeric id throws NumberFormatException and ends as null.
					bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(this.imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
					break;
				case 6:
					// Mode 6 decodes a local path directly, without the RGB_565 options.
					bitmap = BitmapFactory.decodeFile(this.imageUrl);
					break;
				}
			} catch (OutOfMemoryError e) {
				// keep whatever bitmap was decoded before memory ran out
			} catch (Exception e) {
				// Any other exception, including a null context, is logged and the load returns
				// null.
				ApiClient.logError("ImageDownload ERROR", "imageUrl = " + this.imageUrl);
				e.printStackTrace();
			}
		}
		// Null here means an empty URL, a failed decode, or an exception caught above.
		return bitmap;
	}
}
