/*
 * Runs the launcher screen: keypad buttons built from KEYS put typed digits on the display and
 * hand every other key to a CalculatorBrain, whose result is formatted and shown, while three
 * spinners and a number field drive UnitConverter and show a converted number with a one-unit
 * summary. The drawer's primary rows switch between the calculator and the converter, one shown
 * and the other gone; its secondary rows open settings, share or rate. Each key press reads the
 * sound and vibrate settings from MyApps first. DigitFlage_True is static, so onCreate resets it
 * before any key is pressed.
 */
package com.valtavo.basiccalculator.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtavo.basiccalculator.MyApps;
import com.valtavo.basiccalculator.R;
import com.valtavo.basiccalculator.SettingActivity;
import com.valtavo.basiccalculator.google.UnitConverter;
import com.valtavo.basiccalculator.utils.CalculatorBrain;
import com.zalnevan.DrawerFragment;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

/**
 * The launcher screen: the calculator and the unit converter under a toolbar, with the
 * navigation drawer beside them.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        DrawerFragment.DrawerItemListener {

    /**
     * True while a number is being typed on the display.
     */
    public static boolean DigitFlage_True = false;

    /**
     * The keypad, row by row: each key's text is the key it sends.
     */
    private static final String[][] KEYS = {
            {CalculatorBrain.CLEARMEMORY, CalculatorBrain.RECALLMEMORY, CalculatorBrain.SUBTRACTFROMMEMORY,
                    CalculatorBrain.ADDTOMEMORY, CalculatorBrain.CLEAR},
            {CalculatorBrain.SINE, CalculatorBrain.COSINE, CalculatorBrain.TANGENT, CalculatorBrain.MU,
                    CalculatorBrain.GT},
            {CalculatorBrain.SQUARED, CalculatorBrain.INVERT, CalculatorBrain.TOGGLESIGN,
                    CalculatorBrain.PERSENTAGE, CalculatorBrain.DEL},
            {"7", "8", "9", CalculatorBrain.DIVIDE},
            {"4", "5", "6", CalculatorBrain.MULTIPLY},
            {"1", "2", "3", CalculatorBrain.SUBTRACT},
            {"0", ".", "=", CalculatorBrain.ADD}};

    /**
     * Drawer position of the converter row; position 0 is the calculator, and any other primary
     * position only moves the highlight.
     */
    private static final int CONVERTER_POSITION = 3;

    /**
     * Receives every non-digit key; it is created with the activity, so a new activity starts with
     * a fresh brain.
     */
    CalculatorBrain brain = new CalculatorBrain();
    TextView display;
    View calculatorView, converterView;
    DrawerFragment drawerFragment;
    Spinner categorySpinner, fromSpinner, toSpinner;
    EditText numberField;
    TextView resultText, summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The flag is static and outlives earlier instances of this activity, so it is cleared
        // here; otherwise the first digit could be appended to the new display's text instead of
        // replacing it.
        DigitFlage_True = false;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
        drawerFragment.setupDrawer(R.id.drawer_fragment, findViewById(R.id.drawer_layout), toolbar);
        // This activity receives the drawer's row taps through onPrimaryItemSelected and
        // onSecondaryItemSelected.
        drawerFragment.setItemListener(this);

        display = findViewById(R.id.display);
        calculatorView = findViewById(R.id.calculator);
        converterView = findViewById(R.id.converter);
        LinearLayout keypad = findViewById(R.id.keypad);
        // Each row of KEYS becomes a horizontal layout; width 0 with weight 1 gives every key an
        // equal share of its row, so the five-key rows have narrower keys than the four-key rows,
        // and each row takes an equal share of the keypad's height.
        for (String[] row : KEYS) {
            LinearLayout keyRow = new LinearLayout(this);
            for (String key : row) {
                Button button = new Button(this);
                // onClick reads this text back to decide what the key does, so it must match the
                // digit or the CalculatorBrain constant exactly.
                button.setText(key);
                // Keeps keys such as sin shown as written rather than in capitals.
                button.setAllCaps(false);
                // The click sound is the "Sound on key press" setting's, played in onClick.
                button.setSoundEffectsEnabled(false);
                button.setOnClickListener(this);
                keyRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            keypad.addView(keyRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setupConverter();
    }

    @Override
    public void onClick(View view) {
        // Both settings are read on every press, so a change made on the settings screen applies
        // to the next key without restarting this activity.
        if (MyApps.getSoundSetting()) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (MyApps.getVibrateSetting()) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
        }
        // Keys are told apart only by their button text.
        String key = ((Button) view).getText().toString();
        String shown = display.getText().toString();
        // Digits and the point build up the number on the display and never reach the brain
        // directly.
        if (key.length() == 1 && "0123456789.".contains(key)) {
            // The first digit after an operation, or any digit over a lone 0, replaces the
            // display; a point there starts from 0, so pressing . after + shows 0. rather than a
            // bare point.
            if (!DigitFlage_True || shown.equals("0")) {
                shown = key.equals(".") ? "0" : "";
            } else if (key.equals(".") && shown.contains(".")) {
                return;
            }
            display.setText(shown + key);
            DigitFlage_True = true;
            return;
        }
        // A typed number is handed to the brain as the operand once, when the next non-digit key
        // arrives; display text such as 0. or 12 parses as a double.
        if (DigitFlage_True) {
            brain.setOperand(Double.parseDouble(shown));
            brain.operationFlag = true;
            // Clearing the flag makes the next digit start a new number instead of extending the
            // shown result.
            DigitFlage_True = false;
        }
        // Every non-digit key, including =, AC and the memory keys, goes to performOperation, and
        // its return value replaces the display.
        display.setText(format(brain.performOperation(key)));
    }

    /**
     * Shows a result as a calculator does: 19 rather than 19.0, and the rounding error of
     * floating point hidden (tan 45 shows 1).
     */
    private static String format(double value) {
        // BigDecimal cannot hold NaN or infinity, so these are shown as Double.toString writes
        // them, NaN or Infinity.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        // Rounding to 12 significant digits hides the last binary digits: tan 45 gives about
        // 0.9999999999999999, which rounds to 1.00000000000 and strips to 1, and 19.0 becomes 19.
        // Stripping can leave an exponent, 2E+3 for 2000, which toPlainString writes out as 2000.
        return new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString();
    }

    private void setupConverter() {
        categorySpinner = findViewById(R.id.category);
        fromSpinner = findViewById(R.id.from_unit);
        toSpinner = findViewById(R.id.to_unit);
        numberField = findViewById(R.id.number);
        resultText = findViewById(R.id.result);
        summaryText = findViewById(R.id.summary);
        // The category list is UnitConverter.main; the category listener below indexes that same
        // array with the chosen position.
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, UnitConverter.main));
        // Any unit change re-runs the conversion with the same number.
        AdapterView.OnItemSelectedListener unitListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both unit lists are refilled from the chosen category, so switching category
                // replaces any units chosen before.
                List<String> units = UnitConverter.unitsForCategory(UnitConverter.main[position]);
                fromSpinner.setAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item, units));
                toSpinner.setAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item, units));
                // Converts at once with the new lists' selections.
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        fromSpinner.setOnItemSelectedListener(unitListener);
        toSpinner.setOnItemSelectedListener(unitListener);
        // Converting after every edit keeps the result in step with each typed character; a
        // half-typed number that does not parse blanks the result instead.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
    }

    /**
     * Shows the chosen category's conversion of the number and its one-unit summary; an empty or
     * non-numeric number shows no result.
     */
    void convert() {
        // Nothing is converted until both unit lists hold a selection, as when a unit list has not
        // been filled yet.
        if (fromSpinner.getSelectedItem() == null || toSpinner.getSelectedItem() == null) {
            return;
        }
        String from = fromSpinner.getSelectedItem().toString();
        String to = toSpinner.getSelectedItem().toString();
        String number = numberField.getText().toString();
        String result, summary;
        try {
            // The category's name picks the pair of UnitConverter calls: the two-argument call
            // gives the summary, the three-argument call the converted number; any name not listed
            // uses the time calls.
            switch (categorySpinner.getSelectedItem().toString()) {
                case "Area":
                    summary = UnitConverter.area2(from, to);
                    result = UnitConverter.area3(from, to, number);
                    break;
                case "Length":
                    summary = UnitConverter.lenght2(from, to);
                    result = UnitConverter.lenght3(from, to, number);
                    break;
                case "Temperature":
                    summary = UnitConverter.temp1(from, to);
                    result = UnitConverter.temp2(from, to, number);
                    break;
                case "Volume":
                    summary = UnitConverter.volume2(from, to);
                    result = UnitConverter.volume3(from, to, number);
                    break;
                case "Mass":
                    summary = UnitConverter.mass2(from, to);
                    result = UnitConverter.mass3(from, to, number);
                    break;
                case "Speed":
                    summary = UnitConverter.speed2(from, to);
                    result = UnitConverter.speed3(from, to, number);
                    break;
                case "Fuel consumption":
                    summary = UnitConverter.fuel2(from, to);
                    result = UnitConverter.fuel3(from, to, number);
                    break;
                case "Digital Storage":
                    summary = UnitConverter.digital2(from, to);
                    result = UnitConverter.digital3(from, to, number);
                    break;
                default:
                    summary = UnitConverter.time2(from, to);
                    result = UnitConverter.time3(from, to, number);
                    break;
            }
            summaryText.setText(summary);
            // The result string is parsed and printed again, so it is shown in Double.toString
            // form, 12.0 for a result of 12.
            resultText.setText(Double.toString(Double.parseDouble(result)));
        } catch (NumberFormatException e) {
            // Any NumberFormatException in the block, as from an empty or non-numeric number,
            // blanks both texts rather than leaving an earlier conversion shown.
            summaryText.setText("");
            resultText.setText("");
        }
    }

    @Override
    public void onPrimaryItemSelected(int position) {
        // The tapped row is highlighted whatever its position, even when no view changes.
        drawerFragment.highlightItem(position);
        // Only the calculator and converter rows swap views; GONE takes the hidden one out of the
        // layout, not just out of sight.
        if (position == 0) {
            calculatorView.setVisibility(View.VISIBLE);
            converterView.setVisibility(View.GONE);
        } else if (position == CONVERTER_POSITION) {
            calculatorView.setVisibility(View.GONE);
            converterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSecondaryItemSelected(int position, String key) {
        // The drawer is closed before any secondary action starts.
        drawerFragment.closeDrawer();
        // Position 0 opens the settings screen, 1 shares the app, and every other position rates
        // it.
        if (position == 0) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (position == 1) {
            SettingActivity.share(this);
        } else {
            SettingActivity.rate(this);
        }
    }
}
