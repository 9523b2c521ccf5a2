package unnamed;

/**
 * One style of a Word binary file's style sheet (STD): the style it is based on (0x0FFF for
 * none), its character sprms and its paragraph UPX (a 2-byte style index, then sprms); either may
 * be null.
 */
public final class ListStyle {
    public final int basedOn;
    public final byte[] characterProps;
    public final byte[] paragraphProps;

    public ListStyle(int basedOn, byte[] characterProps, byte[] paragraphProps) {
        this.basedOn = basedOn;
        this.characterProps = characterProps;
        this.paragraphProps = paragraphProps;
    }
}
