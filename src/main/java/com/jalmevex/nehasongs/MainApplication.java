/*
 * Runs app start-up once per process: it stores itself in a static field, starts the ad SDK, loads
 * liked videos and the song library, and tags analytics with the device language. It then
 * configures crash reporting, fetches remote settings and checks a cloud document for a newer
 * playlist. If that document's version is strictly greater than the stored one, downloadPlaylist
 * saves "<version>.json" into the files directory and records the version in preferences. Both
 * network steps are asynchronous, so onCreate returns before they finish.
 */
package com.jalmevex.nehasongs;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Locale;

import unnamed.AdsSdk;
import unnamed.AppPreferences;
import unnamed.AsyncOperation;
import unnamed.CloudDatabase;
import unnamed.CloudDocument;
import unnamed.CloudFileStorage;
import unnamed.CompletionCallback;
import unnamed.CrashReporter;
import unnamed.CrashReporterCore;
import unnamed.DisplayUtils;
import unnamed.FailureCallback;
import unnamed.FileDownload;
import unnamed.LikedVideosStore;
import unnamed.RemoteSettings;
import unnamed.SdkBootstrap;
import unnamed.SongLibrary;
import unnamed.SuccessCallback;

public class MainApplication extends Application
{
    /**
     * Set in onCreate and null before it runs; getInstance exposes it to code that has no Context
     * at hand.
     */
    private static MainApplication instance;


    @Override
    public void onCreate()
    {
        // Assigned first because downloadPlaylist, reached later through the playlist check, reads
        // the files directory through getInstance().
        instance = this;

        AdsSdk.initialize(this, getString(R.string.admob_app_id));
        LikedVideosStore.load();
        SongLibrary.loadSongs();
        // Records the display name of the default locale's language, for example "English".
        FirebaseAnalytics.getInstance(this).setUserProperty("user_language", Locale.getDefault().getDisplayLanguage());
        initSdk();
        initRemoteConfig();
        checkPlaylistUpdate();
        super.onCreate();
    }

    /**
     * Reads the "playlist" document from the collection named by the package suffix. A failed
     * fetch is logged, while a missing document or a missing "version" field does nothing.
     * Example: remote version 5 against a stored 4 triggers a download, but 5 against 5 does not.
     */
    private void checkPlaylistUpdate()
    {
        CloudDatabase.getInstance()
            .collection(DisplayUtils.getPackageSuffix())
            .document("playlist")
            .fetch()
            .addCompletionCallback(new CompletionCallback<CloudDocument>()
            {
                @Override
                public void onComplete(AsyncOperation<CloudDocument> task)
                {
                    if (task.succeeded())
                    {
                        CloudDocument data = task.getResult();
                        if (data.exists())
                        {
                            Long version = data.getLong("version");
                            Long currentVersion = SongLibrary.getPlaylistVersion();
                            if (version != null && version > currentVersion)
                            {
                                downloadPlaylist(version);
                            }
                        }
                    }
                    else
                    {
                        CrashReporter.logException(task.getException());
                    }
                }
            });
    }

    /**
     * Example: version 7 maps to "7.json" in the app files directory, downloaded from
     * "<suffix>/7.json". PLAYLIST_VERSION is written only after a successful download, or at once
     * if the file already exists, so a failed download leaves the old version and the next launch
     * still sees the remote one as newer.
     */
    private void downloadPlaylist(final Long version)
    {
        final CloudFileStorage firebaseStorage = CloudFileStorage.getInstance();
        String fileName = version + ".json";
        final File targetFile = new File(getInstance().getFilesDir(), fileName);

        // A file left by an earlier download whose version was never recorded is reused rather
        // than fetched again.
        if (!targetFile.exists())
        {
            String path = DisplayUtils.getPackageSuffix() + "/" + fileName;
            firebaseStorage.rootReference()
                .child(path)
                .downloadTo(targetFile)
                .addSuccessCallback(new SuccessCallback<FileDownload.Snapshot>()
                {
                    @Override
                    public void onSuccess(FileDownload.Snapshot taskSnapshot)
                    {
                        SharedPreferences.Editor editor = AppPreferences.getEditor();
                        editor.putLong("PLAYLIST_VERSION", version);
                        editor.apply();
                    }
                })
                .addFailureCallback(new FailureCallback()
                {
                    @Override
                    public void onFailure(Exception exception)
                    {
                        // The stored version is left as it was, so the download is retried on the
                        // next start.
                        CrashReporter.logException(exception);
                    }
                });
        }
        else
        {
            SharedPreferences.Editor editor = AppPreferences.getEditor();
            editor.putLong("PLAYLIST_VERSION", version);
            editor.apply();
        }
    }

    /**
     * XML defaults are set before fetching, and fetched values are activated only when the fetch
     * succeeds.
     */
    private void initRemoteConfig()
    {
        final RemoteSettings remoteConfig = RemoteSettings.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        remoteConfig.fetch()
            .addCompletionCallback(new CompletionCallback<Void>()
            {
                @Override
                public void onComplete(AsyncOperation<Void> task)
                {
                    if (task.succeeded())
                    {
                        remoteConfig.activateFetched();
                    }
                }
            });
    }

    /**
     * Builds a crash reporter core with reporting enabled and registers it through SdkBootstrap
     * with this Application.
     */
    private void initSdk()
    {
        CrashReporterCore configuration = new CrashReporterCore.Builder()
            .disabled(false)
            .build();
        SdkBootstrap.with(this, new CrashReporter.Builder().core(configuration).build());
    }

    public static MainApplication getInstance()
    {
        return instance;
    }

    /**
     * Fixed false, so VideoListActivity uses the production Google ad unit id rather than the test
     * one.
     */
    public static boolean isAdTestMode()
    {
        return false;
    }

    /**
     * Fixed false, so the Facebook placement id is used without the test prefix.
     */
    public static boolean isDebugMode()
    {
        return false;
    }
}
