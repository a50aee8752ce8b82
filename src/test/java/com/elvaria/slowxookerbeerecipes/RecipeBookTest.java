/*
 * Robolectric tests of the recipe screens. The launcher lists the three shipped recipes, and a row
 * tap opens DetailActivity for that recipe. The instructions button opens
 * ButtonInstructionActivity with that recipe's text, and the detail screen's interstitial loads on
 * a fixed resume cycle. openRow, shared with FavoritesTest, turns a list tap into a running
 * DetailActivity by replaying the Intent that MainActivity recorded.
 */
package com.elvaria.slowxookerbeerecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvaria.slowxookerbeerecipes.Utility.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecipeBookTest
{
    private static ListView recipeList(MainActivity activity)
    {
        return (ListView) activity.findViewById(R.id.recipe_list);
    }

    /** Taps the row and opens the detail screen that the tap asked for. */
    static DetailActivity openRow(MainActivity activity, int position)
    {
        ListView listView = recipeList(activity);
        // performItemClick fires MainActivity's listener with this position; the view is null
        // because the listener uses only the position.
        listView.performItemClick(null, position, position);
        // Robolectric records the Intent rather than starting the activity, so it is built here
        // from that same Intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void launcherListsEveryShippedRecipe()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = recipeList(activity);

        // Three recipes ship; each row is checked against the manager's list at the same index.
        assertEquals(3, listView.getAdapter().getCount());
        for (int i = 0; i < 3; i++)
        {
            Recipe recipe = MyApplication.getMyApplicationObject().recipeManager.recipeList.get(i);
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(recipe.title, ((TextView) row.findViewById(R.id.title_recipe)).getText().toString());
            assertEquals(recipe.overView, ((TextView) row.findViewById(R.id.overview_recipe)).getText().toString());
            assertEquals(recipe.prepTime, ((TextView) row.findViewById(R.id.prep_time_recipe)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.icon_recipe)).getDrawable());
        }
        // Order matters: the first shipped recipe is the beef stew.
        assertEquals("Beef and Stout Stew", MyApplication.getMyApplicationObject().recipeManager.recipeList.get(0).title);
    }

    @Test
    public void tappingARowOpensThatRecipe()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailActivity detail = openRow(activity, 1);

        assertEquals("Beer Braised Pulled Pork", ((TextView) detail.findViewById(R.id.title_recipe)).getText().toString());
        assertEquals("10 hours", ((TextView) detail.findViewById(R.id.detail_pretime)).getText().toString());
        ListView ingredients = (ListView) detail.findViewById(R.id.detail_ingredients);
        // Row 1 has six ingredients, and the adapter's items are the raw strings.
        assertEquals(6, ingredients.getAdapter().getCount());
        assertEquals("1.5 kg pork shoulder", ingredients.getAdapter().getItem(0));
        assertNotNull(((ImageView) detail.findViewById(R.id.detail_recipe_Icon)).getDrawable());
    }

    @Test
    public void instructionsButtonShowsTheRecipesInstructions()
    {
        DetailActivity detail = openRow(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        // Clicking starts ButtonInstructionActivity, whose text comes from
        // DetailActivity.selectedRecipe as set by this detail screen.
        detail.findViewById(R.id.detil_button).performClick();

        Intent intent = shadowOf(detail).getNextStartedActivity();
        ButtonInstructionActivity instructions = Robolectric.buildActivity(ButtonInstructionActivity.class, intent).setup().get();
        TextView text = (TextView) instructions.findViewById(R.id.instructions_text);
        assertEquals(DetailActivity.selectedRecipe.instructions, text.getText().toString());
        assertEquals(true, text.getText().toString().startsWith("Put the leeks and mushrooms"));
    }

    @Test
    public void interstitialLoadsOnTheFourthResumeAndShowsOnTheNext()
    {
        // Built directly from an Intent, the detail screen shows position 0 of the full list
        // without going through MainActivity.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra(MyConstant.favRecipe, false).putExtra(MyConstant.Selected_Recipe_Position, 0)).setup();

        // setup() is resume 1; after a shown ad the count starts again from the next resume.
        boolean[] loadedAfter = {false, false, false, true, false, false, false, false, true};
        // Traced: resumes 1 to 3 leave the ad unloaded and resume 4 loads it. Resume 5 shows it
        // and clears the flag, and counting restarts at 6, so resume 9 loads again.
        for (int resume = 1; resume <= loadedAfter.length; resume++)
        {
            if (resume > 1)
            {
                detail.pause().resume();
            }
            // The message names the resume, so a failure shows which step broke the pattern.
            assertEquals("after resume " + resume, loadedAfter[resume - 1], detail.get().mInterstitial.isLoaded());
        }
    }
}
