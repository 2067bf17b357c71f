/*
 * STAND-IN for the wallpaper web API, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that computes its answers from its own small catalogue below, and draws
 * each image as a plain PNG of one colour. The app keeps its server URL: the JVM's
 * http.proxyHost and http.proxyPort point it here, so requests arrive with absolute URIs, whose
 * host must be that of the server it stands in for, and whose path and query are all that is read.
 */
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StandInWebApi {

    /** category_id, category_name, category_folder, category_image, category_order_num */
    static final String[][] CATEGORIES = {
            {"1", "Nature", "nature", "nature.png", "2"},
            {"2", "City", "city", "city.png", "1"},
            {"3", "Abstract", "abstract", "abstract.png", "3"},
    };

    /** image_id, category_id, image_url, image_thumb, image_order_num, image_uploaded_at */
    static final String[][] WALLPAPERS = {
            {"11", "1", "forest.png", "forest_t.png", "2", "1764547200"},
            {"12", "1", "lake.png", "lake_t.png", "1", "1764633600"},
            {"13", "1", "dunes.png", "dunes_t.png", "3", "1764720000"},
            {"21", "2", "bridge.png", "bridge_t.png", "1", "1764806400"},
            {"22", "2", "skyline.png", "skyline_t.png", "2", "1764892800"},
            {"31", "3", "waves.png", "waves_t.png", "1", "1764979200"},
            {"32", "3", "prism.png", "prism_t.png", "2", "1765065600"},
    };

    private StandInWebApi() {
    }

    /** Starts the stand-in for the server at rootUrl on a free port of this machine. */
    public static HttpServer start(String rootUrl) throws IOException {
        String host = URI.create(rootUrl).getHost();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> handle(exchange, host));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String host) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = !host.equals(uri.getHost()) ? null
                : uri.getPath().equals("/api.php") ? api(query(uri)) : image(uri.getPath());
        exchange.getResponseHeaders().set("Content-Type",
                uri.getPath().endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return params;
    }

    /** The answer to api.php, or null for a request it doesn't know or an unknown category. */
    private static byte[] api(Map<String, String> params) {
        if (!params.containsKey("Lang")) {
            return null;
        }
        String json;
        if ("CatList".equals(params.get("Cmd"))) {
            List<String[]> categories = sorted(List.of(CATEGORIES), 4);
            StringBuilder out = new StringBuilder();
            for (String[] category : categories) {
                out.append(out.length() == 0 ? "" : ",").append('{').append(categoryFields(category)).append('}');
            }
            json = "{\"HDCategories\":[" + out + "]}";
        } else if (params.containsKey("CatId")) {
            String[] category = category(params.get("CatId"));
            if (category == null) {
                return null;
            }
            List<String[]> wallpapers = new ArrayList<>();
            for (String[] wallpaper : WALLPAPERS) {
                if (wallpaper[1].equals(category[0])) {
                    wallpapers.add(wallpaper);
                }
            }
            json = "{\"HDWallpapers\":[" + wallpapers(sorted(wallpapers, 4)) + "]}";
        } else if (params.containsKey("Random")) {
            List<String[]> wallpapers = new ArrayList<>(List.of(WALLPAPERS));
            Collections.shuffle(wallpapers);
            int count = Math.min(Integer.parseInt(params.get("Random")), wallpapers.size());
            json = "{\"HDRandom\":[" + wallpapers(wallpapers.subList(0, count)) + "]}";
        } else {
            return null;
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static List<String[]> sorted(List<String[]> rows, int orderColumn) {
        List<String[]> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingInt(row -> Integer.parseInt(row[orderColumn])));
        return copy;
    }

    private static String[] category(String id) {
        for (String[] category : CATEGORIES) {
            if (category[0].equals(id)) {
                return category;
            }
        }
        return null;
    }

    private static String categoryFields(String[] c) {
        return "\"category_id\":" + c[0] + ",\"category_name\":\"" + c[1]
                + "\",\"category_folder\":\"" + c[2] + "\",\"category_image\":\"" + c[3]
                + "\",\"category_order_num\":" + c[4];
    }

    private static String wallpapers(List<String[]> wallpapers) {
        StringBuilder out = new StringBuilder();
        for (String[] w : wallpapers) {
            out.append(out.length() == 0 ? "" : ",").append("{\"image_id\":").append(w[0])
                    .append(",\"image_url\":\"").append(w[2])
                    .append("\",\"image_thumb\":\"").append(w[3])
                    .append("\",\"image_order_num\":").append(w[4])
                    .append(",\"image_uploaded_at\":").append(w[5])
                    .append(',').append(categoryFields(category(w[1]))).append('}');
        }
        return out.toString();
    }

    /**
     * The PNG at wallpapers/folder/file, wallpapers/folder/thumbs/thumb or
     * wallpapers/category_image, or null. Each image has its own hue; a thumbnail has its
     * wallpaper's, and category images are darker.
     */
    private static byte[] image(String path) throws IOException {
        int count = WALLPAPERS.length + CATEGORIES.length;
        for (int i = 0; i < WALLPAPERS.length; i++) {
            String[] w = WALLPAPERS[i];
            String folder = "/wallpapers/" + category(w[1])[2] + "/";
            int rgb = Color.HSBtoRGB((float) i / count, 0.7F, 0.95F);
            if (path.equals(folder + w[2])) {
                return png(90, 160, rgb);
            }
            if (path.equals(folder + "thumbs/" + w[3])) {
                return png(45, 80, rgb);
            }
        }
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (path.equals("/wallpapers/" + CATEGORIES[i][3])) {
                return png(60, 60, Color.HSBtoRGB((float) (WALLPAPERS.length + i) / count, 0.8F, 0.6F));
            }
        }
        return null;
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
