/* Stand-in for the YouTube Android Player API's initialization result, which no registry serves. */
package unnamed;

public enum eto {
    INVALID_DEVELOPER_KEY
}
