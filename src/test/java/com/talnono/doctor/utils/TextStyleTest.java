/*
 * Runs under Robolectric so TextStyle can build real Android span objects in a JVM test, then
 * checks the span array's length and order after chained setters.
 */
package com.talnono.doctor.utils;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A style keeps one span of each kind: subscript and superscript add their own span and leave
 * the size and style set before them.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStyleTest {

    @Test
    public void subscriptAndSuperscriptKeepTheSizeAndStyle() {
        TextStyle style = new TextStyle().setText("m2").setAbsoluteSizePxSpan(20)
                .setStyleSpan(TextStyle.Style.BOLD).setSubscriptSpan(true);
        Object[] spans = style.toParcelableSpanList();
        // Three setters give exactly three spans, one per kind.
        assertEquals(3, spans.length);
        assertEquals(AbsoluteSizeSpan.class, spans[0].getClass());
        assertEquals(StyleSpan.class, spans[1].getClass());
        assertEquals(SubscriptSpan.class, spans[2].getClass());

        // Subscript is turned off before superscript is turned on, so a length of three shows the
        // SubscriptSpan was dropped rather than kept beside the SuperscriptSpan.
        spans = style.setSubscriptSpan(false).setSuperscriptSpan(true).toParcelableSpanList();
        assertEquals(3, spans.length);
        assertEquals(AbsoluteSizeSpan.class, spans[0].getClass());
        assertEquals(StyleSpan.class, spans[1].getClass());
        assertEquals(SuperscriptSpan.class, spans[2].getClass());
    }
}
