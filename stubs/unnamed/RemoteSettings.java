/*
 * Stand-in for Firebase Remote Config, which no registry serves. Defaults come from an xml
 * resource (<defaultsMap><entry><key/><value/></entry>...); fetch reads the key=value file
 * remote_config.properties from the cloud folder (see CloudDatabase), and activateFetched makes
 * those values the active ones.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.jalmevex.nehasongs.MainApplication;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class RemoteSettings {

    private static RemoteSettings instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    public static synchronized RemoteSettings getInstance() {
        if (instance == null) {
            instance = new RemoteSettings();
        }
        return instance;
    }

    public void setDefaults(int xmlId) {
        XmlResourceParser parser = MainApplication.getInstance().getResources().getXml(xmlId);
        try {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable defaults resource " + xmlId, e);
        } finally {
            parser.close();
        }
    }

    /**
     * The file is read at once on each call, with none of the cache expiration or throttling that
     * Firebase applies to fetches.
     */
    public AsyncOperation<Void> fetch() {
        try (InputStream in = new FileInputStream(CloudDatabase.cloudFile("remote_config.properties"))) {
            Properties values = new Properties();
            values.load(in);
            fetched.clear();
            for (String key : values.stringPropertyNames()) {
                fetched.put(key, values.getProperty(key));
            }
            return new AsyncOperation<>(null, null);
        } catch (IOException e) {
            return new AsyncOperation<>(null, e);
        }
    }

    /**
     * Always returns true in this stub, even with nothing fetched or when called twice, unlike
     * Firebase, which returns false when no fetched config exists or it was already activated.
     */
    public boolean activateFetched() {
        active.clear();
        active.putAll(fetched);
        return true;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    /** The value as a number, 0 where it is not one. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
