package unnamed;

/* Stand-in for a float source an enter/exit node reads a rotation from; compile-only. */
public interface RotationSource {
    float getRotation();
}
