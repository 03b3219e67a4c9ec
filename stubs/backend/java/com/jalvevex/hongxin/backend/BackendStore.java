// Stand-in of the app's server for tests and the start (not the real backend): the in-memory
// store, seeded from stubs/backend/data.json, with what the requests record.
package com.jalvevex.hongxin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendStore {
    public static final String DATA_FILE = "stubs/backend/data.json";

    JsonObject data;
    // token issued at login -> user id
    final Map<String, Integer> tokens = new HashMap<>();
    // mobile + "/" + vercode_type -> last code issued
    final Map<String, String> codes = new HashMap<>();
    // uploaded file name -> {content type, bytes}
    final Map<String, Object[]> files = new HashMap<>();
    final List<JsonObject> moments = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> certifications = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();

    BackendStore() {
        reset();
    }

    /** Back to the seed data: forgets logins, codes, uploads and every record; the NIM stand-in likewise. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
        tokens.clear();
        codes.clear();
        files.clear();
        moments.clear();
        withdrawals.clear();
        certifications.clear();
        reports.clear();
        orders.clear();
        // the NIM service knows the app server's accounts: each user (mobile, nickname) and the service account
        NIMClient.reset();
        for (JsonObject u : list("users")) {
            NIMClient.registerUser(u.get("mobile").getAsString(), u.get("nickname").getAsString(), null);
        }
        NIMClient.registerUser(data.get("service_account").getAsString(), data.get("service_account").getAsString(), null);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : list("users")) {
            if (u.get("mobile").getAsString().equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    JsonObject goodsById(String id) {
        for (JsonObject g : list("goods")) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The user whose login issued this token, if the id matches it; else null. */
    JsonObject userByToken(String id, String token) {
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null || !String.valueOf(uid).equals(id)) {
            return null;
        }
        for (JsonObject u : list("users")) {
            if (u.get("user_id").getAsInt() == uid) {
                return u;
            }
        }
        return null;
    }

    // ---- accessors for the tests ----

    /** The last code issued for this mobile and vercode_type (stands for the SMS), or null. */
    public synchronized String lastCode(String mobile, String type) {
        return codes.get(mobile + "/" + type);
    }

    public synchronized List<JsonObject> getMoments() {
        return new ArrayList<>(moments);
    }

    public synchronized List<JsonObject> getWithdrawals() {
        return new ArrayList<>(withdrawals);
    }

    public synchronized List<JsonObject> getCertifications() {
        return new ArrayList<>(certifications);
    }

    public synchronized List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<JsonObject> getOrders() {
        return new ArrayList<>(orders);
    }

    /** Empties a seeded list ("categories", "cities", ...), as a server that has none of them. */
    public synchronized void clearList(String key) {
        data.add(key, new JsonArray());
    }

    /** A seed or changed user, by mobile (passwords, profile), or null. */
    public synchronized JsonObject getUser(String mobile) {
        return userByMobile(mobile);
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
