// Stand-in for the toptoche SearchableSpinner library (not served here; not rebuilt): a plain
// AppCompatSpinner that holds the dialog title and button text it is given (no search dialog).
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private String positiveButtonText;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }
}
