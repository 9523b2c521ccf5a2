package unnamed;

/* Stand-in for a float value (minified pa) an enter/exit node passes as a target; compile-only. */
public final class pa {
    public final float value;

    public pa(float value) {
        this.value = value;
    }
}
