package com.melridor.xinfinance.commonres.util;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * Line breaking by character for mixed Chinese and Latin text, which TextView otherwise breaks at
 * word boundaries and leaves ragged.
 */
public class TextViewUtils {

    /**
     * The view's text with a line break wherever the next character would pass the view's content
     * width. Existing breaks are kept, so wrapping the result again changes nothing. Before the
     * view is laid out (width 0) the text comes back unchanged.
     */
    public static String wrapText(TextView textView) {
        String text = textView.getText().toString();
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            return text;
        }
        TextPaint paint = textView.getPaint();
        StringBuilder builder = new StringBuilder();
        String[] lines = text.replace("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int start = 0;
            for (int end = 1; end <= line.length(); end++) {
                // A single character wider than the view still takes a line of its own.
                if (end - start > 1 && paint.measureText(line, start, end) > available) {
                    builder.append(line, start, end - 1).append('\n');
                    start = end - 1;
                }
            }
            builder.append(line, start, line.length());
            if (i < lines.length - 1) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }
}
