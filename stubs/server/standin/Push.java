package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in server (not the real platform): the push socket on 127.0.0.1:18081. A new
 * connection gets "TOKEN <token>\n", then one JSON line per push.
 */
final class Push {
	private final ServerSocket server = new ServerSocket();
	/** Open connections by token. */
	private final Map<String, Socket> clients = new ConcurrentHashMap<>();

	Push() throws IOException {
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress("127.0.0.1", StandInServer.PUSH_PORT));
		daemon(this::accept);
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket client = server.accept();
				String token = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
				client.getOutputStream().write(("TOKEN " + token + "\n").getBytes(StandardCharsets.UTF_8));
				clients.put(token, client);
				// the app sends nothing; the end of its stream closes the connection
				daemon(() -> {
					try {
						while (client.getInputStream().read() >= 0)
							;
					} catch (IOException e) {
					}
					forget(token);
				});
			} catch (IOException e) {
			}
		}
	}

	/** Writes one line to the token's connection, if it is open. */
	void send(String token, String line) {
		Socket client = clients.get(token);
		try {
			if (client != null)
				client.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			forget(token);
		}
	}

	void close() {
		try {
			server.close();
		} catch (IOException e) {
		}
		for (String token : clients.keySet())
			forget(token);
	}

	private void forget(String token) {
		Socket client = clients.remove(token);
		try {
			if (client != null)
				client.close();
		} catch (IOException e) {
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stand-in push");
		t.setDaemon(true);
		t.start();
	}
}
