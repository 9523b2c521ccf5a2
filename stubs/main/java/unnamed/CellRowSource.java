package unnamed;

/* Stand-in for an unidentified library class: the source a CellRow can be built from. */
public class CellRowSource {
}
