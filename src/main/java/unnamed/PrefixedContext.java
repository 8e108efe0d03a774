/*
 * Wraps a Context so its storage is kept apart from the base context's. File, cache, external and
 * database locations gain an extra subdirectory, and shared-preference names gain a prefix joined
 * by a colon. Both database-opening overrides resolve their path through the overridden
 * getDatabasePath, so database files land in that subdirectory too. Methods that are not
 * overridden pass straight to the base context.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.io.File;

class PrefixedContext extends ContextWrapper {

    private final String prefix;

    private final String subdirectory;

    public PrefixedContext(final Context base, final String prefix, final String subdirectory) {
        super(base);
        this.prefix = prefix;
        this.subdirectory = subdirectory;
    }

    @Override
    public File getDatabasePath(final String name) {
        // Takes the directory the base context would use for this name and inserts the
        // subdirectory, so databases/x.db becomes databases/<subdirectory>/x.db.
        final File databaseDirectory = new File(super.getDatabasePath(name).getParentFile(), this.subdirectory);
        // Creates the directory before any database is opened in it; the boolean result of mkdirs
        // is not checked.
        databaseDirectory.mkdirs();
        return new File(databaseDirectory, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on; only the resolved path and the cursor factory reach
        // SQLiteDatabase.
        return SQLiteDatabase.openOrCreateDatabase(this.getDatabasePath(name), factory);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory,
            final DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(this.getDatabasePath(name).getPath(), factory, errorHandler);
    }

    @Override
    public File getFilesDir() {
        // Only the path is built here; unlike getDatabasePath, no directory is created.
        return new File(super.getFilesDir(), this.subdirectory);
    }

    @TargetApi(8)
    @Override
    public File getExternalFilesDir(final String type) {
        return new File(super.getExternalFilesDir(type), this.subdirectory);
    }

    @Override
    public File getCacheDir() {
        return new File(super.getCacheDir(), this.subdirectory);
    }

    @TargetApi(8)
    @Override
    public File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), this.subdirectory);
    }

    @Override
    public SharedPreferences getSharedPreferences(final String name, final int mode) {
        // With prefix "p", asking for "settings" opens the preferences file "p:settings".
        return super.getSharedPreferences(this.prefix + ":" + name, mode);
    }
}
