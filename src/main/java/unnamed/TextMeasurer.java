/*
 * Measures a CharSequence drawn with a TextPaint. getWidth tries single-line boring metrics first.
 * If there are none, it falls back to Layout.getDesiredWidth on the text with non-metric character
 * styles stripped, then pads for letter spacing. The width, the boring metrics and the stripped
 * text are kept in fields and reused on later calls.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * NaN marks a width not yet computed; getWidth fills it in.
     */
    public float cachedWidth;
    public float cachedIntrinsicWidth;
    public BoringLayout.Metrics boringMetrics;
    /**
     * A separate flag is needed because null is a valid cached result, meaning the text is not
     * boring.
     */
    public boolean metricsComputed;
    public CharSequence strippedText;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedIntrinsicWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic textDir = TextDirectionUtils.heuristicFor(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                this.boringMetrics = BoringLayoutApi33.isBoring(this.text, this.paint, textDir);
            } else {
                // Before API 33, text that the direction heuristic calls right-to-left is treated
                // as not boring without asking BoringLayout.
                this.boringMetrics = textDir.isRtl(this.text, 0, this.text.length()) ? null : BoringLayout.isBoring(this.text, this.paint, null);
            }
            this.metricsComputed = true;
        }
        return this.boringMetrics;
    }

    public final CharSequence getTextWithoutCharacterStyles() {
        CharSequence text;
        if (this.strippedText == null) {
            CharSequence charSequence = this.text;
            // Only spanned text holding a CharacterStyle can need stripping; anything else is kept
            // as is.
            if ((charSequence instanceof Spanned) && SpanUtils.hasSpan((Spanned) charSequence, CharacterStyle.class)) {
                int length = charSequence.length();
                CharacterStyle[] spans = ((Spanned) charSequence).getSpans(0, length, CharacterStyle.class);
                if (spans != null) {
                    if (spans.length == 0) {
                        text = null;
                    } else {
                        SpannableString clean = null;
                        int i = 0;
                        int length2 = spans.length;
                        while (i < length2) {
                            CharacterStyle cs = spans[i];
                            // Metric-affecting spans stay because they change widths. The copy is
                            // made only at the first span that must go, so text with nothing to
                            // remove keeps its original object.
                            if (!(cs instanceof MetricAffectingSpan)) {
                                if (clean == null) {
                                    clean = new SpannableString(charSequence);
                                }
                                clean.removeSpan(cs);
                            }
                            i++;
                        }
                        text = clean;
                    }
                    if (text != null) {
                        charSequence = text;
                    }
                }
            }
            this.strippedText = charSequence;
            text = charSequence;
        } else {
            CharSequence charSequence2 = this.strippedText;
            // getClass here only forces a null check on the cached value.
            charSequence2.getClass();
            text = charSequence2;
        }
        return text;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics boringMetrics = getBoringMetrics();
        // -1 stands for "no boring metrics" and sends the measurement to Layout.getDesiredWidth.
        float width = boringMetrics != null ? boringMetrics.width : -1.0f;
        if (width < 0.0f) {
            width = (float) Math.ceil(Layout.getDesiredWidth(getTextWithoutCharacterStyles(), 0, getTextWithoutCharacterStyles().length(), this.paint));
        }
        // A zero width is cached without padding. Otherwise half a pixel is added when the text
        // carries PixelSpacingSpan or EmSpacingSpan, or when the paint has letter spacing. For
        // example, a desired width of 40.2 rounds up to 41 and becomes 41.5.
        if (width != 0.0f) {
            CharSequence charSequence = this.text;
            if (!(charSequence instanceof Spanned) || (!SpanUtils.hasSpan((Spanned) charSequence, PixelSpacingSpan.class) && !SpanUtils.hasSpan((Spanned) charSequence, EmSpacingSpan.class))) {
                if (this.paint.getLetterSpacing() != 0.0f) {
                    width += 0.5f;
                }
            } else {
                width += 0.5f;
            }
            this.cachedWidth = width;
            return width;
        }
        this.cachedWidth = width;
        return width;
    }
}
