package unnamed;

/* Stand-in for Compose's LayoutModifierNode under its minified name nf0: measure (e) and the four intrinsic sizes; compile-only. */
public interface nf0 {
    tn0 e(un0 measureScope, nn0 measurable, long constraints);

    int F(em0 scope, nn0 measurable, int width);

    int R(em0 scope, nn0 measurable, int width);

    int f(em0 scope, nn0 measurable, int height);

    int n(em0 scope, nn0 measurable, int height);
}
