package unnamed;

/*
 * The toolbar's actions on the loader: kind 0 closes the viewer, kind 1 shares the document
 * (sharing is not joined in yet, so it does nothing), kind 2 prints it.
 */
public final class LoaderAction implements Modifier2 {
    public final PdfDocumentLoader loader;
    public final byte kind;

    public LoaderAction(PdfDocumentLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                loader.getActivity().finish();
                break;
            case 2:
                loader.printDocument();
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
