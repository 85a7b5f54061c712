package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static standin.Json.obj;
import static standin.Req.fail;
import static standin.Req.ok;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the requests of the content area: the
 * comments of an article (list, add, delete), the web pages of web.json (link pages and the
 * PhoneGap page) with their detail answer, the media files and the scanner's picture.
 */
final class ContentRoutes {
	static void register(StandInServer s) {
		// the comments of all articles, oldest first; ArticleID and UserName (of added ones) stay here
		List<Map<String, Object>> comments = new ArrayList<>();
		for (Object c : (List<?>) s.data("comments"))
			comments.add(StandInServer.copy(c));
		s.route("/content/CommentList", r -> {
			Map<String, Object> a = s.article(r.getLong("ArticleID", 0));
			if (a == null)
				return fail("Article not found");
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> c : comments)
				if (r.get("ArticleID").equals(c.get("ArticleID")))
					list.add(0, comment(c, r));
			int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("Page", 1));
			return ok("Title", "Comments: " + a.get("Title"), "CommentList", list.subList(Math.min(list.size(),
					(page - 1) * size), Math.min(list.size(), page * size)), "PageInfo", obj("CurrentPage", page,
					"TotalPages", Math.max(1, (list.size() + size - 1) / size), "PageSize", size, "TotalCounts", list.size()));
		});
		s.route("/content/CommentAdd", r -> {
			if (r.user == null)
				return fail("Please log in first");
			if (r.get("Comment").trim().isEmpty())
				return fail("Please enter a comment");
			if (s.article(r.getLong("ArticleID", 0)) == null)
				return fail("Article not found");
			long id = 0, main = 0;
			for (Map<String, Object> c : comments) {
				id = Math.max(id, ((Number) c.get("CommentId")).longValue());
				// a reply joins the thread of the comment it answers
				if (c.get("CommentId").equals(r.getLong("CommentId", 0)))
					main = (Long) c.get("MainCommentId") > 0 ? (Long) c.get("MainCommentId") : (Long) c.get("CommentId");
			}
			Map<String, Object> c = obj("ArticleID", r.get("ArticleID"), "UserName", r.user.name, "MainCommentId", main,
					"CommentId", id + 1, "Comment", r.get("Comment"), "NickName", r.user.name, "Avatar", "avatar-user",
					"CommentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "ImgId", 0, "PictureList",
					List.of());
			comments.add(c);
			return ok("CommentItem", comment(c, r));
		});
		s.route("/content/CommentDel", r -> {
			for (Map<String, Object> c : comments) {
				if (c.get("CommentId").equals(r.getLong("CommentID", 0))) {
					if (r.user == null || !r.user.name.equals(c.get("UserName")))
						return fail("You can only delete your own comments");
					comments.remove(c);
					return ok();
				}
			}
			return fail("Comment not found");
		});
		// a link page (SourceID names a page of web.json) as a detail page, else the core's answer
		StandInServer.Route detail = s.route("/content/Detail");
		s.route("/content/Detail", r -> {
			Object page = ((Map<?, ?>) s.data("web")).get(r.get("SourceID"));
			return page == null ? detail.answer(r) : ok("PageInfo", obj("CurrentPage", 1, "TotalPages", 1), "Title",
					((Map<?, ?>) page).get("Title"), "URL", BASE + "/web/" + r.get("SourceID") + ".html", "CanRefresh", true);
		});
		for (Map.Entry<?, ?> page : ((Map<?, ?>) s.data("web")).entrySet())
			s.route("/web/" + page.getKey(), r -> "<html><head><title>" + ((Map<?, ?>) page.getValue()).get("Title")
					+ "</title></head><body>" + ((Map<?, ?>) page.getValue()).get("Body") + "</body></html>");
		// a WAV tone of S seconds (default 3)
		s.route("/media/", r -> {
			// Every /media/ path gets this same 440 Hz tone, whatever file it names; only S
			// changes its length, held to 1 to 60 seconds of 8000 one-byte samples each.
			AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
			byte[] samples = new byte[8000 * Math.max(1, Math.min(r.getInt("S", 3), 60))];
			for (int i = 0; i < samples.length; i++)
				samples[i] = (byte) (40 * Math.sin(i * 2 * Math.PI * 440 / 8000));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length),
					AudioFileFormat.Type.WAVE, out);
			return out.toByteArray();
		});
		// what the scanner's camera sees: a QR code of the text T
		s.route("/scan/", r -> {
			BitMatrix code = new QRCodeWriter().encode(r.get("T"), BarcodeFormat.QR_CODE, 200, 200);
			BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 200; x++)
				for (int y = 0; y < 200; y++)
					image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		});
	}

	/** A stored comment as the app reads it: the user may delete their own. */
	private static Map<String, Object> comment(Map<String, Object> c, Req r) {
		Map<String, Object> out = StandInServer.copy(c);
		out.remove("ArticleID");
		Object author = out.remove("UserName");
		out.put("CanDelete", r.user != null && r.user.name.equals(author));
		out.put("Avatar", BASE + "/img/" + c.get("Avatar") + ".png");
		List<Object> pics = new ArrayList<>();
		for (Object p : (List<?>) c.get("PictureList"))
			pics.add(obj("PicUrl", BASE + "/img/" + ((Map<?, ?>) p).get("Pic") + ".png", "W", ((Map<?, ?>) p).get("W"),
					"H", ((Map<?, ?>) p).get("H")));
		out.put("PictureList", pics);
		return out;
	}
}
