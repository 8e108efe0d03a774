package com.jalmevex.nehasongs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.LikedVideosStore;
import unnamed.RemoteSettings;
import unnamed.SongLibrary;

/**
 * Test helpers. Robolectric makes a new application for each test but keeps static fields, so a
 * test ends with forgetProcess, as if the process ended.
 */
public final class AppState {

    public static void forgetProcess() throws Exception {
        for (Object[] holder : new Object[][] {{LikedVideosStore.class, "likedIds"}, {SongLibrary.class, "songs"},
                {SongLibrary.class, "songIds"}, {RemoteSettings.class, "instance"}, {EventBus.class, "defaultInstance"},
                {Picasso.class, "singleton"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        System.clearProperty("cloud.dir");
    }

    /**
     * Starts the application again in a new process, with the files and preferences it left, and
     * creates the manifest's content provider, as a device does and Robolectric does not.
     */
    public static void restart() throws Exception {
        String cloud = System.getProperty("cloud.dir");
        forgetProcess();
        if (cloud != null) {
            System.setProperty("cloud.dir", cloud);
        }
        MainApplication.getInstance().onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
        settle();
    }

    /** Runs what the main looper and other threads have to do, on a clock that moves 50 ms a step. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
