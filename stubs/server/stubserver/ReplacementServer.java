/*
 * Stand-in for two outside services the AI screens call, which can't be had here: the template image
 * host (the preview, bg, mask, mask1, mask2 and city URLs of the remote-config lists) and the
 * background-removal (matte) endpoint. It serves the placeholder art under stubs/server/templates and
 * computes a matte of the uploaded image. Run it with `mvn -B -Pstart test` (the start command starts
 * it) or from tests through start(port).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ReplacementServer {

    public static final int DEFAULT_PORT = 18080;
    private static final int TOLERANCE = 40;

    private final HttpServer server;

    private ReplacementServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port, serving templates from the folder templateRoot. */
    public static ReplacementServer start(int port, Path templateRoot) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/templates/", exchange -> serveTemplate(exchange, templateRoot));
        server.createContext("/image/matte/v1", ReplacementServer::serveMatte);
        server.start();
        return new ReplacementServer(server);
    }

    public static ReplacementServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.templates", "stubs/server/templates")));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("replacement server on http://127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
    }

    private static void serveTemplate(HttpExchange exchange, Path root) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring("/templates/".length())).normalize();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    /** POST multipart with an "image" part: answers a PNG where the image's border colour is transparent. */
    private static void serveMatte(HttpExchange exchange) throws IOException {
        byte[] image = "POST".equals(exchange.getRequestMethod()) ? imagePart(exchange) : null;
        BufferedImage input = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (input == null) {
            send(exchange, 400, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(matte(input), "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The pixels close to the most common border colour become transparent; the rest is kept. */
    static BufferedImage matte(BufferedImage input) {
        int w = input.getWidth();
        int h = input.getHeight();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < w; x++) {
            counts.merge(input.getRGB(x, 0) & 0xFFFFFF, 1, Integer::sum);
            counts.merge(input.getRGB(x, h - 1) & 0xFFFFFF, 1, Integer::sum);
        }
        for (int y = 0; y < h; y++) {
            counts.merge(input.getRGB(0, y) & 0xFFFFFF, 1, Integer::sum);
            counts.merge(input.getRGB(w - 1, y) & 0xFFFFFF, 1, Integer::sum);
        }
        int border = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = input.getRGB(x, y) & 0xFFFFFF;
                out.setRGB(x, y, distance(rgb, border) <= TOLERANCE ? 0 : 0xFF000000 | rgb);
            }
        }
        return out;
    }

    private static int distance(int a, int b) {
        return Math.max(Math.abs((a >> 16 & 0xFF) - (b >> 16 & 0xFF)),
                Math.max(Math.abs((a >> 8 & 0xFF) - (b >> 8 & 0xFF)), Math.abs((a & 0xFF) - (b & 0xFF))));
    }

    /** The bytes of the multipart part named "image", or null. */
    private static byte[] imagePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"image\"")) {
                byte[] part = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
