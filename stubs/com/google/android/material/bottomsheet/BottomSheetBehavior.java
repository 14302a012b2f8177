// Stand-in for Material's bottom sheet behaviour (its state).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
