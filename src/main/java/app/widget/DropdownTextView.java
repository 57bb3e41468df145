package app.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Text field with a dropdown popup; ItemClickHandler's other kind handles picks from it.
 */
public class DropdownTextView extends AutoCompleteTextView {
    public ListPopupWindow popup;

    public DropdownTextView(Context context) {
        super(context);
    }

    /** Puts the picked item's text in the field without filtering again. */
    public static void applySelection(DropdownTextView view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }
}
