package unnamed;

/* Stand-in for a layer-block lambda over layer settings and three animations (minified hz); compile-only: no caller runs it. */
public final class hz {
    public final qg1 settings;
    public final ot1 first;
    public final ot1 second;
    public final ot1 third;

    public hz(qg1 settings, ot1 first, ot1 second, ot1 third) {
        this.settings = settings;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
