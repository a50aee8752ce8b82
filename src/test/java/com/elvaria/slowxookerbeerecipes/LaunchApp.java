/*
 * Builds MainActivity through its full lifecycle under Robolectric. It prints one line per adapter
 * row, with title, overview and prep time separated by bars.
 */
package com.elvaria.slowxookerbeerecipes;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start with Robolectric as the host: `mvn -q test -Dtest=LaunchApp` opens the launcher
 * screen and prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
    @Test
    public void launch()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView recipeListView = (ListView) activity.findViewById(R.id.recipe_list);

        // Rows come from getView with no recycled view, so every row is inflated even if the
        // ListView has not laid it out.
        for (int i = 0; i < recipeListView.getAdapter().getCount(); i++)
        {
            View row = recipeListView.getAdapter().getView(i, null, recipeListView);
            System.out.println(((TextView) row.findViewById(R.id.title_recipe)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.overview_recipe)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.prep_time_recipe)).getText());
        }
    }
}
