package unnamed;

/* Stand-in for Compose's DisposableEffectResult under its minified name dt (a is dispose). */
public interface dt {
    void a();
}
