/*
 * Serves JSON over HTTPS on loopback port 443 from a data file that is read once into memory.
 * handle routes requests by path, merges query and form-encoded POST parameters (on a duplicate
 * key the body's value wins), and answers any unknown path with 404. ensureStarted starts the
 * server once per JVM through a system-property flag and accepts a port already bound by another
 * process. whileDown stops the server and starts it again. Reports are appended one line each to
 * reports.txt under a lock on the instance.
 */
package com.dalsavo.sims.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the exam servers the app talks to (Tools.ujian, Tools.client_ujian and
 * Tools.APISERVER()): one HTTPS server on 127.0.0.1:443 serving every ApiInterface path from the data
 * file stubs/exam-data.json and keeping posted reports in DIR/reports.txt. The hosts file and the
 * certificate of stubs/gen-certs.sh point the server names at it.
 * Alone: java -cp GSON_JAR stubs/host/com/dalsavo/sims/stub/ExamServer.java DIR [DATA_FILE]
 */
public class ExamServer {

    private static HttpsServer running;
    private final JsonObject data;
    private final Path reports;

    ExamServer(Path dataFile, Path dir) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        reports = dir.resolve("reports.txt");
    }

    public static HttpsServer start(Path dir, Path dataFile) throws Exception {
        ExamServer api = new ExamServer(dataFile, dir);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    /** Starts the server once per JVM (DIR from -Dstub.dir); a bound port counts as running. */
    public static synchronized void ensureStarted() throws Exception {
        if (System.getProperty("stub.started") != null) {
            return;
        }
        try {
            running = startHere();
        } catch (BindException alreadyRunning) {
            System.out.println("exam server: 443 already bound, using the running server");
        }
        System.setProperty("stub.started", "true");
    }

    private static HttpsServer startHere() throws Exception {
        return start(Paths.get(System.getProperty("stub.dir", "target/stub")), Paths.get("stubs/exam-data.json"));
    }

    /** Runs the action with the server down (the network unreachable), then starts it again. */
    public static synchronized void whileDown(Runnable action) throws Exception {
        running.stop(0);
        try {
            action.run();
        } finally {
            running = startHere();
        }
    }

    public static void main(String[] args) throws Exception {
        start(Paths.get(args.length > 0 ? args[0] : "target/stub"),
                Paths.get(args.length > 1 ? args[1] : "stubs/exam-data.json"));
        System.out.println("exam server: listening on https://127.0.0.1:443");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonObject out;
        switch (ex.getRequestURI().getPath()) {
            case "/apk_config2/get_config" -> out = settings(p);
            case "/apk_config2/get_blok" -> out = list("ok", data.getAsJsonArray("blocked"));
            case "/apk_config2/post_report" -> out = report(p);
            case "/new/api/get_conf" -> out = config(p);
            case "/api/login_cbt" -> out = user("username", p.get("username"));
            case "/api/get_userv2" -> out = user("id", p.get("id"));
            case "/api/get_url" -> out = links(p);
            default -> {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private JsonObject settings(Map<String, String> p) {
        JsonObject app = data.getAsJsonObject("settings").getAsJsonObject(p.getOrDefault("package_name", ""));
        if (app == null || !data.get("api_key").getAsString().equals(p.get("api_key"))) {
            return status("failed", "Invalid package or api key");
        }
        JsonObject out = status("ok", null);
        out.add("settings", app);
        out.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return out;
    }

    private JsonObject config(Map<String, String> p) {
        JsonObject conf = data.getAsJsonObject("config").getAsJsonObject(p.getOrDefault("package_name", ""));
        if (conf == null) {
            return status("failed", "Unknown package");
        }
        JsonObject out = status("ok", "");
        out.add("user", conf);
        return out;
    }

    private JsonObject user(String field, String value) {
        JsonObject school = school(field, value);
        if (school == null) {
            return status("failed", field.equals("username") ? "Username " + value + " is not registered"
                    : "User not found");
        }
        JsonObject user = school.deepCopy();
        user.remove("links");
        user.remove("username");
        JsonObject out = status("ok", "Welcome, " + school.get("nama_sekolah").getAsString());
        out.add("user", user);
        return out;
    }

    private JsonObject links(Map<String, String> p) {
        JsonObject school = school("id_sch", p.get("id"));
        if (!data.get("api_key").getAsString().equals(p.get("api_key"))) {
            return list("failed", new JsonArray());
        }
        return school == null ? list("failed", new JsonArray()) : list("ok", school.getAsJsonArray("links"));
    }

    private JsonObject report(Map<String, String> p) throws IOException {
        String report = p.getOrDefault("report", "").trim();
        JsonObject out = new JsonObject();
        if (report.isEmpty()) {
            out.addProperty("value", "0");
            out.addProperty("message", "Report is empty");
            return out;
        }
        String line = new Date() + "\t" + p.getOrDefault("package_name", "") + " " + p.getOrDefault("versi_apk", "")
                + "\t" + p.getOrDefault("device", "") + "\t" + report.replace('\n', ' ') + "\n";
        synchronized (this) {
            Files.writeString(reports, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        out.addProperty("value", "1");
        out.addProperty("message", "Report sent, thank you");
        return out;
    }

    private JsonObject school(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (value != null && school.has(field) && school.get(field).getAsString().equals(value)) {
                return school;
            }
        }
        return null;
    }

    private static JsonObject status(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        if (message != null) {
            out.addProperty("message", message);
        }
        return out;
    }

    private static JsonObject list(String status, JsonArray posts) {
        JsonObject out = status(status, null);
        out.add("posts", posts);
        return out;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
