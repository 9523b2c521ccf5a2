/*
 * Breaks styled paragraph runs into positioned lines, and also acts as an animation spec, a fling
 * decay and a velocity clamp. Each method casts the delegate field to the type its role needs, so
 * only the methods matching the constructor used will work. For layout, breakIntoLines turns runs
 * into measured LayoutItem pieces, places them on a pending line as (item, x) pairs, and calls
 * layoutLine whenever a line breaks or overflows. layoutLine derives height, baseline, alignment
 * offset and justification gaps, merges neighbouring text through flushBuffer, stores a Line and
 * resets the shared line state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class TextFlowLayout implements FloatSpecSource, VectorizedAnimation, DecayAnimation, DelegateHolder {
    /**
     * Each constructor sets this: 0 holds a FlingSpline, 4 an array of FloatEasingImpl, 5 one
     * FloatEasingImpl, 7 a VectorizedDelegate, 8 VelocityLimits and 10 a StyleSource. The (Object,
     * byte) constructor can store anything.
     */
    public final byte kind;
    /**
     * Its runtime type decides which methods work. The layout methods read it as the Canvas that
     * supplies ascent, descent and text widths.
     */
    public Object delegate;

    public TextFlowLayout(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        this.kind = 7;
        int[] ordinals = AnimationMappings.ordinals;
        // A threshold-less spec with damping 1.0 and stiffness 1500 reuses DefaultSpecs.standard.
        // A threshold gives one spec per vector component (kind 4); otherwise one shared spec is
        // used (kind 5).
        VectorizedAnimation animation = visibilityThreshold == null && dampingRatio == 1.0F && stiffness == 1500.0F
                ? DefaultSpecs.standard
                : visibilityThreshold != null ? new TextFlowLayout(visibilityThreshold, dampingRatio, stiffness)
                        : new TextFlowLayout(dampingRatio, stiffness);
        this.delegate = new VectorizedDelegate(animation);
    }

    /**
     * Turns the pending text buffer into a TextChunk at the buffered x, width and style, then
     * clears the buffer, so a call with nothing buffered adds nothing. layoutLine calls it before
     * every non-text item and at line end.
     */
    public static final void flushBuffer(MutableRef buffer, ArrayList chunks,
                               SerializableFloat x, SerializableFloat width, MutableRef style) {
        StringBuilder sb = (StringBuilder) buffer.value;
        if (sb == null) return;

        float x2 = x.value;
        float width2 = width.value;
        String text = sb.toString();
        TextProperties textProperties2 = (TextProperties) style.value;
        chunks.add(new TextChunk(x2, width2, text, textProperties2));
        buffer.value = null;
    }

    /**
     * Tests four half-open ranges, so each upper bound is excluded: 0x9FFF gives true but 0xA000
     * gives false. breakIntoLines makes each such character its own break point.
     */
    public static boolean isCjkChar(char ch) {
        if (0x2E80 <= ch && ch < 0xA000) return true;
        if (0xAC00 <= ch && ch < 0xD7B0) return true;
        if (0xF900 <= ch && ch < 0xFB00) return true;
        return 0xFF00 <= ch && ch < 0xFFF0;
    }

    /**
     * Closes the pending line. measurements holds (item, x) pairs, y is the line's start x,
     * flushedTabs is the first-line flag and remainingWidth is the running x. appendNewLine marks
     * the paragraph's last line and resetColumn an explicit break; either one turns justification
     * off. tabTextStyle, when given, sizes a line that has no text.
     */
    public static final void layoutLine(ArrayList lineBuffer, TextFlowLayout axis, ArrayList measurements,
                                         SerializableFloat y, ParagraphParams params, TextProperties style, FlagHolder flushedTabs,
                                         SerializableFloat remainingWidth, boolean appendNewLine, boolean resetColumn, TextProperties tabTextStyle) {
        LineSpacing spacing = params.spacing;
        // Holds params.maxImageHeight, which is used below only as the cap on image height.
        float lineWidth = params.maxImageHeight;
        float startOffset = y.value;
        boolean terminator = appendNewLine || resetColumn;
        TextProperties glyphStyle = tabTextStyle != null ? tabTextStyle : style;
        Canvas canvas = (Canvas) axis.delegate;
        int maxAscent = measurements.size();
        float accumulatedDescent = 0.0F;
        float baselineShift = 0.0F;

        // Finds the tallest extent above the baseline and the deepest below it over text, tab and
        // field items, each shifted by its baselineShift setting.
        for (int i = 0; i < maxAscent; ++i) {
            Pair kerning = (Pair) measurements.get(i);
            LayoutItem requiredAscent = (LayoutItem) kerning.first;
            byte offsetX = requiredAscent.kind;
            TextProperties fontSize = requiredAscent.style;

            if (offsetX == 0 || offsetX == 1 || offsetX == 4) {
                FontSpec resolved = fontSize.resolvedFont();
                int font = fontSize.baselineShift;
                float baseline;
                // Shift 1 lowers the baseline value by a third of the font size and shift 2 raises
                // it by 0.14 of it. For size 10 and shift 1 the baseline is -3.3, so the item
                // reaches 3.3 higher and 3.3 less deep.
                if (font != 1) {
                    baseline = font != 2 ? 0.0F : 0.14F * fontSize.font.size;
                } else {
                    baseline = -fontSize.font.size * 0.33F;
                }

                float above = canvas.ascent(resolved) - baseline;
                float below = canvas.descent(resolved) + baseline;
                baselineShift = Math.max(baselineShift, above);
                accumulatedDescent = Math.max(accumulatedDescent, below);
            } else if (offsetX == 3) {
                // Images count only above the baseline and are at most lineWidth tall, matching
                // the scaling applied when their chunk is built.
                ImageRun imageProps = requiredAscent.image;
                imageProps.getClass();
                float img_height = imageProps.height;
                if (img_height > lineWidth) {
                    img_height = lineWidth;
                }

                baselineShift = Math.max(baselineShift, img_height);
            }
        }

        // Without text or field items the line takes its height from the glyph style.
        boolean hasTextOrField = false;
        for (int j = 0; j < measurements.size(); j++) {
            byte itemKind = ((LayoutItem) ((Pair) measurements.get(j)).first).kind;
            if (itemKind == 0 || itemKind == 4) {
                hasTextOrField = true;
                break;
            }
        }
        // Only lines made of tabs and images, or empty ones such as two breaks in a row, get here.
        // The unresolved font is measured.
        if (!hasTextOrField) {
            FontSpec termStyle = glyphStyle.font;
            float width = canvas.ascent(termStyle);
            float descent = canvas.descent(termStyle);
            baselineShift = Math.max(baselineShift, width - 0.0F);
            accumulatedDescent = Math.max(accumulatedDescent, descent + 0.0F);
        }

        // This is the total content height. The spacing rule then turns it into the line height
        // held in actualWidth.
        float ascent = baselineShift + accumulatedDescent;
        Alignment alignment = params.alignment;
        float actualWidth;
        // With content height 20: multiple 1.5 gives 30, exact 18 gives 18 and at-least 24 gives
        // 24. Any other spacing type fails and no line is added.
        if (spacing instanceof MultipleLineSpacing) {
            actualWidth = ascent * ((MultipleLineSpacing) spacing).value;
        } else if (spacing instanceof ExactLineSpacing) {
            actualWidth = ((ExactLineSpacing) spacing).value;
        } else {
            if (!(spacing instanceof AtLeastLineSpacing)) {
                Errors.fail();
                return;
            }

            actualWidth = Math.max(((AtLeastLineSpacing) spacing).value, ascent);
        }

        float baseline;
        // Multiple spacing keeps the baseline at the top ascent and puts all extra space below.
        // The other rules put the deepest descent at the bottom: exact 18 with ascent 16 and
        // descent 4 gives baseline 14, trimming the top.
        if (spacing instanceof MultipleLineSpacing) {
            float spaceAbove = actualWidth - ascent;
            if (spaceAbove < 0.0F) {
                spaceAbove = 0.0F;
            }

            baseline = baselineShift + 0.0F * spaceAbove;
        } else {
            baseline = actualWidth - accumulatedDescent;
        }

        float spaceRemaining;
        // Used width runs from the line start to the last item's right edge, without its trailing
        // blanks. For example, start 10 and a last item at 100 with width 30 and trailing 5 give
        // 115 - 10 = 105. An empty line uses 0.
        Pair lastItem = (Pair) CollectionUtils.lastOrNull(measurements);
        if (lastItem == null) {
            spaceRemaining = startOffset;
        } else {
            float lastWidth = ((Number) lastItem.second).floatValue();
            LayoutItem lastLayoutItem = (LayoutItem) lastItem.first;
            spaceRemaining = lastWidth + lastLayoutItem.width - lastLayoutItem.trailing;
        }

        spaceRemaining -= startOffset;
        // Free space is the width left after the start offset, minus the used width, and is never
        // negative, so overlong lines are not shifted left.
        float justifyDeltaPerGap = params.lineWidth - startOffset;
        float justifyFreeSpace = justifyDeltaPerGap - spaceRemaining;
        if (justifyFreeSpace < 0.0F) {
            justifyFreeSpace = 0.0F;
        }

        // This is the index of the last tab on the line, or -1. Any tab turns off centring, end
        // alignment and justification.
        int tokenIndex = -1;
        ListIterator lastIndex = measurements.listIterator(measurements.size());

        while (lastIndex.hasPrevious()) {
            Pair previous = (Pair) lastIndex.previous();
            LayoutItem previousItem = (LayoutItem) previous.first;
            if (previousItem.kind == 1) {
                tokenIndex = lastIndex.nextIndex();
                break;
            }
        }

        // Ordinal 1 centres the line, ordinal 2 moves it to the end; a tab on the line keeps it in place.
        float xOffset;
        int ordinal = alignment.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2 && tokenIndex < 0) {
                xOffset = justifyFreeSpace;
            } else {
                xOffset = 0.0F;
            }
        } else if (tokenIndex < 0) {
            xOffset = justifyFreeSpace / 2.0F;
        } else {
            xOffset = 0.0F;
        }

        float justifyGap;
        // Justification spreads free space over the text items that have trailing blanks, ignoring
        // the last item, and only on lines ended by overflow. For example, 30 free units over 3
        // gaps add 10 after each.
        if (alignment == Alignment.JUSTIFY && !terminator && tokenIndex < 0) {
            List justifyItems = CollectionUtils.dropLast(measurements);
            int gapCount = 0;
            for (Iterator gapIterator = justifyItems.iterator(); gapIterator.hasNext();) {
                LayoutItem gapItem = (LayoutItem) ((Pair) gapIterator.next()).first;
                // The negative-count check guards against int wraparound.
                if (gapItem.kind == 0 && gapItem.trailing > 0.0F && ++gapCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }

            if (gapCount > 0) {
                justifyGap = justifyFreeSpace / gapCount;
            } else {
                justifyGap = 0.0F;
            }
        } else {
            justifyGap = 0.0F;
        }

        // These are the output chunks plus the open text run: its builder, style, start x and
        // width, all fed to flushBuffer.
        ArrayList tabCountSpace = new ArrayList(measurements.size());
        MutableRef layoutChunk = new MutableRef();
        MutableRef layoutWithKerning = new MutableRef();
        SerializableFloat resultWidth = new SerializableFloat();
        SerializableFloat chunkCount = new SerializableFloat();
        // atomicItems is the justification shift accumulated so far, added to the x of every later
        // item.
        float atomicItems = 0.0F;
        int tabCountExplicit = 0;

        for (Iterator chunks = measurements.iterator(); chunks.hasNext(); ++tabCountExplicit) {
            Pair entry = (Pair) chunks.next();
            LayoutItem listIterator = (LayoutItem) entry.first;
            // Final x is the alignment offset plus the placed x plus the justification shift.
            float i = xOffset + ((Number) entry.second).floatValue() + atomicItems;
            byte offset = listIterator.kind;
            String position = listIterator.text;
            TextProperties style_current = listIterator.style;
            float kerningAmount = listIterator.width;
            if (offset != 0) {
                if (offset != 3) {
                    if (offset != 4) {
                        // Tabs and breaks only end the open text run and produce no chunk of their
                        // own.
                        flushBuffer(layoutChunk, tabCountSpace, resultWidth, chunkCount, layoutWithKerning);
                    } else {
                        flushBuffer(layoutChunk, tabCountSpace, resultWidth, chunkCount, layoutWithKerning);
                        // requireNonNull throws NullPointerException for a field item that has no
                        // fieldData.
                        FieldChunk fieldChunk = new FieldChunk(i, kerningAmount, Objects.requireNonNull(listIterator.fieldData), style_current);
                        tabCountSpace.add(fieldChunk);
                    }
                } else {
                    flushBuffer(layoutChunk, tabCountSpace, resultWidth, chunkCount, layoutWithKerning);
                    ImageRun image = listIterator.image;
                    image.getClass();
                    float img_width = image.width;
                    float img_height = image.height;
                    // A tall image is scaled to the height cap with its aspect ratio kept: 200 by
                    // 400 with cap 100 becomes 50 by 100.
                    if (img_height > lineWidth) {
                        img_width *= lineWidth / img_height;
                        img_height = lineWidth;
                    }

                    ImageChunk imageChunk = new ImageChunk(i, img_width, img_height, image.source);
                    tabCountSpace.add(imageChunk);
                }
            } else {
                // Text merges into the open run only when there is no justification, the style is
                // equal and it starts within 0.01 of the run's right edge. Anything else starts a
                // new run.
                if (justifyGap == 0.0F && layoutChunk.value != null && UiHelpersKt.safeEquals(layoutWithKerning.value, style_current) && Math.abs(resultWidth.value + chunkCount.value - i) < 0.01F) {
                    ((StringBuilder) layoutChunk.value).append(position);
                    chunkCount.value += kerningAmount;
                } else {
                    flushBuffer(layoutChunk, tabCountSpace, resultWidth, chunkCount, layoutWithKerning);
                    layoutChunk.value = new StringBuilder(position);
                    layoutWithKerning.value = style_current;
                    resultWidth.value = i;
                    chunkCount.value = kerningAmount;
                }

                // The gap goes after each text item with trailing blanks, except the line's last
                // item.
                if (justifyGap > 0.0F && listIterator.trailing > 0.0F && tabCountExplicit < measurements.size() - 1) {
                    atomicItems += justifyGap;
                }
            }
        }

        // The last open run is flushed before the Line takes the chunk list. measurements is
        // cleared afterwards so the same list can collect the next line.
        flushBuffer(layoutChunk, tabCountSpace, resultWidth, chunkCount, layoutWithKerning);
        Line line = new Line(tabCountSpace, actualWidth, baseline, spaceRemaining);
        lineBuffer.add(line);
        measurements.clear();
        // Later lines drop the first-line indent: the flag goes false and both the running x and
        // the line start return to 0.
        flushedTabs.value = false;
        remainingWidth.value = 0.0F;
        y.value = 0.0F;
    }

    /**
     * Gives the next tab stop after x. Stops are read in list order, so the nearest is found only
     * if params.stops is ascending; a negative startOffset adds a stop at 0 and sorts the list.
     * The 0.5 margin skips a stop that x nearly touches: x 71.6 with no listed stops gives 108,
     * not 72. The result is never below lineSpacing, which breakIntoLines passes as the line's
     * start x.
     */
    public static float findNextStop(float x, ParagraphParams params, float lineSpacing) {
        float startOffset = params.startOffset;
        float nextStop = 0.0F;
        List stops = params.stops;
        Iterable iterable = stops;
        if (startOffset < 0.0F) {
            iterable = CollectionUtils.sorted(CollectionUtils.withElement(stops, Float.valueOf(0.0F)));
        }

        Iterator stopIterator = iterable.iterator();

        while (stopIterator.hasNext()) {
            Number stop = (Number) stopIterator.next();
            float it = stop.floatValue();
            if (it > x + 0.5F) {
                return it;
            }
        }

        // Past the explicit stops, default stops follow every 36 units.
        while (nextStop <= x + 0.5F) {
            nextStop += 36.0F;
        }

        return Math.max(nextStop, lineSpacing);
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public long computeDuration(AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        // Valid only when delegate is a VectorizedDelegate, as set by the spring constructor with
        // kind 7. The same holds for getValueAtTime, getTangentAtTime and computeAccelerationAt.
        return ((VectorizedDelegate) this.delegate).computeDuration(initialValue, initialVelocity, targetValue);
    }

    @Override
    public long durationForDistance(float distance) {
        // Needs a FlingSpline delegate. The exponential is multiplied by 1000, truncated to a long
        // and then multiplied by 1,000,000, so any fraction below one thousandth is lost.
        double deceleration = FlingConstants.decelerationRate - 1.0;
        return (long) (Math.exp(((FlingSpline) this.delegate).logDistance(distance) / deceleration) * 1000.0) * 1000000L;
    }

    @Override
    public float getInitialVelocity() {
        return 0.0F;
    }

    @Override
    public float computeDistance(float value, float velocity) {
        // Needs a FlingSpline delegate. The spline magnitude is computed from the velocity, given
        // the velocity's sign and then added to value.
        FlingSpline flingSpline = (FlingSpline) this.delegate;
        double spline = flingSpline.logDistance(velocity);
        double deceleration = FlingConstants.decelerationRate;
        return value + Math.signum(velocity) * (float) (flingSpline.coefficient * flingSpline.referenceValue * Math.exp(deceleration / (deceleration - (double) 1.0F) * spline));
    }

    @Override
    public AnimationVector getValueAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedDelegate) this.delegate).getValueAtTime(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public FloatAnimationSpec get(int index) {
        // Kind 4 returns the spec for the given component and throws
        // ArrayIndexOutOfBoundsException past the vector size. Kind 5 ignores index, and any other
        // kind casts delegate itself.
        switch (this.kind) {
            case 4:
                return ((FloatEasingImpl[]) this.delegate)[index];
            case 5:
                return (FloatEasingImpl) this.delegate;
            default:
                return (FloatAnimationSpec) this.delegate;
        }
    }

    @Override
    public AnimationVector getTangentAtTime(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedDelegate) this.delegate).getTangentAtTime(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector computeAccelerationAt(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedDelegate) this.delegate).computeAccelerationAt(initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getVelocityAtTime(float distance, long timeNanos) {
        // Time is converted from nanoseconds to whole milliseconds so it can be compared with the
        // fling duration. A non-positive duration uses progress 1.
        long timeMillis = timeNanos / 1000000L;
        FlingInfo flingInfo = ((FlingSpline) this.delegate).getFlingInfo(distance);
        long duration = flingInfo.duration;
        float progress = duration > 0L ? (float) timeMillis / (float) duration : 1.0F;
        Segment segment = SegmentLookup.segmentAt(progress);
        // Scales the segment derivative by distance per millisecond, times 1000 for a per-second
        // velocity, signed by the initial velocity.
        return Math.signum(flingInfo.initialVelocity) * segment.derivative * flingInfo.distance / duration * 1000.0F;
    }

    @Override
    public float getVelocityAtPosition(float progress, float index, long time) {
        // Returns the first argument moved by the signed share of fling distance reached at the
        // given time. The second argument is what getFlingInfo receives.
        long timeMillis = time / 1000000L;
        FlingInfo flingInfo = ((FlingSpline) this.delegate).getFlingInfo(index);
        long duration = flingInfo.duration;
        float fraction = duration > 0L ? (float) timeMillis / (float) duration : 1.0F;
        float distance = flingInfo.distance;
        Segment segment = SegmentLookup.segmentAt(fraction);
        return Math.signum(flingInfo.initialVelocity) * distance * segment.value + progress;
    }

    public long clampVelocity(long velocity) {
        VelocityLimits velocityLimits = (VelocityLimits) this.delegate;
        // Velocity packs x and y floats into one long, and both must be greater than zero. NaN
        // also fails because the comparison is negated.
        if (!(Spacer.getX(velocity) > 0.0F) || !(Spacer.getY(velocity) > 0.0F)) {
            String message = "maximumVelocity should be a positive value. You specified=".concat(Spacer.toDisplayString(velocity));
            Preconditions.fail(message);
        }

        // Each axis is clamped by its own limit, and the pair is packed again.
        return FloatPacking.packFloats(velocityLimits.horizontal.clamp(Spacer.getX(velocity)), velocityLimits.vertical.clamp(Spacer.getY(velocity)));
    }

    /**
     * Works in two passes: runs become measured pieces, then pieces are placed on lines. A
     * LayoutItem's atomic flag marks a piece that may start a line; non-atomic pieces stay on the
     * line with the piece before them. Returns null after Errors.fail for an unknown run type.
     */
    public ArrayList breakIntoLines(List inputRuns, ParagraphParams params, TextProperties baseStyle) {
        // This is the first-line indent, used as the starting x of the first line only.
        float lineWidth = params.startOffset;
        Canvas canvas = (Canvas) this.delegate;
        float maxWidth = params.lineWidth;

        ArrayList pieces = new ArrayList();
        Iterator runFlow = inputRuns.iterator();
        // true while the next piece starts a new word
        boolean kerningApplied = true;

        while (runFlow.hasNext()) {
            ContentItem run = (ContentItem) runFlow.next();
            if (run instanceof TextRun) {
                TextRun textRun = (TextRun) run;
                TextProperties style = textRun.style;
                FontSpec fontSpec = style.resolvedFont();
                String text = textRun.text;
                boolean startsWord = kerningApplied;
                int index = 0;
                int chunkStart = 0;

                // Walks the text once, keeping chunkStart at the start of the pending piece. A
                // piece ends after a CJK character, after a run of blanks, after an inner dash or
                // slash, or before a CJK character. For example, "ab cd" gives "ab " and "cd", and
                // "well-known" gives "well-" and "known".
                while (index < text.length()) {
                    char ch = text.charAt(index);
                    boolean cjk = isCjkChar(ch);
                    int chunkEnd = index + 1;
                    if (cjk) {
                        // Blanks after a CJK character join its piece and are later counted as
                        // trailing width.
                        while (chunkEnd < text.length() && text.charAt(chunkEnd) == ' ') {
                            ++chunkEnd;
                        }

                        // The piece may start a line if a word began there or if the CJK character
                        // opens the piece itself. When letters precede it in the same piece, it
                        // inherits startsWord.
                        pieces.add(this.createTextRun(text.substring(chunkStart, chunkEnd), style, fontSpec, startsWord || chunkStart == index));
                    } else if (ch != ' ' && ch != '\u3000') {
                        if (ch != '-' && ch != '/' && ch != '\u2013' && ch != '\u2014'
                                || chunkEnd >= text.length() || text.charAt(chunkEnd) == ' ' || chunkEnd - chunkStart <= 1) {
                            if (chunkEnd >= text.length() || !isCjkChar(text.charAt(chunkEnd))) {
                                // The word goes on, or the text ends inside it.
                                if (chunkEnd == text.length()) {
                                    // At the text end the piece is emitted and startsWord becomes
                                    // false, so text in the next run continues this word instead
                                    // of starting a new one.
                                    pieces.add(this.createTextRun(text.substring(chunkStart, chunkEnd), style, fontSpec, startsWord));
                                    startsWord = false;
                                }
                                index = chunkEnd;
                                continue;
                            }

                            pieces.add(this.createTextRun(text.substring(chunkStart, chunkEnd), style, fontSpec, startsWord));
                        } else {
                            // A dash or slash inside a word allows a break after it.
                            pieces.add(this.createTextRun(text.substring(chunkStart, chunkEnd), style, fontSpec, startsWord));
                        }
                    } else {
                        while (chunkEnd < text.length() && (text.charAt(chunkEnd) == ' ' || text.charAt(chunkEnd) == '\u3000')) {
                            ++chunkEnd;
                        }

                        pieces.add(this.createTextRun(text.substring(chunkStart, chunkEnd), style, fontSpec, startsWord));
                    }

                    index = chunkEnd;
                    chunkStart = index;
                    startsWord = true;
                }

                // Carries the word state into the next run; an empty text leaves it unchanged.
                kerningApplied = startsWord;
                continue;
            }

            if (run instanceof TabRun) {
                // Tabs and breaks have no width and may always start a line.
                pieces.add(new LayoutItem(1, "", ((TabRun) run).style, 0.0F, 0.0F, true, null, null, 192));
            } else if (run instanceof LineBreakRun) {
                pieces.add(new LayoutItem(2, "", ((LineBreakRun) run).style, 0.0F, 0.0F, true, null, null, 192));
            } else if (run instanceof ImageRun) {
                ImageRun image = (ImageRun) run;
                float imageWidth = image.width;
                float imageHeight = image.height;
                // Images fit the line width first and the height cap second, keeping their aspect
                // ratio. For example, 400 by 200 with width 300 and cap 100 becomes 300 by 150,
                // then 200 by 100.
                if (imageWidth > maxWidth && imageWidth > 0.0F) {
                    imageHeight *= maxWidth / imageWidth;
                    imageWidth = maxWidth;
                }

                float maxHeight = params.maxImageHeight;
                if (imageHeight > maxHeight && imageHeight > 0.0F) {
                    imageWidth *= maxHeight / imageHeight;
                    imageHeight = maxHeight;
                }

                LayoutItem item = new LayoutItem(3, "", new TextProperties(null, 0, false, false, 0, 63), imageWidth, 0.0F, true, new ImageRun(imageWidth, imageHeight, image.source), null, 128);
                pieces.add(item);
            } else if (run instanceof FieldRun) {
                FieldRun field = (FieldRun) run;
                TextProperties value_target = field.style;
                // A field is sized as two digits in its style. It may start a line only after a
                // word boundary, and text right after it stays attached to it.
                float textOutputState = canvas.measure("99", value_target.resolvedFont());
                pieces.add(new LayoutItem(4, "", value_target, textOutputState, 0.0F, kerningApplied, null, field.fieldData, 64));
                kerningApplied = false;
                continue;
            } else {
                Errors.fail();
                return null;
            }

            // Tabs, breaks and images leave a word boundary after them.
            kerningApplied = true;
        }

        ArrayList lines = new ArrayList();
        ArrayList lineItems = new ArrayList();
        // free is the running x on the current line, lineStart is its starting x and firstLine is
        // the first-line flag. layoutLine reads and resets all three.
        SerializableFloat free = new SerializableFloat();
        free.value = lineWidth;
        SerializableFloat lineStart = new SerializableFloat();
        lineStart.value = lineWidth;
        FlagHolder firstLine = new FlagHolder();
        firstLine.value = true;
        int current = 0;

        while (current < pieces.size()) {
            LayoutItem item = (LayoutItem) pieces.get(current);
            byte kind = item.kind;
            if (kind != 1) {
                if (kind == 2) {
                    // A break closes the line even when it is empty, and passes its own style to
                    // size that line.
                    layoutLine(lines, this, lineItems, lineStart, params, baseStyle, firstLine, free, false, true, item.style);
                    ++current;
                    continue;
                }

                // The word runs up to the next atomic piece, tab or break, and moves as one unit.
                int end;
                for (end = current + 1; end < pieces.size() && !((LayoutItem) pieces.get(end)).atomic
                        && ((LayoutItem) pieces.get(end)).kind != 1 && ((LayoutItem) pieces.get(end)).kind != 2; ++end) {
                }

                float wordWidth = 0.0F;
                for (int j = current; j < end; ++j) {
                    wordWidth += ((LayoutItem) pieces.get(j)).width;
                }

                float trailing = ((LayoutItem) pieces.get(end - 1)).trailing;
                // On the first line the indent is subtracted and lineStart, which equals the
                // indent there, is added back, so every line allows maxWidth. The fit check
                // ignores trailing blanks and allows 0.01 for rounding.
                float available = maxWidth - (firstLine.value ? lineWidth : 0.0F) + lineStart.value;
                if (!(free.value + wordWidth - trailing <= available + 0.01F)
                        && (!lineItems.isEmpty() || !(wordWidth - trailing <= maxWidth - (firstLine.value ? lineWidth : 0.0F) + 0.01F))) {
                    // A non-empty line is closed, and because current is not advanced the same
                    // word is tried again on the next line.
                    if (!lineItems.isEmpty()) {
                        layoutLine(lines, this, lineItems, lineStart, params, baseStyle, firstLine, free, false, false, null);
                        continue;
                    }

                    // A word wider than a whole line is split between characters.
                    List word = pieces.subList(current, end);
                    // Splits greedily: each group holds as many characters as fit in limit,
                    // measured as whole substrings, and ends when the next character would
                    // overflow.
                    float limit = maxWidth - (firstLine.value ? lineWidth : 0.0F);
                    ArrayList groups = new ArrayList();
                    Collection group = new ArrayList();
                    float groupWidth = 0.0F;
                    Iterator wordIterator = word.iterator();

                    while (wordIterator.hasNext()) {
                        LayoutItem part = (LayoutItem) wordIterator.next();
                        TextProperties partStyle = part.style;
                        float partWidth = part.width;
                        if (part.kind != 0) {
                            // Images and fields move whole to a new group when they would overflow
                            // a non-empty one.
                            if (groupWidth + partWidth > limit && !group.isEmpty()) {
                                groups.add(group);
                                group = new ArrayList();
                                groupWidth = 0.0F;
                            }

                            group.add(part);
                            groupWidth += partWidth;
                            continue;
                        }

                        String text = part.text;
                        int charStart = 0;
                        while (charStart < text.length()) {
                            // At least one character is taken, even if it alone exceeds limit.
                            float fitWidth = canvas.measure(text.substring(charStart, charStart + 1), partStyle.resolvedFont());
                            int charEnd = charStart + 1;
                            while (charEnd < text.length()) {
                                float nextWidth = canvas.measure(text.substring(charStart, charEnd + 1), partStyle.resolvedFont());
                                if (groupWidth + nextWidth > limit) {
                                    break;
                                }

                                fitWidth = nextWidth;
                                ++charEnd;
                            }

                            groupWidth += fitWidth;
                            // If the taken characters overflow a non-empty group, the group is
                            // closed and, since charStart is kept, the same characters are
                            // measured again for a fresh group.
                            if (groupWidth > limit && !group.isEmpty()) {
                                groups.add(group);
                                group = new ArrayList();
                                groupWidth = 0.0F;
                            } else {
                                // Split parts are non-atomic with no trailing width, and a part
                                // that leaves text behind closes its group. For example, limit 100
                                // and letters 30 wide split "abcdefgh" into abc, def and gh.
                                group.add(new LayoutItem(0, text.substring(charStart, charEnd), part.style, fitWidth, 0.0F, false, null, null, 192));
                                if (charEnd >= text.length()) {
                                    charStart = charEnd;
                                } else {
                                    groups.add(group);
                                    group = new ArrayList();
                                    charStart = charEnd;
                                    groupWidth = 0.0F;
                                }
                            }
                        }
                    }

                    if (!group.isEmpty()) {
                        groups.add(group);
                    }

                    int groupIndex = 0;
                    for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext(); ++groupIndex) {
                        for (Object part : (List) groupIterator.next()) {
                            lineItems.add(new Pair(part, free.value));
                            free.value += ((LayoutItem) part).width;
                        }

                        // Every group except the last closes a line; the last stays open for the
                        // pieces that follow.
                        if (groupIndex < groups.size() - 1) {
                            layoutLine(lines, this, lineItems, lineStart, params, baseStyle, firstLine, free, false, false, null);
                        }
                    }
                } else {
                    for (; current < end; ++current) {
                        lineItems.add(new Pair(pieces.get(current), free.value));
                        free.value += ((LayoutItem) pieces.get(current)).width;
                    }
                }

                current = end;
            } else {
                // A tab moves the running x to the next stop. If that stop passes maxWidth on a
                // non-empty line, the line is closed and the tab goes at the start of the next
                // line, with its stop found from x 0.
                float stop = findNextStop(free.value, params, lineStart.value);
                if (stop > maxWidth && !lineItems.isEmpty()) {
                    layoutLine(lines, this, lineItems, lineStart, params, baseStyle, firstLine, free, false, false, null);
                    lineItems.add(new Pair(item, free.value));
                    free.value = findNextStop(free.value, params, lineStart.value);
                } else {
                    lineItems.add(new Pair(item, free.value));
                    free.value = stop;
                }

                ++current;
            }
        }

        // The last line is always emitted, even when empty, and as the last line it is never
        // justified.
        layoutLine(lines, this, lineItems, lineStart, params, baseStyle, firstLine, free, true, false, null);
        return lines;
    }

    /**
     * Builds a text piece whose width includes its blanks and whose trailing value is the width of
     * the trailing blanks alone, found by measuring with and without them: "ab " at 25 and "ab" at
     * 20 give 5. An all-blank word gets a trailing value equal to its full width.
     */
    public LayoutItem createTextRun(String word, TextProperties style, FontSpec font, boolean isFirstWord) {
        Canvas canvas = (Canvas) this.delegate;
        float measuredWidth = canvas.measure(word, font);
        String stripped = StringUtils.trimEnd(word, ' ', '\u3000');
        // width taken by the blanks that the stripped form leaves out
        float trailingWidth = 0.0F;
        if (stripped.length() != word.length()) {
            if (stripped.length() != 0) {
                trailingWidth = canvas.measure(stripped, font);
            }
            trailingWidth = measuredWidth - trailingWidth;
        }

        return new LayoutItem(0, word, style, measuredWidth, trailingWidth, isFirstWord, null, null, 192);
    }

    /**
     * General constructor where the caller picks the delegate; the layout methods need it to be a
     * Canvas.
     */
    public TextFlowLayout(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 0: fling decay over FlingConfig.DEFAULT.
     */
    public TextFlowLayout(FlingOptions flingOptions) {
        this.kind = 0;
        FlingConfig config = FlingConfig.DEFAULT;
        this.delegate = new FlingSpline(config, flingOptions);
    }

    public TextFlowLayout(VersionedStyleHolder holder, StyleSource source, DefaultLocks locks) {
        // Kind 10 stores source as the delegate.
        this.kind = (byte) 10;
        this.delegate = source;
    }

    public TextFlowLayout(byte kind) {
        this.kind = kind;
        // Only kind 8 gets a delegate, a new VelocityLimits; any other kind leaves it null.
        switch (this.kind) {
            case 8:
                VelocityLimits limits = new VelocityLimits();
                this.delegate = limits;
                return;
            default:
                return;
        }
    }

    public TextFlowLayout(AnimationVector vector, float dampingRatio, float stiffness) {
        this.kind = 4;
        // One spring per vector component, each using that component as its threshold; get returns
        // them by index.
        int size = vector.size();
        FloatEasingImpl[] floatAnimationSpecs = new FloatEasingImpl[size];
        for (int i = 0; i < size; i++) {
            floatAnimationSpecs[i] = new FloatEasingImpl(dampingRatio, stiffness, vector.get(i));
        }
        this.delegate = floatAnimationSpecs;
    }

    public TextFlowLayout(float dampingRatio, float stiffness) {
        // One spring shared by every component index.
        this.kind = 5;
        this.delegate = new FloatEasingImpl(dampingRatio, stiffness);
    }

}
