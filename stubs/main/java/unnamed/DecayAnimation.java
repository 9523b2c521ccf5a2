package unnamed;

/* Stand-in for Compose's FloatDecayAnimationSpec as a marker TextFlowLayout implements; compile-only. */
public interface DecayAnimation {
}
