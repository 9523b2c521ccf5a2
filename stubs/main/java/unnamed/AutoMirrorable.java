package unnamed;

/* Stand-in for a placeable that takes the placement scope's auto-mirror flag; compile-only. */
public interface AutoMirrorable {
    void setAutoMirror(boolean autoMirror);
}
