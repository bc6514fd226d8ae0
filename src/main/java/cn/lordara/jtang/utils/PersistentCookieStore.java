package cn.lordara.jtang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lordara.jtang.ui.Net.SerializableOkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名保存 cookie，写入 SharedPreferences，重启后仍在
 */
public class PersistentCookieStore {

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
        // Each stored value must be a hex string written by encode. Entries that fail to decode
        // are skipped and stay on disk.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // The key is domain|path|name, so a new cookie with the same triple replaces the old one
        // in memory and on disk.
        String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
        // An already-expired cookie means the server is deleting it, so it is removed from both
        // stores.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            // Session cookies stay only in memory and are lost on restart.
            if (cookie.persistent()) {
                prefs.edit().putString(key, encode(cookie)).apply();
            }
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // Expiry is checked again on read, because a stored cookie may have expired after it
            // was added.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                list.add(cookie);
            }
        }
        return list;
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                // Each byte becomes two lowercase hex digits, which decode reads back in pairs.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static Cookie decode(String hex) {
        try {
            // Two hex characters make one byte. Any decoding failure returns null, and the entry
            // is then skipped.
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return ((SerializableOkHttpCookies) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }
}
