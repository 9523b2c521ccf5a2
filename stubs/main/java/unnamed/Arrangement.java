package unnamed;

/* Stand-in for foundation's Arrangement: only its name is kept (no layout). */
public class Arrangement {
    public static final Arrangement Top = new Arrangement("Top");
    public static final Arrangement Start = new Arrangement("Start");
    public final String name;

    public Arrangement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
