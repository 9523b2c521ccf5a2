/*
 * Carries optional bold, italic and underline flags and four margins, each null while unset.
 * mergeFrom lets one set of overrides be layered over another: any field set in the source wins,
 * and null source fields leave the current value untouched.
 */
package unnamed;

public final class StyleOverrides {
    public Boolean bold = null;

    public Boolean italic = null;

    public Boolean underline = null;

    public Integer marginLeft = null;
    public Integer marginTop = null;
    public Integer marginRight = null;
    public Integer marginBottom = null;

    // copies every value that is set on the other instance
    public final void mergeFrom(StyleOverrides other) {
        // A null argument throws before any field changes.
        other.getClass();
        if (other.bold != null) {
            bold = other.bold;
        }

        if (other.italic != null) {
            italic = other.italic;
        }

        if (other.underline != null) {
            underline = other.underline;
        }

        Number value;
        if ((value = other.marginLeft) != null) {
            marginLeft = value.intValue();
        }

        if ((value = other.marginTop) != null) {
            marginTop = value.intValue();
        }

        if ((value = other.marginRight) != null) {
            marginRight = value.intValue();
        }

        if ((value = other.marginBottom) != null) {
            marginBottom = value.intValue();
        }
    }
}
