package unnamed;

import java.util.List;

/*
 * The file info dialog's content (minified ls, kind 1): the File section and the Document
 * section, each a title over its rows; rows without a value are left out.
 */
public final class ls implements b60 {
    public final List fileInfo;
    public final List documentInfo;
    public final byte kind;

    public ls(List fileInfo, List documentInfo, byte kind) {
        this.fileInfo = fileInfo;
        this.documentInfo = documentInfo;
        this.kind = kind;
    }

    @Override
    public Object h(Object composer, Object changed) {
        Layouts.column(new ModifierElement("verticalScroll"), (c60) (scope, columnComposer, columnChanged) -> {
            u60 c = (u60) columnComposer;
            section("File", fileInfo, c);
            section("Document", documentInfo, c);
            return kotlin.Unit.INSTANCE;
        }, (u60) composer);
        return kotlin.Unit.INSTANCE;
    }

    private static void section(String title, List rows, u60 composer) {
        composer.V(title.hashCode());
        UiHelpersKt.sectionTitle(title, composer, 6);
        for (Object item : rows) {
            by0 row = (by0) item;
            if (row.value != null) {
                UiHelpersKt.infoRow(row.label, row.value, composer, 0);
            }
        }
        composer.p(false);
    }
}
