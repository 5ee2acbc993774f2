/*
 * Static one-line helpers, all named m and told apart by parameter type, that read a view's image
 * tint or clip-to-padding flag, or set an editor's accepted content MIME types.
 */
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.view.inputmethod.EditorInfo;

import com.facebook.drawee.view.DraweeView;

public final /* synthetic */ class ListViewCompat$$ExternalSyntheticApiModelOutline0 {
    public static ColorStateList m(DraweeView view) {
        return view.getImageTintList();
    }

    public static boolean m(NestedScrollView nestedScrollView) {
        return nestedScrollView.getClipToPadding();
    }

    public static void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        // The array reference itself is stored, not a copy, so later changes to the caller's array
        // are seen through this field.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
