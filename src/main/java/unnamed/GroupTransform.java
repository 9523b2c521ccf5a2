package unnamed;

/**
 * Maps a group's child anchors to slide points: x = childX * scaleX + offsetX,
 * y = childY * scaleY + offsetY. The identity serves shapes outside any group.
 */
public final class GroupTransform {
    public final float scaleX;
    public final float scaleY;
    public final float offsetX;
    public final float offsetY;

    public GroupTransform(float scaleX, float scaleY, float offsetX, float offsetY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public GroupTransform() {
        this(1.0f, 1.0f, 0.0f, 0.0f);
    }
}
