package unnamed;

import java.util.Map;

/**
 * Streams an xlsx shared-string table (sharedStrings.xml) into WorkbookParser.sheetList: each si
 * item becomes one string, its t texts joined (rich-text runs included, phonetic rPh runs left out)
 * and _xHHHH_ escapes decoded.
 */
public final class SharedStringHandler implements ElementVisitor {
    public final StringBuilder text;
    /** Strings read so far; progress ticks every 256 of them. */
    public final IntHolder count;
    public final WorkbookParser workbook;
    private boolean inPhonetic;

    public SharedStringHandler(StringBuilder text, IntHolder count, WorkbookParser workbook) {
        this.text = text;
        this.count = count;
        this.workbook = workbook;
    }

    @Override
    public void onStartElement(String name, Map attributes) {
        if (name.equals("si")) {
            text.setLength(0);
        } else if (name.equals("rPh")) {
            inPhonetic = true;
        }
    }

    @Override
    public void onElementText(String name, String collected) {
        switch (name) {
            case "t":
                if (!inPhonetic) {
                    text.append(collected);
                }
                break;
            case "rPh":
                inPhonetic = false;
                break;
            case "si":
                workbook.sheetList.add(WorkbookParser.unescapeXml(text.toString()));
                count.value++;
                if (count.value % 256 == 0) {
                    workbook.progress.tick();
                }
                break;
            default:
                break;
        }
    }
}
