/*
 * Barcode scanner view with the same constructors as DecoratedBarcodeView. init hides the
 * viewfinder overlay; the constructors do not call it, so the caller must call it once the view
 * exists.
 */
package com.ralneno.eventee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class BarcodeScanner extends DecoratedBarcodeView {
    public BarcodeScanner(Context context) {
        super(context);
    }
    public BarcodeScanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BarcodeScanner(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    public void init() {
        this.getViewFinder().setVisibility(View.GONE);
    }
}
