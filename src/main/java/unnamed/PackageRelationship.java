package unnamed;

/**
 * One Relationship of a package part: its Id, type URI, target (a package-root path for internal
 * targets, verbatim for external ones) and whether TargetMode is External.
 */
public final class PackageRelationship {
    public final String id;
    public final String type;
    public final String target;
    public final boolean external;

    public PackageRelationship(String id, String type, String target, boolean external) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.external = external;
    }

    /**
     * True when the type URI's last segment is name, so "officeDocument" matches both the
     * Transitional and the Strict officeDocument relationship types.
     */
    public final boolean matchesType(String name) {
        return type.endsWith("/" + name);
    }
}
