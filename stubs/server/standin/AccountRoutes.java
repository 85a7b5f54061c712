package standin;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.Req.fail;
import static standin.Req.okWith;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the requests of the account area: the
 * user panel of the logged-in user, and the package of the version the update check offers.
 */
final class AccountRoutes {

	@SuppressWarnings("unchecked")
	static void register(StandInServer s) {
		// the panel's title and rows from panel.json, the name and picture of the user
		s.route("/weshop/user/WsUserPanel", r -> {
			if (r.user == null)
				return fail("Please log in first");
			Map<String, Object> panel = okWith(s.expand((Map<String, Object>) s.data("panel")));
			panel.put("MyNickName", r.user.name);
			panel.put("MyAvatar", BASE + "/img/avatar-" + r.user.name + ".png");
			return panel;
		});
		// the offered version's DownURL only: a zip (as an apk is) naming that version
		s.route("/download/", r -> {
			String url = (String) s.update.get("DownURL");
			if (!new URI(url).getPath().equals(r.path + ".apk"))
				return null;
			// The zip holds only version.txt, with no AndroidManifest.xml or code, so Android's
			// installer would refuse it, unlike a real apk.
			ByteArrayOutputStream apk = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(apk)) {
				zip.putNextEntry(new ZipEntry("version.txt"));
				zip.write(String.valueOf(s.update.get("VersionName")).getBytes(StandardCharsets.UTF_8));
			}
			return new Req.Part("", url.substring(url.lastIndexOf('/') + 1), "application/vnd.android.package-archive",
					apk.toByteArray());
		});
	}
}
