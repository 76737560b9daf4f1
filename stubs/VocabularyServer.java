// Stand-in for the program's server, for runs and tests on this machine (not the real server).
// Start: java stubs/VocabularyServer.java <port> <version> <folder>
// GET  /last-version.php answers the newest version it was given;
// POST /upload.php stores the uploaded file (multipart/form-data) under its own name in <folder>.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VocabularyServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String version = args[1];
        Path folder = Paths.get(args[2]);
        Files.createDirectories(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/last-version.php", exchange -> answer(exchange, 200, version));
        server.createContext("/upload.php", exchange -> {
            try {
                String name = store(exchange, folder);
                answer(exchange, 200, "stored " + name);
            } catch (IOException | RuntimeException e) {
                answer(exchange, 400, "upload refused: " + e.getMessage());
            }
        });
        server.start();
        System.out.println("VocabularyServer on http://127.0.0.1:" + port + " version " + version + " folder " + folder);
    }

    private static String store(HttpExchange exchange, Path folder) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new IOException("POST expected");
        }
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!b.find()) {
            throw new IOException("no multipart boundary");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int partStart = text.indexOf(delimiter);
        int headersEnd = text.indexOf("\r\n\r\n", partStart);
        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(partStart, headersEnd));
        if (partStart < 0 || headersEnd < 0 || !f.find()) {
            throw new IOException("no file part");
        }
        String name = Paths.get(f.group(1)).getFileName().toString();
        int dataEnd = text.indexOf("\r\n" + delimiter, headersEnd);
        Files.write(folder.resolve(name), Arrays.copyOfRange(body, headersEnd + 4, dataEnd));
        return name;
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
