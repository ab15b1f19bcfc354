package com.amap.webservice;

import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for AMap's web service (a server that can't be reached from here): an HTTPS server on
 * 127.0.0.1 that answers the search SDK's POI search and reverse geocoding from the places in
 * stubs/amap-places.json, and any other request with a bare OK.
 */
public final class AMapWebService {
    private static final String PASSWORD = "amap-stand-in";
    private static HttpsServer server;
    private static JsonArray places;

    private AMapWebService() {
    }

    /**
     * Starts the server once (per class loader: each Robolectric sandbox has its own SDK) and sends
     * every request of the SDK to it; returns its port.
     */
    public static synchronized int start() throws Exception {
        if (server == null) {
            places = JsonParser.parseString(Files.readString(Path.of("stubs/amap-places.json"))).getAsJsonArray();
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.createContext("/", AMapWebService::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            String host = "127.0.0.1:" + server.getAddress().getPort();
            AMapUtilCoreApi.setNetProxy((oldHost, path) -> host);
        }
        return server.getAddress().getPort();
    }

    /**
     * On Android 9 and later the SDK sends everything over HTTPS: a self-signed key for 127.0.0.1,
     * made with the JDK's keytool, serves it and becomes this JVM's trust store.
     */
    private static SSLContext tls() throws Exception {
        File store = File.createTempFile("amap", ".p12");
        // keytool makes a store only where no file is.
        store.delete();
        store.deleteOnExit();
        new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", store.getPath(), "-storepass", PASSWORD, "-keyalg", "EC", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1").start().waitFor();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(store, PASSWORD.toCharArray()), PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    /**
     * Place searches come as /v5/place/text, or /v5/place/around when a bound is set. A point off the
     * map is refused as the web service does, with INVALID_PARAMS.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = JsonParser.parseString("{status:'1',info:'OK',infocode:'10000'}").getAsJsonObject();
        if (path.startsWith("/v5/place/")) {
            JsonArray pois = search(form(exchange));
            reply.addProperty("count", String.valueOf(pois.size()));
            reply.add("pois", pois);
        } else if (path.equals("/v3/geocode/regeo")) {
            Map<String, String> form = form(exchange);
            String[] point = form.get("location").split(",");
            if (Math.abs(Double.parseDouble(point[0])) > 180 || Math.abs(Double.parseDouble(point[1])) > 90) {
                reply = JsonParser.parseString("{status:'0',info:'INVALID_PARAMS',infocode:'20000'}").getAsJsonObject();
            } else {
                reply.add("regeocode", regeocode(form));
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The places whose name or type holds the keyword, in the city (name or code), within the radius. */
    private static JsonArray search(Map<String, String> form) {
        String keyword = form.getOrDefault("keywords", "");
        String city = form.getOrDefault("region", "");
        JsonArray pois = new JsonArray();
        for (JsonElement place : places) {
            JsonObject p = place.getAsJsonObject();
            if ((text(p, "name").contains(keyword) || text(p, "type").contains(keyword))
                    && (text(p, "cityname").startsWith(city) || text(p, "citycode").equals(city))
                    && (!form.containsKey("location") || distance(p, form) <= Double.parseDouble(form.get("radius")))) {
                pois.add(p);
            }
        }
        return pois;
    }

    /** The nearest place within the radius as an address; null (no address) when there is none. */
    private static JsonObject regeocode(Map<String, String> form) {
        JsonObject p = null;
        double best = Double.parseDouble(form.get("radius"));
        for (JsonElement place : places) {
            double distance = distance(place.getAsJsonObject(), form);
            if (distance <= best) {
                p = place.getAsJsonObject();
                best = distance;
            }
        }
        if (p == null) {
            return null;
        }
        String address = text(p, "address");
        JsonObject number = new JsonObject();
        number.addProperty("street", text(p, "street"));
        number.addProperty("number", address.substring(text(p, "street").length()));
        number.addProperty("location", text(p, "location"));
        JsonObject component = new JsonObject();
        component.addProperty("country", "中国");
        String[] names = {"province", "pname", "city", "cityname", "citycode", "citycode", "district", "adname",
                "adcode", "adcode"};
        for (int i = 0; i < names.length; i += 2) {
            component.addProperty(names[i], text(p, names[i + 1]));
        }
        component.add("streetNumber", number);
        JsonObject regeocode = new JsonObject();
        String city = text(p, "cityname").equals(text(p, "pname")) ? "" : text(p, "cityname");
        regeocode.addProperty("formatted_address", text(p, "pname") + city + text(p, "adname") + address + text(p, "name"));
        regeocode.add("addressComponent", component);
        return regeocode;
    }

    /** Metres from the place to the form's "lng,lat" location, flat-earth approximation. */
    private static double distance(JsonObject place, Map<String, String> form) {
        String[] a = text(place, "location").split(",");
        String[] b = form.get("location").split(",");
        double lat = Math.toRadians(Double.parseDouble(a[1]));
        double dLat = lat - Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(a[0]) - Double.parseDouble(b[0])) * Math.cos(lat);
        return 6371000 * Math.hypot(dLat, dLng);
    }

    private static String text(JsonObject object, String key) {
        return object.get(key).getAsString();
    }
}
