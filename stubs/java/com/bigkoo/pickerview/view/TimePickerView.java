// Stand-in for the picker library's TimePickerView (not served here): the date picker dialog that
// TimePickerBuilder builds.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.ViewGroup;

public class TimePickerView {

    private final Dialog dialog;
    private final ViewGroup container;

    public TimePickerView(Dialog dialog, ViewGroup container) {
        this.dialog = dialog;
        this.container = container;
    }

    /** The picker's own view, the dialog's content. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
