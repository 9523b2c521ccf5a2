/*
 * No compareTo or equals, unlike androidx.window's Version.
 */
package unnamed;

/* Stand-in for androidx.window.core.Version: major.minor.patch and a description. */
public final class ApiVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public ApiVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
