package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the game's server, on loopback: it records each request ("METHOD uri body"),
 * answers getChannelVersion.php with the version it was started with, serves the files of its
 * download folder under /download/, and answers "ok" to the rest.
 */
public class GameServer {
	public final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	private final HttpServer server;

	public GameServer(final String channelVersion, final File downloads) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			File file = new File(downloads, path.replaceFirst("^/download/", ""));
			byte[] answer = path.endsWith("/getChannelVersion.php") ? channelVersion.getBytes(StandardCharsets.UTF_8)
					: !path.startsWith("/download/") ? "ok".getBytes(StandardCharsets.UTF_8)
					: file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
			try (OutputStream body = exchange.getResponseBody()) {
				if (answer != null) {
					body.write(answer);
				}
			}
		});
		server.start();
	}

	/** The base URL that ServerConfig.init takes. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
