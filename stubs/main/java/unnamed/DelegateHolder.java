package unnamed;

/* Stand-in for Compose's Animations (one FloatAnimationSpec per component) as a marker TextFlowLayout implements; compile-only. */
public interface DelegateHolder {
}
