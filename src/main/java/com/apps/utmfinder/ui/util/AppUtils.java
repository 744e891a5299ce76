/*
 * Helpers for showing text in a TextView. One sets text and turns taps on ClickableSpan regions
 * into clicks. The other turns HTML strings into styled text with trailing whitespace cut off.
 */
package com.apps.utmfinder.ui.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class AppUtils {
    @SuppressLint("ClickableViewAccessibility")
    public static void setTextWithLinks(TextView textView, CharSequence text) {
        textView.setText(text);

        /* make clickable all links on your textView */
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates are relative to the view, so padding is subtracted and
                    // scroll added to get layout coordinates; for example, x=50 with 16 left
                    // padding and no scroll becomes 34.
                    x -= ((TextView) v).getTotalPaddingLeft();
                    y -= ((TextView) v).getTotalPaddingTop();

                    x += ((TextView) v).getScrollX();
                    y += ((TextView) v).getScrollY();

                    Layout layout = ((TextView) v).getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] spans = Spannable.Factory.getInstance().newSpannable(((TextView) v).getText()).getSpans(off, off, ClickableSpan.class);
                    if (spans.length != 0) {
                        // The click fires only on ACTION_UP, but DOWN also returns true so the
                        // view receives the rest of the gesture.
                        if (action == MotionEvent.ACTION_UP) {
                            spans[0].onClick(((TextView) v));
                        }
                        return true;
                    }
                }
                // Touches off any link return false, so normal TextView handling still applies.
                return false;
            }
        });
    }



    public static CharSequence fromHtml(String str) {
        return fromHtml(str, false);
    }

    public static CharSequence fromHtml(String str, boolean hideIntro) {
        if (TextUtils.isEmpty(str)) {
            // Null or empty input yields null rather than empty text.
            return null;
        }
        int flags = 0;
        if (Build.VERSION.SDK_INT < 24) {
            return trim(Html.fromHtml(str));
        }
        if (hideIntro) {
            // Flags stay 0 (legacy mode) unless hideIntro asks for compact mode.
            flags = Html.FROM_HTML_MODE_COMPACT;
        }
        return trim(Html.fromHtml(str, flags));
    }

    private static CharSequence trim(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        int start = 0;
        int end = s.length() - 1;
        // Only trailing whitespace is cut, and start stays 0; for "Hi\n\n" end drops from 3 to 1,
        // giving "Hi", while all-whitespace input gives an empty sequence.
        while (end >= 0 && Character.isWhitespace(s.charAt(end))) {
            end--;
        }
        return s.subSequence(start, end + 1);
    }


}
