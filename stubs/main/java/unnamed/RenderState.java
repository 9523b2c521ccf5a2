package unnamed;

/* Stand-in for a Compose change-list execution argument (renamed RenderState); the stand-in passes none. */
public class RenderState {
}
