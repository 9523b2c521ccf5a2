/*
 * Builds the dialog body as a composable lambda: invoke lays out a vertically scrolling column,
 * and the column's lambda draws the two sections in order, each from its own list of rows.
 */
package unnamed;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The file info dialog's content (kind 1): the File section and the Document
 * section, each a title over its rows; rows without a value are left out.
 */
public final class FileInfoDialogContent implements Function2 {
    public final List fileInfo;
    public final List documentInfo;
    public final byte kind;

    public FileInfoDialogContent(List fileInfo, List documentInfo, byte kind) {
        this.fileInfo = fileInfo;
        this.documentInfo = documentInfo;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The outer composer and changed flags are only handed to the column; the inner lambda
        // draws with the column's composer instead.
        Layouts.column(new ModifierElement("verticalScroll"), (Function3) (scope, columnComposer, columnChanged) -> {
            Composer c = (Composer) columnComposer;
            section("File", fileInfo, c);
            section("Document", documentInfo, c);
            return kotlin.Unit.INSTANCE;
        }, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }

    private static void section(String title, List rows, Composer composer) {
        // The group is keyed by the title's hash and closed at the end, so each section keeps its
        // own group; begin and end must stay paired.
        composer.beginReplaceGroup(title.hashCode());
        UiHelpersKt.sectionTitle(title, composer, 6);
        for (Object item : rows) {
            // Every element must be a FileInfoRow, or the cast throws.
            FileInfoRow row = (FileInfoRow) item;
            if (row.value != null) {
                UiHelpersKt.infoRow(row.label, row.value, composer, 0);
            }
        }
        composer.endGroupOrNode(false);
    }
}
