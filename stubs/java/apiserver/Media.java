/*
 * Part of the API stand-in (see ApiServer.java): the media host of the audio rows' addresses
 * (media/...). Each file it serves is silence, as 16-bit mono PCM WAV of a minute, so the players
 * stream, buffer and play it as they would a recitation.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

class Media {

    private static final int RATE = 8000;
    private static final int SECONDS = 60;

    static void serve(HttpExchange exchange) throws IOException {
        int samples = RATE * SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
    }

    /** The address of a media path on this server. */
    static String address(String path) {
        return "http://127.0.0.1:" + System.getProperty("apiserver.port") + "/" + path;
    }
}
