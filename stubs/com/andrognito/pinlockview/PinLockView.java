/*
 * Stand-in for the PIN pad library com.andrognito.pinlockview, which no registry here serves:
 * a small working PIN pad with the keys 0 to 9 and a delete key.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * In this stub the keys are plain Buttons in a three-column GridLayout, with "Del" as a text key.
 * The library's PinLockView is a RecyclerView with an image delete key.
 */
public class PinLockView extends GridLayout implements View.OnClickListener {

    public static final String DELETE = "Del";

    private String pin = "";
    private int pinLength = 4;
    private IndicatorDots indicatorDots;
    private PinLockListener pinLockListener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : ("1 2 3 4 5 6 7 8 9 0 " + DELETE).split(" ")) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(this);
            addView(button);
        }
    }

    @Override
    public void onClick(View key) {
        String text = ((Button) key).getText().toString();
        if (text.equals(DELETE)) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin += text;
        } else {
            return;
        }
        showDots();
        if (pinLockListener != null) {
            pinLockListener.onPinChange(pin.length(), pin);
            if (pin.isEmpty()) {
                pinLockListener.onEmpty();
            } else if (pin.length() == pinLength) {
                pinLockListener.onComplete(pin);
            }
        }
    }

    public void resetPinLockView() {
        pin = "";
        showDots();
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        showDots();
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        showDots();
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setTextColor(color);
        }
    }

    private void showDots() {
        if (indicatorDots != null) {
            indicatorDots.show(pin.length(), pinLength);
        }
    }
}
