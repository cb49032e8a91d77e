/*
 * Collects Android text spans for one piece of styled text, together with the text itself. Every
 * setter first removes any span of the same class from the list and then adds its new one, so the
 * latest call for a kind wins and each kind appears at most once. The boolean setters add nothing
 * when passed false, which turns that effect off. Setters return this for chaining, and
 * TextStyleSpannable reads getText and toParcelableSpanList to place the spans over a range of
 * text.
 */
package com.talnono.doctor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Iterator;

public class TextStyle {
    public final static String TAG = "--" + TextStyle.class.getSimpleName();
    /**
     * Read by TextStyleSpannable.addTextAndStyle(TextStyle); it stays null until setText is
     * called.
     */
    private String text;
    /**
     * Spans in the order their setters were last called, with at most one entry per span class.
     */
    private ArrayList<ParcelableSpan> parcelableSpanList = new ArrayList<>();

    /**
     * Converts sp to whole pixels once, using scaledDensity and +0.5 rounding: size 15 at
     * scaledDensity 1.5 gives 22.5 + 0.5 = 23 px, so the span does not follow later changes to the
     * display metrics.
     */
    public TextStyle setAbsoluteSizeSpSpan(Context context, int size) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Iterator.remove is used because removing inside a for-each would throw
        // ConcurrentModificationException; the instanceof test also removes a size set by the dip
        // or px setter, so the three size setters replace one another.
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof AbsoluteSizeSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new AbsoluteSizeSpan((int) (size * scaledDensity + 0.5f)));
        return this;
    }

    /**
     * Passes the dip flag so the span converts by the display density itself when drawn, which
     * needs no Context.
     */
    public TextStyle setAbsoluteSizeDipSpan(int size) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof AbsoluteSizeSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new AbsoluteSizeSpan(size, true));
        return this;
    }

    /**
     * The size is taken as raw pixels, with no scaling.
     */
    public TextStyle setAbsoluteSizePxSpan(int size) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof AbsoluteSizeSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new AbsoluteSizeSpan(size));
        return this;
    }

    /**
     * color is a packed ARGB value, not a color resource id.
     */
    public TextStyle setTextColorSpan(int color) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof ForegroundColorSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new ForegroundColorSpan(color));
        return this;
    }

    public TextStyle setBackgroundColorSpan(int color) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof BackgroundColorSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new BackgroundColorSpan(color));
        return this;
    }

    /**
     * If style is null, getStyle throws after any earlier StyleSpan has already been removed.
     */
    public TextStyle setStyleSpan(Style style) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof StyleSpan) {
                iterator.remove();
            }
        }
        parcelableSpanList.add(new StyleSpan(style.getStyle()));
        return this;
    }

    /**
     * Passing false only removes, clearing an underline set earlier; strikethrough, subscript and
     * superscript follow the same pattern, and subscript and superscript do not remove each other.
     */
    public TextStyle setUnderlineSpan(boolean underlined) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof UnderlineSpan) {
                iterator.remove();
            }
        }
        if (underlined) {
            parcelableSpanList.add(new UnderlineSpan());
        }
        return this;
    }

    public TextStyle setStrikethroughSpan(boolean strikethrough) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof StrikethroughSpan) {
                iterator.remove();
            }
        }
        if (strikethrough) {
            parcelableSpanList.add(new StrikethroughSpan());
        }
        return this;
    }

    public TextStyle setSubscriptSpan(boolean subscript) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof SubscriptSpan) {
                iterator.remove();
            }
        }
        if (subscript) {
            parcelableSpanList.add(new SubscriptSpan());
        }
        return this;
    }

    public TextStyle setSuperscriptSpan(boolean superscript) {
        Iterator<ParcelableSpan> iterator = parcelableSpanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof SuperscriptSpan) {
                iterator.remove();
            }
        }
        if (superscript) {
            parcelableSpanList.add(new SuperscriptSpan());
        }
        return this;
    }

    public TextStyle setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns a new array, but the span objects in it are the ones this style holds.
     */
    public Object[] toParcelableSpanList() {
        return parcelableSpanList.toArray();
    }

    /**
     * Wraps the Typeface style constants that StyleSpan takes.
     */
    public enum Style {
        NORMAL(Typeface.NORMAL), BOLD(Typeface.BOLD), ITALIC(Typeface.ITALIC), BOLD_ITALIC(Typeface.BOLD_ITALIC);
        private int style;

        Style(int style) {
            this.style = style;
        }

        public int getStyle() {
            return style;
        }
    }
}
