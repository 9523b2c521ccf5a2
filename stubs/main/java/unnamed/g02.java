package unnamed;

/* Stand-in for an unidentified library class under its minified name g02: the source a qz1 can be built from. */
public class g02 {
}
