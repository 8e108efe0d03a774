package unnamed;

import android.util.Log;

/**
 * Android specific implementation of platform abstraction of low level logger API.
 *
 */
public class AndroidLogger implements Logger {

    /**
     * Compared against the android.util.Log level constants, VERBOSE (2) up to ERROR (6). Levels
     * at or above this value are always emitted.
     */
    private int minLevel;

    /**
     * Constructor to setup a logger with log level set to the specified value.
     * Logger will emit log statements to more serious levels.
     *
     * @param minimumLevel Mininum Level of seriousness for logger to emit logs.
     */
    public AndroidLogger(int minimumLevel) {
        this.minLevel = minimumLevel;
    }

    /**
     * Default contructor to setup a logger emitting logs to info level.
     */
    public AndroidLogger() {
        this.minLevel = Log.INFO;
    }

    /**
     * Whether this logger is configured to emit specified level or not.
     *
     * @param tag Tag to control loggability for Android.
     * @param level Desired level to test loggability.
     * @return True if specified level is emittable, false otherwise.
     */
    @Override
    public boolean isLoggable(String tag, int level) {
        // A level passes if it is at least minLevel, or if the platform reports it loggable for
        // the tag. E.g. with minLevel INFO (4), DEBUG (3) is emitted only when Log.isLoggable(tag,
        // DEBUG) is true.
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    /**
     * Emit a debug level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Debug level log message.
     * @param tr Exception to be logged.
     */
    @Override
    public void debug(String tag, String msg, Throwable tr) {
        // tr may be null; the two-argument overloads pass null.
        if (isLoggable(tag, Log.DEBUG))
            Log.d(tag, msg, tr);
    }

    /**
     * Emit a verbose level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Verbose level log message.
     * @param tr Exception to be logged.
     */
    public void verbose(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.VERBOSE))
            Log.v(tag, msg, tr);
    }

    /**
     * Emit a info level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Info level log message.
     * @param tr Exception to be logged.
     */
    public void info(String tag, String msg ,Throwable tr) {
        if (isLoggable(tag, Log.INFO))
            Log.i(tag, msg, tr);
    }

    /**
     * Emit a warning level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Warning level log message.
     * @param tr Exception to be logged.
     */
    @Override
    public void warn(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.WARN))
            Log.w(tag, msg, tr);
    }

    /**
     * Emit a error level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Error level log message.
     * @param tr Exception to be logged.
     */
    @Override
    public void error(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.ERROR))
            Log.e(tag, msg, tr);
    }

    /**
     * Emit a debug level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Debug level log message.
     */
    @Override
    public void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    /**
     * Emit a verbose level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Verbose level log message.
     */
    @Override
    public void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    /**
     * Emit a info level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Info level log message.
     */
    @Override
    public void info(String tag, String msg) {
        info(tag, msg, null);
    }

    /**
     * Emit a warning level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Warning level log message.
     */
    @Override
    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    /**
     * Emit a error level log statement.
     * @param tag Identifier for the log statement.
     * @param msg Error level log message.
     */
    @Override
    public void error(String tag, String msg) {
        error(tag, msg, null);
    }

    /**
     * Emit the specified log message only if this logger's level filter approves it.
     * @param level Level of this log statement.
     * @param tag Identifier for the statement.
     * @param msg Log message to be emitted.
     */
    @Override
    public void println(int level, String tag, String msg) {
        // Passes the flag as false, so the level check always applies.
        println(level, tag, msg, false);
    }

    // When the flag is set the level check is skipped.
    public void println(int level, String tag, String msg, boolean faceboolionSdkTag) {
        // Log.println takes no Throwable, so this path logs only the message text.
        if (faceboolionSdkTag || isLoggable(tag, level)) {
            Log.println(level, tag, msg);
        }
    }
}
