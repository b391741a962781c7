/*
 * A keypad view that collects digits into input, draws one dot per digit, and on OK passes a
 * full-length entry to submit. In unlock mode (localPasscode set), each entry is compared with the
 * stored code. In set-up mode, the first full entry is kept in firstInput and the second must
 * equal it. Results go out through PasscodeViewListener. The setters return this so they can be
 * chained, and a listener must be set before a full entry is submitted.
 */
package com.brirenia.pxrwallet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenia.pxrwallet.R;

/**
 * Passcode keypad. With a local passcode it checks each full entry against it; without one it
 * asks for a new code twice and reports it when both entries match.
 */
public class passcode extends LinearLayout {
    // The digit keys, in the order of their digits.
    static final int[] numbers = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4,
            R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9};
    /**
     * Digit keys stop accepting input at this length, and submit ignores anything shorter.
     */
    int passcodeLength = 4;
    /**
     * Empty means set-up mode: submit asks for the code twice instead of comparing.
     */
    String localPasscode = "";
    /**
     * Holds the first set-up entry until a second full entry is compared against it.
     */
    String firstInput = "";
    /**
     * Changed only through showInput, so the dots always match it.
     */
    String input = "";
    PasscodeViewListener listener;
    LinearLayout layout_psd;
    TextView tv_input_tip;

    public interface PasscodeViewListener {
        void onFail(String wrongNumber);

        void onSuccess(String number);
    }

    public passcode(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.activity_passcode, this);
        this.layout_psd = findViewById(R.id.layout_psd);
        this.tv_input_tip = findViewById(R.id.tv_input_tip);
        // Key i types digit i, which relies on numbers being in digit order. Screens.press indexes
        // the same array.
        for (int i = 0; i < numbers.length; i++) {
            final String digit = String.valueOf(i);
            findViewById(numbers[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Digits past the length are dropped: typing 12345 leaves 1234.
                    if (passcode.this.input.length() < passcode.this.passcodeLength) {
                        passcode.this.showInput(passcode.this.input + digit);
                    }
                }
            });
        }
        findViewById(R.id.numberB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back on an empty entry does nothing, which keeps substring(0, -1) from running.
                if (!passcode.this.input.isEmpty()) {
                    passcode.this.showInput(passcode.this.input.substring(0, passcode.this.input.length() - 1));
                }
            }
        });
        findViewById(R.id.numberOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passcode.this.submit();
            }
        });
    }

    public passcode setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
        return this;
    }

    public passcode setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
        return this;
    }

    public passcode setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }

    // Shows one mark per digit entered.
    void showInput(String input) {
        this.input = input;
        // Rebuilds every mark, so after back the dot count equals the new input length.
        this.layout_psd.removeAllViews();
        for (int i = 0; i < input.length(); i++) {
            TextView mark = new TextView(getContext());
            mark.setText("●");
            this.layout_psd.addView(mark);
        }
    }

    // An entry shorter than the passcode length is not submitted; a submitted one is cleared.
    void submit() {
        String number = this.input;
        // For example, with 3 of 4 digits typed, OK does nothing and the digits stay.
        if (number.length() < this.passcodeLength) {
            return;
        }
        // Cleared in every branch before the listener runs, so a failed try leaves an empty
        // keypad.
        showInput("");
        if (!this.localPasscode.isEmpty()) {
            if (number.equals(this.localPasscode)) {
                this.listener.onSuccess(number);
            } else {
                this.listener.onFail(number);
            }
        } else if (this.firstInput.isEmpty()) {
            // First set-up entry: it is stored and the tip asks again; no callback fires.
            this.firstInput = number;
            this.tv_input_tip.setText(R.string.lock_input_again);
        } else if (number.equals(this.firstInput)) {
            this.listener.onSuccess(number);
        } else {
            // The first entry is dropped, so the next full entry counts as a new first one.
            this.firstInput = "";
            this.tv_input_tip.setText(R.string.lock_input_not_match);
            this.listener.onFail(number);
        }
    }
}
