package unnamed;

/* Stand-in for activity-compose's LocalOnBackPressedDispatcherOwner (null unless provided). */
public final class LocalOnBackPressedOwner {
    public static final LocalKey local = new LocalKey(() -> null);

    private LocalOnBackPressedOwner() {
    }
}
