/*
 * Computes text ranges one page height around the cursor for accessibility navigation over
 * laid-out text. The page height is the rounded height of the node's bounds. Each range method
 * finds the cursor's line and shifts that line's top by the page height. It maps the shifted
 * position back to a line and turns the line into an offset with getLineIndexFor before calling
 * getRange. node and layoutResult must be set first. An IllegalStateException while reading the
 * node bounds yields null.
 */
package unnamed;

public final class TextCursorNavigator extends SegmentIteratorBase {
   public static final ResolvedDirection rtlDirection =
     ResolvedDirection.Rtl;
   public static final ResolvedDirection ltrDirection =
     ResolvedDirection.Ltr;
   public static TextCursorNavigator instance;
   public AccessibleNode node;
   public LayoutResult layoutResult;

   @Override
   public final int[] getRangeBefore(int cursorPos) {
      // Needs non-empty text and a cursor before its end; otherwise there is nothing below to
      // cover.
      if (!(this.getText().length() > 0) || !(cursorPos < this.getText().length())) {
         return null;
      } else {
         int x;
         try {
            AccessibleNode currentNode = this.node;
            if (currentNode == null) {
               UiHelpersKt.throwLateinitNotInitialized("node");
               throw null;
            }

            Bounds bounds = currentNode.bounds();
            // x is the page height, for example 540 for bounds with top 100 and bottom 640.4.
            x = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         // Negative cursor positions are clamped to the start.
         if (cursorPos <= 0) {
            cursorPos = 0;
         }

         LayoutResult result = this.layoutResult;
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         int currentLine = result.paragraphs.lineForOffset(cursorPos);
         result = this.layoutResult;
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         // Top of the page that starts one page height below the current line
         float targetTop = (float) x + result.paragraphs.lineTop(currentLine);
         result = this.layoutResult;
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         ParagraphLayout paragraphs = result.paragraphs;
         int targetLine;
         // Below the top of the last line, lineForPosition finds the line at the target. Otherwise
         // targetLine is lineCount, so with 10 lines the range ends after getLineIndexFor(9), the
         // last line.
         if (targetTop < paragraphs.lineTop(paragraphs.lineCount - 1)) {
            result = this.layoutResult;
            if (result == null) {
               UiHelpersKt.throwLateinitNotInitialized("layoutResult");
               throw null;
            }

            targetLine = result.paragraphs.lineForPosition(targetTop);
         } else {
            result = this.layoutResult;
            if (result == null) {
               UiHelpersKt.throwLateinitNotInitialized("layoutResult");
               throw null;
            }

            targetLine = result.paragraphs.lineCount;
         }

         // The end offset is one past the getLineIndexFor result for the line before targetLine,
         // so the line at the target position is left out.
         return this.getRange(cursorPos, this.getLineIndexFor(targetLine - 1, ltrDirection) + 1);
      }
   }

   @Override
   public final int[] getRangeAfter(int cursorPos) {
      // Needs non-empty text and a cursor past the start; offsets beyond the end are clamped to
      // the text length.
      if (!(this.getText().length() > 0) || !(cursorPos > 0)) {
         return null;
      } else {
         int x;
         try {
            AccessibleNode currentNode = this.node;
            if (currentNode == null) {
               UiHelpersKt.throwLateinitNotInitialized("node");
               throw null;
            }

            Bounds bounds = currentNode.bounds();
            x = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         int length = this.getText().length();
         if (length <= cursorPos) {
            cursorPos = length;
         }

         LayoutResult result = this.layoutResult;
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         int currentLine = result.paragraphs.lineForOffset(cursorPos);
         result = this.layoutResult;
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         // Top of the page that ends one page height above the current line
         float targetTop = result.paragraphs.lineTop(currentLine) - (float) x;
         int nextLine;
         if (targetTop > 0.0F) {
            result = this.layoutResult;
            if (result == null) {
               UiHelpersKt.throwLateinitNotInitialized("layoutResult");
               throw null;
            }

            nextLine = result.paragraphs.lineForPosition(targetTop);
         } else {
            nextLine = 0;
         }
         if (cursorPos == this.getText().length() && nextLine < currentLine) {
            nextLine++;
         }
         // Passing rtlDirection here, against ltrDirection in getRangeBefore, chooses which end of
         // the line getLineIndexFor returns.
         return this.getRange(this.getLineIndexFor(nextLine, rtlDirection), cursorPos);
      }
   }

   /**
    * Returns the start offset of line x when the paragraph direction at that start differs from
    * direction. Otherwise it returns the line's last offset, lineEnd minus one. For example, a
    * line spanning offsets 40 to 60 gives 40 or 59.
    */
   public final int getLineIndexFor(int x, ResolvedDirection direction) {
      LayoutResult result = this.layoutResult;
      if (result == null) {
         UiHelpersKt.throwLateinitNotInitialized("layoutResult");
         throw null;
      }

      int y = result.lineStart(x);
      result = this.layoutResult;
      if (result == null) {
         UiHelpersKt.throwLateinitNotInitialized("layoutResult");
         throw null;
      }

      ResolvedDirection lineDirection = result.paragraphDirection(y);
      result = this.layoutResult;
      if (direction != lineDirection) {
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         return result.lineStart(x);
      } else {
         if (result == null) {
            UiHelpersKt.throwLateinitNotInitialized("layoutResult");
            throw null;
         }

         return result.paragraphs.lineEnd(x, false) - 1;
      }
   }
}
