// Stand-in for the Facebook SDK's view-hierarchy helpers (SuggestedEventViewHierarchy /
// ViewHierarchy, shrunk in the app build): the clickable views under a root and a view's text.
package viewscan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewTree {
    private ViewTree() {
    }

    /** The clickable views under root (root included), depth first. */
    public static List<View> clickableViews(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the view and its children, joined with spaces ("" when there is none). */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        append(view, text);
        return text.toString().trim();
    }

    private static void append(View view, StringBuilder text) {
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            if (value != null && value.length() > 0) {
                text.append(value).append(' ');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                append(group.getChildAt(i), text);
            }
        }
    }
}
