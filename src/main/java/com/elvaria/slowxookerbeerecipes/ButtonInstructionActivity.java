/*
 * Displays the instructions text of the recipe held in DetailActivity's static selectedRecipe, so
 * a detail screen must set that field before this screen starts.
 */
package com.elvaria.slowxookerbeerecipes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the instructions of the recipe that the detail screen opened.
 */
public class ButtonInstructionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_instruction);

        TextView instructionsTextView = (TextView) findViewById(R.id.instructions_text);
        // Reads the shared static field, not an Intent extra.
        instructionsTextView.setText(DetailActivity.selectedRecipe.instructions);
    }
}
