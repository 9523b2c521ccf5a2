package unnamed;

public final class TargetMatcher implements hf1 {
    public boolean matched;
    public final fg1 target;

    public TargetMatcher(fg1 target) {
        this.target = target;
    }

    @Override
    public final void a(gf1 event, Object payload) {
        // Identity comparison; once set, matched is never cleared here.
        if (payload == target) {
            matched = true;
        }
    }
}
