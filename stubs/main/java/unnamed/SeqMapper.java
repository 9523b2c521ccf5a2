package unnamed;

import java.util.List;

/*
 * Stand-in for a kind-tagged lambda class Kinds 12 and 13 map regex
 * matches as readPdfMetadata uses them: 12 gives an rdf:li item's text (group 1), 13 decodes an
 * XML character or entity reference. Kinds 17 and 23 are Saver lambdas DocumentUtils keeps
 * (compile-only).
 */
public final class SeqMapper implements Converter {
    public final byte kind;

    public SeqMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        List groups = ((MatchHolder) value).groupValues();
        switch (kind) {
            case 12:
                return groups.get(1);
            case 13:
                return decodeEntity((String) groups.get(1));
            default:
                throw new UnsupportedOperationException("SeqMapper kind " + kind + " is not run here");
        }
    }

    /** "amp", "lt", "gt", "quot", "apos", "#65" or "#x41" as the character it names. */
    private static String decodeEntity(String name) {
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            default:
                int code = name.startsWith("#x") ? Integer.parseInt(name.substring(2), 16) : Integer.parseInt(name.substring(1));
                return new String(Character.toChars(code));
        }
    }
}
