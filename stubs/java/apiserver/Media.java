/*
 * Part of the API stand-in (see ApiServer.java): the media host of the rows' addresses (media/...).
 * A picture's path (.png, .jpg) gets a small plain grey PNG, so image views show a picture; any other
 * path gets silence, as 16-bit mono PCM WAV of a minute, so the players stream, buffer and play it as
 * they would a recitation.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

class Media {

    private static final int RATE = 8000;
    private static final int SECONDS = 60;

    static void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().matches(".*\\.(png|jpg)")) {
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = picture.getGraphics();
            graphics.setColor(Color.GRAY);
            graphics.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        int samples = RATE * SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        send(exchange, "audio/wav", wav.array());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Makes every media path (media/...) in the answer, at any depth, an address on this server. */
    static void addresses(JsonElement json) {
        if (json.isJsonArray()) json.getAsJsonArray().forEach(Media::addresses);
        if (!json.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsString().startsWith("media/")) {
                entry.setValue(new JsonPrimitive(address(value.getAsString())));
            } else {
                addresses(value);
            }
        }
    }

    /** The address of a media path on this server. */
    static String address(String path) {
        return "http://127.0.0.1:" + System.getProperty("apiserver.port") + "/" + path;
    }
}
