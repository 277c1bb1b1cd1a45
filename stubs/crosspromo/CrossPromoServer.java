// Stand-in for the cross-promotion server: a local HTTP server serving the more-games list
// ({"crossData":[...]}) and a small PNG icon for each game.
package crosspromo;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CrossPromoServer {
    public static final int GAMES = 10;
    public static HttpServer server;

    // Starts on 127.0.0.1 at a free port, points the system property crosspromo.url at the list and
    // returns that URL.
    public static String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/list", exchange -> send(exchange, "application/json", list(base).getBytes("UTF-8")));
        server.createContext("/icon/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icon/".length());
            send(exchange, "image/png", icon(Integer.parseInt(name.replace(".png", ""))));
        });
        server.start();
        System.setProperty("crosspromo.url", base + "/list");
        return base + "/list";
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static String list(String base) {
        StringBuilder json = new StringBuilder("{\"crossData\":[");
        for (int i = 1; i <= GAMES; i++) {
            if (i > 1) json.append(',');
            json.append("{\"name_vi\":\"Game ").append(i).append("\",\"packageUrl\":\"com.example.game").append(i)
                    .append("\",\"icon128\":\"").append(base).append("/icon/").append(i).append(".png\"}");
        }
        return json.append("]}").toString();
    }

    // A 128 by 128 icon of one colour per game.
    public static byte[] icon(int game) throws IOException {
        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor(game / (float) GAMES, 0.8f, 0.9f);
        for (int x = 0; x < 128; x++) for (int y = 0; y < 128; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
