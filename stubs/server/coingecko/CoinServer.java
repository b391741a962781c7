// Stand-in for the price server api.coingecko.com: an HTTPS proxy on 127.0.0.1 that takes each CONNECT, speaks
// TLS as api.coingecko.com and answers GET /api/v3/coins/{id} from a coin table, a properties file read on each
// request: {id}.usd is the price in dollars and {id}.change the 24 hour change in percent, both sent as JSON
// numbers (null for an absent change). An id that the table lacks answers 404.
// Run alone: java -cp target/test-classes coingecko.CoinServer PORT KEYSTORE.p12 COINS.properties
package coingecko;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class CoinServer {
    static final String PATH = "/api/v3/coins/";
    static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        serve(new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress()), args[1], args[2]);
    }

    /** Starts the server on a daemon thread; a port already bound means it is running already. */
    public static void start(int port, final String keystore, final String coins) throws IOException {
        final ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (BindException e) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve(server, keystore, coins);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    static void serve(ServerSocket server, String keystore, final String coins) {
        final KeyManager[] keyManagers;
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            keyManagers = factory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        while (true) {
            try {
                final Socket socket = server.accept();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try (Socket s = socket) {
                            answer(s, keyManagers, coins);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    static void answer(Socket socket, KeyManager[] keyManagers, String coins) throws Exception {
        // The client sends nothing more until the CONNECT is answered, so the reader takes no TLS bytes.
        readHead(socket.getInputStream());
        OutputStream plain = socket.getOutputStream();
        plain.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        plain.flush();

        // Taken per connection: Robolectric puts its own TLS provider first once it has started.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, null, null);
        try (SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(socket, null, socket.getPort(), false)) {
            tls.setUseClientMode(false);
            String[] request = readHead(tls.getInputStream()).split(" ");
            int status = 404;
            String body = "{\"error\":\"coin not found\"}";
            if (request.length > 1 && request[0].equals("GET") && request[1].startsWith(PATH)) {
                String id = request[1].substring(PATH.length()).split("\\?")[0];
                Properties table = new Properties();
                try (InputStream in = new FileInputStream(coins)) {
                    table.load(in);
                }
                String usd = table.getProperty(id + ".usd");
                if (usd != null) {
                    status = 200;
                    body = "{\"id\":\"" + id + "\",\"market_data\":{\"current_price\":{\"usd\":" + usd
                            + "},\"price_change_percentage_24h\":" + table.getProperty(id + ".change", "null") + "}}";
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = tls.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
                    + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        }
    }

    // Reads a request's head up to its blank line and returns its first line.
    static String readHead(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        String first = null;
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                String text = line.toString().trim();
                if (text.isEmpty()) {
                    break;
                }
                if (first == null) {
                    first = text;
                }
                line.setLength(0);
            } else {
                line.append((char) c);
            }
        }
        return first == null ? "" : first;
    }
}
