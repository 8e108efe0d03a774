/*
 * Declares the tag-labelled logging calls a platform must supply, at fixed levels or at an int
 * level through println, plus isLoggable to query a tag and level beforehand.
 */
package unnamed;

/**
 * Platform abstraction of the low level logger API.
 */
public interface Logger {

    boolean isLoggable(String tag, int level);

    void debug(String tag, String msg, Throwable tr);

    void warn(String tag, String msg, Throwable tr);

    void error(String tag, String msg, Throwable tr);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void println(int level, String tag, String msg);
}
