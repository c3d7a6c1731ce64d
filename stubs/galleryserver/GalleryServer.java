package galleryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the online background gallery's server (the base URL the app holds encrypted in
 * AppState.encryptedBaseUrl, http://localhost:8765/). For each of the ten categories it serves
 * the JSON list the gallery loads, "Blender/Animal/animal.json" ->
 * {"Applications":[{"Show": thumbnail url, "Use": picture url}, ...]}, and the pictures it names:
 * plain solid-colour PNG placeholders generated in memory ("Blender/Animal/thumbs/animal_1.png"
 * 32 px, "Blender/Animal/animal_1.png" 64 px). Loopback only, no files.
 *
 * Start: {@code java stubs/galleryserver/GalleryServer.java [port]} (default 8765), or
 * {@code GalleryServer.start(8765)} / {@code stop()} from a test.
 */
public class GalleryServer {

    public static final int DEFAULT_PORT = 8765;
    // Pictures listed per category.
    static final int PICTURES = 6;

    // Category folder -> name of its JSON list, as the gallery's category listeners ask for them.
    static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    // One base colour per category, so the placeholders tell the categories apart.
    static final Map<String, Integer> COLOURS = new LinkedHashMap<>();

    static {
        add("Animal", "animal.json", 0x8D6E63);
        add("City", "city.json", 0x607D8B);
        add("Colorful", "colorful.json", 0xE91E63);
        add("Forest", "forest.json", 0x2E7D32);
        add("Mountain", "mountain.json", 0x5C6BC0);
        add("Nature", "nature.json", 0x8BC34A);
        add("Places", "places.json", 0x00897B);
        add("Sparkle", "sparkle.json", 0xFFD54F);
        add("Sunset", "sunset.json", 0xFF7043);
        add("Technology", "tech.json", 0x29B6F6);
    }

    private static void add(String category, String json, int colour) {
        CATEGORIES.put(category, json);
        COLOURS.put(category, colour);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private GalleryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts serving on loopback at the given port (0 picks a free one). */
    public static GalleryServer start(int port) throws IOException {
        GalleryServer gallery = new GalleryServer(port);
        gallery.server.start();
        return gallery;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        GalleryServer gallery = start(port);
        System.out.println("Gallery server on " + gallery.baseUrl + " (Ctrl-C stops it)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // "/Blender/<Category>/<list>.json", "/Blender/<Category>/<name>_<n>.png" or
            // "/Blender/<Category>/thumbs/<name>_<n>.png".
            String[] parts = exchange.getRequestURI().getPath().split("/");
            byte[] body = null;
            String type = null;
            if (parts.length >= 4 && parts[0].isEmpty() && parts[1].equals("Blender")
                    && CATEGORIES.containsKey(parts[2])) {
                String category = parts[2];
                String file = parts[parts.length - 1];
                boolean thumb = parts.length == 5 && parts[3].equals("thumbs");
                if (parts.length == 4 && file.equals(CATEGORIES.get(category))) {
                    body = listJson(category).getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (parts.length == 4 || thumb) {
                    int index = pictureIndex(category, file);
                    if (index > 0) {
                        body = png(thumb ? 32 : 64, shade(COLOURS.get(category), index));
                        type = "image/png";
                    }
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The category's list: "Show" is the thumbnail the grid displays, "Use" the picture it downloads. */
    String listJson(String category) {
        String folder = baseUrl + "Blender/" + category + "/";
        StringBuilder json = new StringBuilder("{\"Applications\":[");
        for (int i = 1; i <= PICTURES; i++) {
            String name = pictureName(category, i);
            if (i > 1) {
                json.append(',');
            }
            json.append("{\"Show\":\"").append(folder).append("thumbs/").append(name)
                    .append("\",\"Use\":\"").append(folder).append(name).append("\"}");
        }
        return json.append("]}").toString();
    }

    static String pictureName(String category, int index) {
        return category.toLowerCase() + "_" + index + ".png";
    }

    /** 1..PICTURES when the file is one of the category's pictures, else 0. */
    static int pictureIndex(String category, String file) {
        for (int i = 1; i <= PICTURES; i++) {
            if (pictureName(category, i).equals(file)) {
                return i;
            }
        }
        return 0;
    }

    /** The category colour, darker for each later picture. */
    static int shade(int rgb, int index) {
        float f = 1f - 0.12f * (index - 1);
        int r = (int) (((rgb >> 16) & 0xFF) * f);
        int g = (int) (((rgb >> 8) & 0xFF) * f);
        int b = (int) ((rgb & 0xFF) * f);
        return (r << 16) | (g << 8) | b;
    }

    /** A size x size solid-colour PNG (8-bit RGB). */
    static byte[] png(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.write(new byte[] {8, 2, 0, 0, 0});

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
