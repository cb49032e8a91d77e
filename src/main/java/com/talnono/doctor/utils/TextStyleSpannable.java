/*
 * Appends text pieces into one buffer and records, for each span passed with a piece, that piece's
 * character range; toSpannableString builds the final SpannableString and applies every recorded
 * span. style and position are parallel lists whose index i describes the same span, and clear
 * empties all three so the builder can be reused.
 */
package com.talnono.doctor.utils;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class TextStyleSpannable {
    public final static String TAG = "--" + TextStyleSpannable.class.getSimpleName();
    private StringBuilder stringBuilder = new StringBuilder();
    private List<Object> style = new ArrayList<>();
    private List<Integer[]> position = new ArrayList<>();

    /**
     * The range is taken around the append: appending "ab" then "cde" gives [0,2) and [2,5).
     * StringBuilder appends a null text as "null", and a null array adds text with no span.
     */
    private TextStyleSpannable addTextAndStyle(String text, Object... parcelableSpanArray) {
        int start = stringBuilder.length();
        stringBuilder.append(text);
        int end = stringBuilder.length();

        if (parcelableSpanArray != null) {
            for (Object parcelableSpanObject : parcelableSpanArray) {
                position.add(new Integer[]{start, end});
                style.add(parcelableSpanObject);
            }
        }
        return this;
    }

    public TextStyleSpannable addTextAndStyle(String text, TextStyle textStyle) {
        Object[] objects = textStyle.toParcelableSpanList();
        addTextAndStyle(text, objects);
        return this;
    }

    public TextStyleSpannable addTextAndStyle(String text) {
        // The Object[] cast makes null the whole varargs array and keeps the call from being
        // ambiguous with the TextStyle overload.
        addTextAndStyle(text, (Object[]) null);
        return this;
    }

    public TextStyleSpannable addTextAndStyle(TextStyle textStyle) {
        Object[] parcelableSpanArray = textStyle.toParcelableSpanList();
        String text = textStyle.getText();
        addTextAndStyle(text, parcelableSpanArray);
        return this;
    }

    public TextStyleSpannable clear() {
        stringBuilder.delete(0, stringBuilder.length());
        style.clear();
        position.clear();
        return this;
    }

    public SpannableString toSpannableString() {
        SpannableString spannableString = new SpannableString(stringBuilder);
        for (int index = 0; index < position.size(); index++) {
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted later at a span's end extends the span,
            // while text inserted at its start does not.
            spannableString.setSpan(style.get(index), position.get(index)[0], position.get(index)[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
